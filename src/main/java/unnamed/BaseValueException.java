package unnamed;

/**
 * Thrown when a read value does not fit the wanted class; {@link #type} holds that class.
 */
public class BaseValueException extends JsonMappingException {
    private static final long serialVersionUID = 1L;

    protected Class<?> type;

    protected final ValueAccessor location;

    public BaseValueException(ParserContext processor, String message) {
        this(processor, message, (ValueAccessor) null);
    }

    public BaseValueException(ParserContext processor, String message, ValueAccessor location) {
        super(processor, message);
        this.location = location;
    }

    public BaseValueException(ParserContext processor, String message, Class<?> type) {
        this(processor, message, (ValueAccessor) null);
        this.type = type;
    }
}
