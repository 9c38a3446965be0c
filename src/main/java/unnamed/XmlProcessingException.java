/*
 * Exception for XML reading and writing that carries a message, and optionally a cause, a location
 * fixed at construction, and a parser context and node. The context and node can be attached later
 * through setters that return this, so they chain at a throw site.
 */
package unnamed;

/**
 * Thrown while reading or writing XML. It can carry the parser it came from and the node it is
 * about.
 */
public class XmlProcessingException extends JsonWriteException {
    private static final long serialVersionUID = 1L;

    /**
     * Transient, so lost when the exception is serialized; null unless a constructor or
     * setLocation supplies it.
     */
    protected transient ParserContext context;

    protected transient NodeInfo node;

    protected final ValueAccessor location;

    public XmlProcessingException(String message, ValueAccessor location, Throwable cause) {
        super(message, cause);
        this.location = location;
    }

    public XmlProcessingException(ParserContext context, String message) {
        // The cast picks the Throwable overload; a bare null would match both three-argument
        // constructors.
        this(context, message, (Throwable) null);
    }

    public XmlProcessingException(ParserContext context, String message, Throwable cause) {
        super(message, cause);
        this.context = context;
        this.location = null;
    }

    public XmlProcessingException(ParserContext context, String message, ValueAccessor location) {
        super(message);
        this.context = context;
        this.location = location;
    }

    /**
     * Replaces the parser context only; the final location field keeps its constructor value.
     */
    public XmlProcessingException setLocation(ParserContext context) {
        this.context = context;
        return this;
    }

    public ParserContext getLocation() {
        return context;
    }

    public XmlProcessingException setNode(NodeInfo node) {
        this.node = node;
        return this;
    }

    public NodeInfo getNode() {
        return node;
    }

    /**
     * The message without anything added to it.
     */
    public String getDetailMessage() {
        return super.getMessage();
    }
}
