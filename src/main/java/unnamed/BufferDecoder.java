package unnamed;

import java.nio.ByteBuffer;

public final class BufferDecoder extends Table2 {

    /**
     * Reset current table dynamic values to part of buffer
     *
     * @return current object
     */
    public BufferDecoder withBuffer(int aOffset, int bb_pos, ByteBuffer bb) {
        // Returns this so a reset can be chained with mapping calls.
        reset(aOffset, bb_pos, bb);
        return this;
    }

    /**
     * Map table to buffers.
     */
    public TableBase mapWithOffset(TableBase table, int bb_pos) {
        // The table is attached at the element offset derived from bb_pos, over this decoder's
        // buffer.
        return TableBase.attach(table, elementOffset(bb_pos), buffer);
    }
}
