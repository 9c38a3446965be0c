/*
 * Tracks a ByteBuffer and an offset into it; storing a null buffer forces the offset to 0.
 */
package unnamed;

import java.nio.ByteBuffer;

public class ByteBufferHolder {

    protected int offset;

    protected ByteBuffer buffer;

    public void reset() {
        setBuffer(0, null);
    }

    protected void setBuffer(int offset, ByteBuffer buffer) {
        this.buffer = buffer;
        this.offset = buffer != null ? offset : 0;
    }
}
