/*
 * Reads stored booleans back from a byte buffer, counting any nonzero byte as true rather than
 * only one.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BooleanTable extends Table2 {

    public BooleanTable setBoolean(int x, ByteBuffer byteBuffer) {
        // each boolean takes one byte
        reset(x, 1, byteBuffer);
        return this;
    }
    public boolean getBoolean(int x) {
        return buffer.get(elementOffset(x)) != 0;
    }
}
