package unnamed;

import java.nio.ByteBuffer;

/**
 * A table read from inside another table.
 */
public final class NestedTable extends TableBase {

    /** Points this table at position in buffer and returns it. */
    public NestedTable attach(int position, ByteBuffer buffer) {
        bind(position, buffer);
        return this;
    }
}
