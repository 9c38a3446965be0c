package unnamed;

import java.io.IOException;

/**
 * Sequential reader of a PNG stream's bytes; ints are big-endian, as PNG stores them.
 */
interface DataReader {
    int readInt() throws IOException;

    /** Reads up to length bytes into buffer from offset; returns the count, or -1 at the end. */
    int read(byte[] buffer, int offset, int length) throws IOException;
}
