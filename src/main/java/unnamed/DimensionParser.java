package unnamed;

/**
 * Reads a dimension given as an object.
 */
public final class DimensionParser {
    private DimensionParser() {
    }

    /** A number gives its int value, a string its parsed int; anything else gives 0. */
    public static int parse(Object value) {
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
        return 0;
    }
}
