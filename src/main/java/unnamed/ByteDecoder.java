package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Text decoding of byte ranges.
 */
final class ByteDecoder {
    private ByteDecoder() {
    }

    /** Decodes length bytes from offset as UTF-8. */
    static String decodeString(byte[] bytes, int offset, int length) {
        return new String(bytes, offset, length, StandardCharsets.UTF_8);
    }
}
