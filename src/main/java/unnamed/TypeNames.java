package unnamed;

/**
 * Names the types of values in messages.
 */
public final class TypeNames {
    private TypeNames() {
    }

    /** The class name of {@code value} in back quotes, or {@code [null]}. */
    public static String describe(Object value) {
        return value == null ? "[null]" : "`" + value.getClass().getName() + "`";
    }
}
