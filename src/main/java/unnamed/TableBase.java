package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * A table in a little-endian flat buffer. At the table's position an int gives the distance back
 * to its vtable; the vtable starts with its own size in bytes and the table's size, then holds one
 * short per field: the field's distance from the table's position, 0 for an absent field. Fields
 * are named by their byte offset in the vtable (4 for the first field, 6 for the next ...).
 */
public class TableBase {
    protected int tablePosition;
    protected ByteBuffer byteBuffer;
    private int vtableStart;
    private int vtableSize;

    /** Binds table at position in buffer and returns it. */
    public static TableBase attach(TableBase table, int position, ByteBuffer buffer) {
        table.bind(position, buffer);
        return table;
    }

    /** The position the offset stored at position points to. */
    protected static int indirectOffset(int position, ByteBuffer buffer) {
        return position + buffer.getInt(position);
    }

    /** Points this table at position in buffer; a null buffer clears it. */
    protected void bind(int position, ByteBuffer buffer) {
        this.byteBuffer = buffer;
        if (buffer != null) {
            this.tablePosition = position;
            this.vtableStart = position - buffer.getInt(position);
            this.vtableSize = buffer.getShort(vtableStart);
        } else {
            this.tablePosition = 0;
            this.vtableStart = 0;
            this.vtableSize = 0;
        }
    }

    /** The field's distance from the table position, or 0 when the table lacks it. */
    protected int fieldOffset(int vtableOffset) {
        return vtableOffset < vtableSize ? byteBuffer.getShort(vtableStart + vtableOffset) : 0;
    }

    /** Number of elements of the vector whose offset is stored in the field at fieldOffset. */
    protected int vectorLength(int fieldOffset) {
        int position = fieldOffset + tablePosition;
        position += byteBuffer.getInt(position);
        return byteBuffer.getInt(position);
    }

    /** Position of the first element of the vector whose offset is stored at fieldOffset. */
    protected int vectorStart(int fieldOffset) {
        int position = fieldOffset + tablePosition;
        return position + byteBuffer.getInt(position) + 4;
    }

    /**
     * A little-endian view of the field's vector, positioned at its first element and limited to
     * its end; null when the table lacks the field.
     */
    protected ByteBuffer vectorAsByteBuffer(int vtableOffset, int elementSize) {
        int field = fieldOffset(vtableOffset);
        if (field == 0) {
            return null;
        }
        ByteBuffer view = byteBuffer.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        int start = vectorStart(field);
        view.position(start);
        view.limit(start + vectorLength(field) * elementSize);
        return view;
    }

    /**
     * Sets target, a buffer over the same bytes, to the field's vector as
     * {@link #vectorAsByteBuffer} does; null when the table lacks the field.
     */
    protected ByteBuffer vectorInByteBuffer(ByteBuffer target, int vtableOffset, int elementSize) {
        int field = fieldOffset(vtableOffset);
        if (field == 0) {
            return null;
        }
        int start = vectorStart(field);
        target.rewind();
        target.limit(start + vectorLength(field) * elementSize);
        target.position(start);
        return target;
    }
}
