package unnamed;

/**
 * How the type id of a polymorphic value is named and where it is written.
 */
public final class JsonTypeInfoAs {
    private JsonTypeInfoAs() {
    }

    /** What the type id is made from. */
    public enum Id {
    }

    /** Where the type id is written. WRAPPER_ARRAY: the value is wrapped in a two-entry array. */
    public enum Include {
        WRAPPER_ARRAY
    }
}
