package unnamed;

import java.io.IOException;

/**
 * Base of the adapters that read one value type from its text form. The adapters override
 * {@link #parseValue} or one of the other names below ({@link #parse}, {@link #readPeriod},
 * {@link #parseZonedDateTime}); those hand on to {@link #parseValue}.
 */
public abstract class TypeAdapterBase<T> {
    protected TypeAdapterBase() {
    }

    /**
     * Reads a value from {@code text}. This base reads none and throws.
     */
    protected T parseValue(String text, DeserializationContext context) throws IOException {
        throw new UnsupportedOperationException(getClass().getName() + " reads no text form");
    }

    protected Object parse(String text, DeserializationContext context) throws IOException {
        return parseValue(text, context);
    }

    protected Object readPeriod(String text, DeserializeContext context) throws IOException {
        return parseValue(text, context);
    }

    protected Object parseZonedDateTime(String text, DeserializationContext context)
            throws IOException {
        return parseValue(text, context);
    }

    /**
     * Called when {@code text} could not be read as {@code type}: throws an IOException that
     * names the type and the text and carries the cause.
     */
    protected T handleError(DeserializationContext context, Class<?> type, Exception cause,
            String text) throws IOException {
        throw new IOException("Cannot read " + type.getName() + " from \"" + text + "\"", cause);
    }

    protected Object handleParseError(DeserializationContext context, Class<?> type,
            Exception cause, String text) throws IOException {
        return handleError(context, type, cause, text);
    }
}
