package unnamed;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

/**
 * An input that can be read a byte at a time, rewound and skipped, and that knows how far it has
 * read. The position and the stream view each go under two names: an implementation overrides one
 * of {@link #position2()} and {@link #getCount()}, and one of {@link #toInputStream()} and
 * {@link #getInputStream()}, and the other hands on to it.
 */
public interface PeekableInput extends Closeable {

    /** The number of bytes read so far. */
    default int position2() {
        return getCount();
    }

    /** The number of bytes read so far; the same as {@link #position2()}. */
    default int getCount() {
        return position2();
    }

    /** This input as an {@link InputStream}. */
    default InputStream toInputStream() throws IOException {
        return getInputStream();
    }

    /** This input as an {@link InputStream}; the same as {@link #toInputStream()}. */
    default InputStream getInputStream() throws IOException {
        return toInputStream();
    }

    /** The number of bytes that can be read without blocking. */
    int available() throws IOException;

    /** Reads the next byte. */
    byte peek() throws IOException;

    /** Reads up to length bytes into bytes at offset and returns how many were read. */
    int read(byte[] bytes, int offset, int length) throws IOException;

    /** Goes back to the start. */
    void reset() throws IOException;

    /** Skips count bytes and returns how many were skipped. */
    long skip(long count) throws IOException;
}
