package unnamed;

import java.io.IOException;

/**
 * A PNG chunk. {@link #readChunk} reads the chunk's data; by default it reads the payload with
 * {@link #readPayload}, which reads nothing unless a chunk type overrides it.
 */
abstract class Chunk {

    /** The chunk type's four ASCII letters as a big-endian int. */
    static int toFourCC(String type) {
        return (type.charAt(0) & 0xFF) << 24 | (type.charAt(1) & 0xFF) << 16
            | (type.charAt(2) & 0xFF) << 8 | (type.charAt(3) & 0xFF);
    }

    /** Same as {@link #toFourCC}. */
    static int toType(String type) {
        return toFourCC(type);
    }

    void readChunk(DataReader reader) throws IOException {
        readPayload(reader);
    }

    void readPayload(DataReader reader) throws IOException {
    }
}
