package unnamed;

/**
 * The mode values that {@link IntArrayHolder#copyValues()} copies. No file registers one yet, so
 * the array is empty.
 */
public final class ModeValues {

    private static final int[] VALUES = new int[0];

    private ModeValues() {
    }

    public static int[] getValues() {
        return VALUES;
    }
}
