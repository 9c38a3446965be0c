package unnamed;

/**
 * Settings of which property values are written.
 */
public final class InclusionSpec {
    private InclusionSpec() {
    }

    /** The inclusion settings found for a property or type. */
    public static class Value {
    }
}
