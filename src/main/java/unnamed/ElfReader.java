package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Reads fixed-size fields of an ELF file at absolute positions, through a caller's buffer whose
 * byte order is the file's.
 */
public interface ElfReader {
    /** The unsigned 16-bit field at offset. */
    int readShort(ByteBuffer buffer, long offset) throws IOException;

    /** The 64-bit field at offset. */
    long readLong(ByteBuffer buffer, long offset) throws IOException;
}
