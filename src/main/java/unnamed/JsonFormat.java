package unnamed;

/**
 * Settings of the form a value is written in.
 */
public final class JsonFormat {
    private JsonFormat() {
    }

    /** The format settings found for a property or type. */
    public static class Value {
    }
}
