package unnamed;

/**
 * Settings of a creator (constructor or factory method).
 */
public final class CreatorSpec {
    private CreatorSpec() {
    }

    /** How a creator takes its arguments. */
    public enum Mode {
    }
}
