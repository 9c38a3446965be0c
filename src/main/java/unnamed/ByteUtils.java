/*
 * Static UTF-8 conversions between strings and bytes, so encoding and decoding always use the same
 * charset whatever the platform default is.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Converts between strings and their UTF-8 bytes.
 */
public final class ByteUtils {

    private ByteUtils() {
    }

    public static byte[] toBytes(String str) {
        return str.getBytes(StandardCharsets.UTF_8);
    }

    public static String fromBytes(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
