package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.net.URL;
import javax.xml.stream.Location;
import javax.xml.stream.XMLResolver;
import javax.xml.stream.XMLStreamException;

/**
 * Base of the entity declarations of a DTD: where the declaration stands, the entity's name, the
 * URL it was declared in, and its public and system ids. Written from its callers
 * (GeneralEntityDecl).
 */
public abstract class EntityDeclarationBase {
    protected final Location mLocation;
    protected final String mName;
    /** The URL of the document the declaration stands in. */
    protected final URL mContext;
    private final String publicId;
    private final String systemId;

    protected EntityDeclarationBase(Location loc, String name, URL ctxt, String pubId,
            String sysId) {
        this.mLocation = loc;
        this.mName = name;
        this.mContext = ctxt;
        this.publicId = pubId;
        this.systemId = sysId;
    }

    public String getName() {
        return mName;
    }

    public Location getLocation() {
        return mLocation;
    }

    public String getPublicId() {
        return publicId;
    }

    public String getSystemId() {
        return systemId;
    }

    /** Writes the declaration as DTD text. */
    public abstract void writeTo(Writer w) throws IOException;

    public abstract String getNotationName();

    /** Opens the entity for reading, from within parent, with a buffer of bufSize. */
    public abstract ParsedEntity expandEntity(ParsedEntity parent, XMLResolver res,
            ParseContext parseContext, int bufSize) throws IOException, XMLStreamException;

    public abstract boolean isExternal();
}
