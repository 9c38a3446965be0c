package unnamed;

/**
 * Settings of a builder class.
 */
public final class BuilderSpec {
    private BuilderSpec() {
    }

    /** The builder settings found for a type. */
    public static class Value {
    }
}
