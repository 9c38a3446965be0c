package unnamed;

/**
 * Thrown when read JSON cannot be bound to the wanted value. It keeps the parser it came from and
 * the type that was wanted.
 */
public class JsonMappingException extends JsonWriteException {
    private static final long serialVersionUID = 1L;

    protected transient ParserContext processor;

    protected JavaType type;

    public JsonMappingException(ParserContext processor, String message) {
        super(message);
        this.processor = processor;
    }

    public void setType(JavaType type) {
        this.type = type;
    }
}
