/*
 * Wraps a non-null String and computes three derived arrays on demand through the shared
 * StringCodec2: encodedBytes from encodeBytes, byteArray from toBytes and charArray from toChars.
 * Each array is built on first request, stored, and reused by every later getter, writer and copy
 * method of the same kind. Equality and hashing depend only on the String and the exact class.
 * Java serialization writes only the String, and readResolve builds a new instance from it, so the
 * cached arrays are never carried across.
 */
package unnamed;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.nio.ByteBuffer;

/**
 * String value that caches its encoded byte and char forms.
 *<p>
 * Uses custom serialization methods: only the String is written,
 * and the instance is rebuilt from it by {@link #readResolve()}.
 */
public class SerializedString
    implements ByteEncodable, Serializable
{
    private static final long serialVersionUID = 1L;

    private final static StringCodec2 CODEC = StringCodec2.getInstance();

    /**
     * The String value of the serialized key
     */
    protected final String value;

    /**
     * String read back during deserialization; used by {@link #readResolve()}.
     */
    protected transient String deserializedValue;

    protected byte[] encodedBytes;

    protected char[] charArray;

    protected byte[] byteArray;

    public SerializedString(String v)
    {
        // Rejected up front because hashCode, equals and every encoding method dereference value.
        if (v == null) {
            throw new IllegalStateException("Null String illegal for SerializedString");
        }
        value = v;
    }

    /*
     * /********************************************************** /* Custom
     * serialization/deserialization methods
     * /**********************************************************
     */

    private void readObject(ObjectInputStream in) throws IOException
    {
        // value is final, so keep the read String until readResolve()
        deserializedValue = in.readUTF();
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // No defaultWriteObject call, so the cached arrays stay out of the stream. writeUTF allows
        // at most 65535 encoded bytes and throws UTFDataFormatException beyond that.
        out.writeUTF(value);
    }

    /**
     * Replaces the deserialized instance with one built from the read String.
     */
    protected Object readResolve()
    {
        // The replacement starts with empty caches, and they fill again on the next request.
        return new SerializedString(deserializedValue);
    }

    /*
     * /**********************************************************
     * /* Methods overridden from base class
     * /**********************************************************
     */

    @Override
    public final String toString()
    {
        return value;
    }

    @Override
    public final int hashCode()
    {
        return value.hashCode();
    }

    @Override
    public final boolean equals(Object o)
    {
        if (o == this)
            return true;
        if (o == null)
            return false;
        // Exact class comparison, so an instance of a subclass holding the same String never
        // equals one of this class.
        if (o.getClass() != this.getClass())
            return false;
        SerializedString other = (SerializedString) o;
        return value.equals(other.value);
    }

    @Override
    public final String getValue()
    {
        return value;
    }

    /*
     * /********************************************************** /* ByteEncodable implementation
     * /**********************************************************
     */

    @Override
    public final byte[] getEncodedBytes()
    {
        // The cached array itself is returned, so every call after the first hands back the same
        // instance.
        byte[] result = encodedBytes;
        if (result == null) {
            result = CODEC.encodeBytes(value);
            encodedBytes = result;
        }
        return result;
    }

    @Override
    public final byte[] getBytes()
    {
        byte[] result = byteArray;
        if (result == null) {
            result = CODEC.toBytes(value);
            byteArray = result;
        }
        return result;
    }

    @Override
    public int writeBytes(OutputStream out) throws IOException
    {
        byte[] result = byteArray;
        if (result == null) {
            result = CODEC.toBytes(value);
            byteArray = result;
        }
        final int len = result.length;
        out.write(result, 0, len);
        return len;
    }

    @Override
    public int putBytes(ByteBuffer buffer) {
        byte[] result = byteArray;
        if (result == null) {
            result = CODEC.toBytes(value);
            byteArray = result;
        }
        int len = result.length;
        // Returns -1 and writes nothing when the buffer is short: 5 bytes with 4 remaining gives
        // -1 and leaves the position unchanged.
        if (len > buffer.remaining()) return -1;
        buffer.put(result, 0, len);
        return len;
    }

    @Override
    public int copyBytes(byte[] to, int offset) {
        byte[] result = byteArray;
        if (result == null) {
            result = CODEC.toBytes(value);
            byteArray = result;
        }
        int len = result.length;
        // A 10-element array at offset 6 has room for 4 bytes, so a 5-byte value returns -1 and
        // leaves the array untouched.
        if (offset + len > to.length) return -1;
        System.arraycopy(result, 0, to, offset, len);
        return len;
    }

    @Override
    public int writeEncodedBytes(OutputStream out) throws IOException
    {
        // Shares the encodedBytes cache with getEncodedBytes, writes the whole array, and returns
        // its length.
        byte[] result = encodedBytes;
        if (result == null) {
            result = CODEC.encodeBytes(value);
            encodedBytes = result;
        }
        final int len = result.length;
        out.write(result, 0, len);
        return len;
    }

    @Override
    public int putEncodedBytes(ByteBuffer buffer) {
        byte[] result = encodedBytes;
        if (result == null) {
            result = CODEC.encodeBytes(value);
            encodedBytes = result;
        }
        int len = result.length;
        if (len > buffer.remaining()) return -1;
        buffer.put(result, 0, len);
        return len;
    }

    @Override
    public int copyEncodedBytes(byte[] to, int offset) {
        byte[] result = encodedBytes;
        if (result == null) {
            result = CODEC.encodeBytes(value);
            encodedBytes = result;
        }
        int len = result.length;
        if (offset + len > to.length) return -1;
        System.arraycopy(result, 0, to, offset, len);
        return len;
    }

    /*
     * /********************************************************** /* CharSequence implementation
     * /**********************************************************
     */

    @Override
    public final int length()
    {
        // Counts the String's UTF-16 units, not the bytes of either encoded form.
        return value.length();
    }

    @Override
    public final char[] getChars()
    {
        char[] result = charArray;
        if (result == null) {
            result = CODEC.toChars(value);
            charArray = result;
        }
        return result;
    }

    @Override
    public int writeChars(char[] buffer, int offset) {
        // Unlike copyChars, this copies straight from the String and never fills charArray.
        String str = value;
        final int len = str.length();
        if (offset + len > buffer.length) return -1;
        str.getChars(0, len, buffer, offset);
        return len;
    }

    @Override
    public int copyChars(char[] to, int offset) {
        char[] result = charArray;
        if (result == null) {
            result = CODEC.toChars(value);
            charArray = result;
        }
        int len = result.length;
        if (offset + len > to.length) return -1;
        System.arraycopy(result, 0, to, offset, len);
        return len;
    }

}
