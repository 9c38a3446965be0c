package unnamed;

import javax.xml.stream.Location;
import javax.xml.stream.XMLStreamException;

/**
 * An XMLStreamException with a location. Written from its callers.
 */
public class XmlStreamException extends XMLStreamException {
    private static final long serialVersionUID = 1L;

    public XmlStreamException(String msg, Location loc) {
        super(msg, loc);
    }
}
