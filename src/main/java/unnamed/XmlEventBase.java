package unnamed;

import java.io.IOException;
import java.io.Writer;
import javax.xml.stream.Location;

/**
 * Base of the parsed XML events that declare an entity: a location, the entity's identifiers and
 * replacement text, and its encoded form. Written from its callers (EntityReference2).
 */
public abstract class XmlEventBase {
    protected final Location location;

    protected XmlEventBase(Location location) {
        this.location = location;
    }

    public Location getLocation() {
        return location;
    }

    public abstract String getBaseURI();

    public abstract String getName();

    public abstract String getNotationName();

    public abstract String getPublicId();

    public abstract String getSystemId();

    public abstract String getReplacementText();

    /** Writes this event as XML text. */
    public abstract void writeEncoded(Writer w) throws IOException;
}
