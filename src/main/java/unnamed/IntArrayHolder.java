/*
 * Serializable base declaring mode constants and abstract accessors for values and per-index
 * handlers. A static helper returns a copy of ModeValues.getValues().
 */
package unnamed;

import java.io.Serializable;
import java.util.Arrays;

public abstract class IntArrayHolder implements
        Serializable {
    public static final int MODE_INVALID = -2;
    public static final int MODE_NONE = 0;
    public static final int MODE_UNSET = -1;

    public static int[] copyValues() {
        int[] values = ModeValues.getValues();
        return Arrays.copyOf(values, values.length);
    }

    public abstract int[] getValues();

    public abstract ByteEncodable getHandler(int i);
}
