package unnamed;

import java.io.IOException;

import javax.xml.stream.XMLStreamException;

/**
 * An I/O failure of an XML stream, described by a message or by the underlying error.
 */
public class IoFailureException extends XMLStreamException {

    public IoFailureException(String message) {
        super(message);
    }

    public IoFailureException(IOException cause) {
        super(cause);
    }
}
