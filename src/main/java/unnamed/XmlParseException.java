package unnamed;

import org.xml.sax.SAXException;

/**
 * {@link SAXException} with a message and an optional nested exception.
 */
public class XmlParseException extends SAXException
{
    /**
     * Package-private constructors, so only this package creates these.
     */
    XmlParseException(String msg) {
        super(msg);
    }
    
    XmlParseException(String msg, Exception nested) {
        super(msg, nested);
    }
}
