package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.util.Arrays;

/**
 * Reads a JSON document one token at a time. Implementations read the text; names are matched
 * against an {@link Options} list by {@link #selectName}.
 */
public abstract class JsonReader implements Closeable {

    /** The kinds of token {@link #peek} reports. */
    public enum JsonToken {
        BEGIN_ARRAY,
        END_ARRAY,
        BEGIN_OBJECT,
        END_OBJECT,
        NAME,
        STRING,
        NUMBER,
        BOOLEAN,
        NULL,
        END_DOCUMENT
    }

    /** A fixed list of names; {@link #selectName} gives a name's index in it. */
    public static final class Options {
        final String[] strings;

        private Options(String[] strings) {
            this.strings = strings;
        }

        public static Options of(String... strings) {
            return new Options(Arrays.copyOf(strings, strings.length));
        }
    }

    public abstract void beginArray() throws IOException;

    public abstract void endArray() throws IOException;

    public abstract void beginObject() throws IOException;

    public abstract void endObject() throws IOException;

    public abstract boolean hasNext() throws IOException;

    public abstract JsonToken peek() throws IOException;

    public abstract String nextName() throws IOException;

    /**
     * Reads the next name and returns its index in options, or -1 if it is not among them; the
     * name is consumed only when it matches, so a caller skips an unmatched one with
     * {@link #skipName}.
     */
    public abstract int selectName(Options options) throws IOException;

    public abstract void skipName() throws IOException;

    public abstract String nextString() throws IOException;

    public abstract boolean nextBoolean() throws IOException;

    public abstract double nextDouble() throws IOException;

    public abstract int nextInt() throws IOException;

    public abstract void skipValue() throws IOException;
}
