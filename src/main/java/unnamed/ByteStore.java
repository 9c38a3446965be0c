package unnamed;

/**
 * Bytes that are appended and read back at any offset, until the store is completed.
 */
public interface ByteStore {

    /** Appends the first len bytes of data. */
    void append(byte[] data, int len) throws ByteStoreException;

    long available() throws ByteStoreException;

    void close() throws ByteStoreException;

    void complete() throws ByteStoreException;

    boolean isCompleted();

    /** Reads up to length bytes from offset into dest; returns the count, or -1 past the end. */
    int readAt(byte[] dest, long offset, int length) throws ByteStoreException;
}
