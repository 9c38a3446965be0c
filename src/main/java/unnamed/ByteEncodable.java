package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * A string that can hand out its plain and JSON-encoded forms as bytes and chars. The write, put
 * and copy methods return the number of bytes or chars written, or -1 when the target has no room.
 */
public interface ByteEncodable {
    String getValue();

    int length();

    /** The JSON-encoded (escaped) form as UTF-8 bytes. */
    byte[] getEncodedBytes();

    /** The plain value as UTF-8 bytes. */
    byte[] getBytes();

    /** The JSON-encoded (escaped) form as chars. */
    char[] getChars();

    int writeBytes(OutputStream out) throws IOException;

    int putBytes(ByteBuffer buffer);

    int copyBytes(byte[] to, int offset);

    int writeEncodedBytes(OutputStream out) throws IOException;

    int putEncodedBytes(ByteBuffer buffer);

    int copyEncodedBytes(byte[] to, int offset);

    int writeChars(char[] buffer, int offset);

    int copyChars(char[] to, int offset);
}
