package unnamed;

import java.io.InputStream;
import java.net.URL;
import javax.xml.stream.Location;

/**
 * An entity opened for reading: its name and ids, the URL it is read from, its input, the entity
 * it was opened from and where it was referenced. Written from its callers (EntityExpander).
 */
public class ParsedEntity {
    public final ParsedEntity parent;
    public final String name;
    public final String publicId;
    public final String systemId;
    public final URL source;
    public final InputStream input;
    public final ParseContext context;
    public final Location location;

    public ParsedEntity(ParsedEntity parent, String name, String publicId, String systemId,
            URL source, InputStream input, ParseContext context, Location location) {
        this.parent = parent;
        this.name = name;
        this.publicId = publicId;
        this.systemId = systemId;
        this.source = source;
        this.input = input;
        this.context = context;
        this.location = location;
    }
}
