package unnamed;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import javax.xml.stream.Location;
import javax.xml.stream.XMLResolver;
import javax.xml.stream.XMLStreamException;

/**
 * Opens external entities. Written from its callers (GeneralEntityDecl).
 */
public final class EntityExpander {
    private EntityExpander() {
    }

    /**
     * Opens the entity of sysId, resolved against the URL of parent (if any). The resolver is asked
     * first; when it gives no input stream the URL is opened. The input is buffered with bufSize.
     */
    public static ParsedEntity expand(ParsedEntity parent, Location loc, String name,
            String pubId, String sysId, XMLResolver res, ParseContext context, int bufSize)
            throws IOException, XMLStreamException {
        if (sysId == null) {
            throw new LocatedXmlException("entity '" + name + "' has no system id", loc);
        }
        URL base = parent == null ? null : parent.source;
        URL url = base == null ? new URL(sysId) : new URL(base, sysId);
        String baseUri = base == null ? null : base.toExternalForm();
        Object resolved = res == null ? null : res.resolveEntity(pubId, sysId, baseUri, name);
        InputStream in = resolved instanceof InputStream
                ? (InputStream) resolved : url.openStream();
        return new ParsedEntity(parent, name, pubId, sysId, url,
                new BufferedInputStream(in, bufSize), context, loc);
    }
}
