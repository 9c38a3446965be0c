package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayDeque;
import java.util.Deque;

/**
 * Writes JSON text to a {@link Writer}, value by value, in the order it is given them. Values
 * inside an array are separated by commas.
 */
public class JsonGenerator extends TokenWriter {
    protected final Writer out;

    /** One entry per open array: the number of values written in it so far. */
    private final Deque<int[]> openArrays = new ArrayDeque<>();

    /**
     * Switches of how JSON is written. Each feature is one bit of a flag mask; none is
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

    public JsonGenerator(Writer out) {
        this.out = out;
    }

    /** Writes a comma when a value follows another in the same array, and counts the value. */
    protected void beforeValue() throws IOException {
        int[] count = openArrays.peek();
        if (count != null) {
            if (count[0] > 0) {
                out.write(',');
            }
            count[0]++;
        }
    }

    public void writeStartArray() throws IOException {
        beforeValue();
        out.write('[');
        openArrays.push(new int[1]);
    }

    /** Starts an array for {@code currentValue}; the value itself is not written. */
    public void writeStartArray(Object currentValue) throws IOException {
        writeStartArray();
    }

    /** Starts an array of {@code size} entries for {@code currentValue}. */
    public void writeStartArray(Object currentValue, int size) throws IOException {
        writeStartArray();
    }

    public void writeEndArray() throws IOException {
        if (openArrays.poll() == null) {
            throw new JsonWriteException("Not in an array");
        }
        out.write(']');
    }

    public void writeNumber(int value) throws IOException {
        beforeValue();
        out.write(Integer.toString(value));
    }

    public void writeNumber(long value) throws IOException {
        beforeValue();
        out.write(Long.toString(value));
    }

    public void writeNumber(double value) throws IOException {
        beforeValue();
        out.write(Double.toString(value));
    }

    public void writeString(String text) throws IOException {
        if (text == null) {
            writeNull();
            return;
        }
        beforeValue();
        out.write('"');
        out.write(StringCodec2.getInstance().toChars(text));
        out.write('"');
    }

    public void writeNull() throws IOException {
        beforeValue();
        out.write("null");
    }

    /**
     * Opens the two-entry array that wraps a typed value and writes its type id first, when it
     * is known.
     */
    @Override
    public TypeValueHolder writeTypePrefix(TypeValueHolder typeId) throws IOException {
        writeStartArray();
        if (typeId.id != null) {
            writeString(typeId.id);
        }
        return typeId;
    }

    /** Closes the array opened by {@link #writeTypePrefix}. */
    @Override
    public TypeValueHolder writeTypeSuffix(TypeValueHolder typeId) throws IOException {
        writeEndArray();
        return typeId;
    }

    /** Writes {@code text} as it is, with no quoting or escaping. */
    public void writeRaw(String text) throws IOException {
        beforeValue();
        out.write(text);
    }

    /** Writes the value of {@code value} as it is, like {@link #writeRaw(String)}. */
    public void writeBinary(ByteEncodable value) throws IOException {
        writeRaw(value.getValue());
    }

    /**
     * Writes null, numbers and booleans as such and anything else as the string of its
     * {@code toString()}.
     */
    public void writeObject(Object value) throws IOException {
        if (value == null) {
            writeNull();
        } else if (value instanceof Integer || value instanceof Long || value instanceof Short
                || value instanceof Byte) {
            writeNumber(((Number) value).longValue());
        } else if (value instanceof Number) {
            writeNumber(((Number) value).doubleValue());
        } else if (value instanceof Boolean) {
            writeRaw(value.toString());
        } else {
            writeString(value.toString());
        }
    }
}
