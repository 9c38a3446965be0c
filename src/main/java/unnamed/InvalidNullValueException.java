/*
 * Builds a mapping exception for a null found where a property does not accept one, and keeps that
 * property so callers can read it back. The from method composes the message from the property's
 * name and attaches the target type when one is given.
 */
package unnamed;

/**
 * Thrown when a {@code null} value is encountered for a property that does not accept it.
 */
public class InvalidNullValueException extends JsonMappingException {

    private static final long serialVersionUID = 1L;

    protected final BeanProperty property;

    protected InvalidNullValueException(DeserializationContext ctxt, String message, BeanProperty property) {
        super(ctxt.getParser(), message);
        this.property = property;
    }

    public static InvalidNullValueException from(DeserializationContext ctxt,
            BeanProperty prop, JavaType type)
    {
        String message = String.format("Invalid `null` value encountered for property %s",
                EmptyIterators.nameOf(prop, "<UNKNOWN>"));
        InvalidNullValueException exception = new InvalidNullValueException(ctxt, message, prop);
        // A null type leaves the exception's type unset instead of overwriting it.
        if (type != null) {
            exception.setType(type);
        }
        return exception;
    }

    public BeanProperty getProperty() {
        return property;
    }

}
