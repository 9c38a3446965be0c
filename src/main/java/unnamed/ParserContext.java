package unnamed;

import java.io.IOException;

/**
 * Reads JSON as a stream of tokens.
 */
public abstract class ParserContext {
    protected ParserContext() {
    }

    /**
     * Switches of how JSON is parsed. Each feature is one bit of a flag mask; none is
     * listed here.
     */
    public enum Feature {
        ;

        private final boolean enabledByDefault;

        Feature(boolean enabledByDefault) {
            this.enabledByDefault = enabledByDefault;
        }

        /** The mask of the features that are on by default. */
        public static int collectDefaults() {
            int flags = 0;
            for (Feature f : values()) {
                if (f.enabledByDefault) {
                    flags |= f.getMask();
                }
            }
            return flags;
        }

        /** The bit of this feature in a flag mask. */
        public int getMask() {
            return 1 << ordinal();
        }
    }

    /** The token the parser stands at, or null before the first and after the last. */
    public abstract JsonToken currentToken();

    /** Moves to the next token and returns it, or null at the end of input. */
    public abstract JsonToken nextToken() throws IOException;

    /** True when the parser stands at {@code token}. */
    public boolean hasToken(JsonToken token) {
        return currentToken() == token;
    }

    /** True when the parser stands at the start of an array. */
    public boolean isExpectedStartArrayToken() {
        return currentToken() == JsonToken.START_ARRAY;
    }

    /** The text of the current token. */
    public abstract String getText() throws IOException;

    /**
     * Moves to the next token and returns its text when it is a string value, otherwise null.
     */
    public String nextTextValue() throws IOException {
        return nextToken() == JsonToken.VALUE_STRING ? getText() : null;
    }

    /** Reads the current value as an int. */
    public abstract int readInt() throws IOException;

    /** Skips the rest of the array or object the parser stands at the start of. */
    public abstract void skipChildren() throws IOException;
}
