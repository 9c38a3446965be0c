/*
 * Keeps a growable byte store wholly in memory. Each append builds a new array holding the old
 * bytes plus the new ones and swaps it into the volatile field, so a reader sees either the old
 * array or the whole new one. Reads copy from a given offset; a separate flag records completion,
 * and closing does nothing.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.util.Arrays;

public class MemoryBuffer implements ByteStore {
    private volatile byte[] data;
    private volatile boolean completed;

    public MemoryBuffer() {
        this(new byte[0]);
    }

    public MemoryBuffer(byte[] data) {
        this.data = Checks.notNull(data);
    }

    @Override
    public void append(byte[] data, int len) throws ByteStoreException {
        Checks.notNull(this.data);
        // Only the first len bytes of the argument are taken, so len may range from zero up to its
        // length.
        Checks.argument(len >= 0 && len <= data.length);
        // With 10 stored bytes and len 4, newData has length 14; bytes 0 to 9 are copied here and
        // the next line fills 10 to 13.
        byte[] newData = Arrays.copyOf(this.data, this.data.length + len);
        System.arraycopy(data, 0, newData, this.data.length, len);
        this.data = newData;
    }

    @Override
    public long available() throws ByteStoreException {
        return data.length;
    }

    @Override
    public void close() throws ByteStoreException {
    }

    @Override
    public void complete() {
        completed = true;
    }

    @Override
    public boolean isCompleted() {
        return completed;
    }

    @Override
    public int readAt(byte[] dest, long offset, int length) throws ByteStoreException {
        // Any offset at or past the end reports end of data as -1.
        if (offset >= data.length)
            return -1;
        
        if (offset > Integer.MAX_VALUE)
            throw new IllegalArgumentException("Too long offset for memory cache " + offset);
        
        // ByteArrayInputStream clamps the count to the bytes left, so with 10 bytes, offset 8 and
        // length 5 the read returns 2.
        return new ByteArrayInputStream(data, (int) offset, length).read(dest, 0, length);
    }
}
