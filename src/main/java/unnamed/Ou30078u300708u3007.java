package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Builds a little-endian flat buffer from the back: each value is written before the ones already
 * written, and offsets count from the end of the buffer. Tables are read by {@link TableBase}.
 * The method names are the ones the generated table code calls:
 * <ul>
 * <li>{@code 〇oo〇00o8(numFields)} starts a table;</li>
 * <li>{@code 〇oOOo8}, {@code oO0} and {@code 〇0〇oO08} add an int, short or boolean field
 * (slot, value, default), and {@code 〇〇0〇Oo8} a field holding an offset; a value equal to its
 * default is left out;</li>
 * <li>{@code OO888o〇()} ends the table and returns its offset;</li>
 * <li>{@code o8O(elementSize, count, alignment)} starts a vector, {@code oo} adds an int element
 * (the last element first) and {@code O8Oo0o080()} ends it and returns its offset.</li>
 * </ul>
 */
public class Ou30078u300708u3007 {
    private ByteBuffer buffer;
    /** Free bytes before the written data; data runs from space to the end of buffer. */
    private int space;
    private int[] vtable = new int[0];
    private int numFields;
    private int tableStart;
    private int vectorCount;

    public Ou30078u300708u3007() {
        this(1024);
    }

    public Ou30078u300708u3007(int initialSize) {
        buffer = ByteBuffer.allocate(Math.max(initialSize, 1)).order(ByteOrder.LITTLE_ENDIAN);
        space = buffer.capacity();
    }

    private int offset() {
        return buffer.capacity() - space;
    }

    private void ensureSpace(int size) {
        while (space < size) {
            int oldCapacity = buffer.capacity();
            ByteBuffer bigger = ByteBuffer.allocate(oldCapacity * 2).order(ByteOrder.LITTLE_ENDIAN);
            byte[] old = buffer.array();
            System.arraycopy(old, 0, bigger.array(), oldCapacity, oldCapacity);
            space += oldCapacity;
            buffer = bigger;
        }
    }

    /**
     * Pads so that, once additional more bytes are written, the next value of size bytes lands on
     * a multiple of size, and makes room for both.
     */
    private void prep(int size, int additional) {
        int padding = (-(offset() + additional)) & (size - 1);
        ensureSpace(padding + size + additional);
        for (int i = 0; i < padding; i++) {
            buffer.put(--space, (byte) 0);
        }
    }

    private void putInt(int value) {
        space -= 4;
        buffer.putInt(space, value);
    }

    private void putShort(short value) {
        space -= 2;
        buffer.putShort(space, value);
    }

    private void putByte(byte value) {
        space -= 1;
        buffer.put(space, value);
    }

    private void slot(int index) {
        vtable[index] = offset();
    }

    /** Starts a table with numFields slots. */
    public void 〇oo〇00o8(int numFields) {
        if (vtable.length < numFields) {
            vtable = new int[numFields];
        }
        for (int i = 0; i < numFields; i++) {
            vtable[i] = 0;
        }
        this.numFields = numFields;
        this.tableStart = offset();
    }

    /** Adds an int field. */
    public void 〇oOOo8(int slot, int value, int defaultValue) {
        if (value != defaultValue) {
            prep(4, 0);
            putInt(value);
            slot(slot);
        }
    }

    /** Adds a short field. */
    public void oO0(int slot, short value, int defaultValue) {
        if (value != defaultValue) {
            prep(2, 0);
            putShort(value);
            slot(slot);
        }
    }

    /** Adds a boolean field, stored as one byte. */
    public void 〇0〇oO08(int slot, boolean value, boolean defaultValue) {
        if (value != defaultValue) {
            prep(1, 0);
            putByte((byte) (value ? 1 : 0));
            slot(slot);
        }
    }

    /** Adds a field that refers to an earlier written table or vector by its offset. */
    public void 〇〇0〇Oo8(int slot, int targetOffset, int defaultValue) {
        if (targetOffset != defaultValue) {
            prep(4, 0);
            putInt(offset() - targetOffset + 4);
            slot(slot);
        }
    }

    /**
     * Ends the table: writes the distance to its vtable, then the vtable (its size, the table's
     * size and one distance per slot) in front of it. Returns the table's offset.
     */
    public int OO888o〇() {
        prep(4, 0);
        putInt(0);
        int tableOffset = offset();
        int used = numFields;
        while (used > 0 && vtable[used - 1] == 0) {
            used--;
        }
        ensureSpace((used + 2) * 2);
        for (int i = used - 1; i >= 0; i--) {
            putShort((short) (vtable[i] != 0 ? tableOffset - vtable[i] : 0));
        }
        putShort((short) (tableOffset - tableStart));
        putShort((short) ((used + 2) * 2));
        int vtableOffset = offset();
        buffer.putInt(buffer.capacity() - tableOffset, vtableOffset - tableOffset);
        numFields = 0;
        return tableOffset;
    }

    /** Starts a vector of count elements of elementSize bytes, aligned to alignment. */
    public void o8O(int elementSize, int count, int alignment) {
        vectorCount = count;
        prep(4, elementSize * count);
        prep(alignment, elementSize * count);
    }

    /** Adds an int vector element. */
    public void oo(int value) {
        prep(4, 0);
        putInt(value);
    }

    /** Ends the vector by writing its element count; returns the vector's offset. */
    public int O8Oo0o080() {
        prep(4, 0);
        putInt(vectorCount);
        return offset();
    }
}
