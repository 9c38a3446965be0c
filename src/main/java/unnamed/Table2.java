package unnamed;

import java.nio.ByteBuffer;

/**
 * A vector in a flat buffer: elements of a fixed size from an element start position. The buffer
 * is kept under the three field names its users read ({@code buffer}, {@code byteBuffer},
 * {@code vectorBuffer}), and {@link #init} and {@link #bindVector} are {@link #reset} under other
 * names, as {@link #offset} is {@link #elementOffset}.
 */
public class Table2 extends ByteBufferHolder {
    protected int elementSize;
    protected int length;
    protected ByteBuffer byteBuffer;
    protected ByteBuffer vectorBuffer;

    /**
     * Points this vector at the elements starting at vectorStart; the element count is the int
     * just before them. A null buffer clears it.
     */
    protected void reset(int vectorStart, int elementSize, ByteBuffer buffer) {
        setBuffer(vectorStart, buffer);
        this.byteBuffer = buffer;
        this.vectorBuffer = buffer;
        if (buffer != null) {
            this.elementSize = elementSize;
            this.length = buffer.getInt(vectorStart - 4);
        } else {
            this.elementSize = 0;
            this.length = 0;
        }
    }

    protected void init(int vectorStart, int elementSize, ByteBuffer buffer) {
        reset(vectorStart, elementSize, buffer);
    }

    protected void bindVector(int vectorStart, int elementSize, ByteBuffer buffer) {
        reset(vectorStart, elementSize, buffer);
    }

    /** Position of element index in the buffer; the index is not checked. */
    protected int elementOffset(int index) {
        return offset + index * elementSize;
    }

    protected int offset(int index) {
        return elementOffset(index);
    }
}
