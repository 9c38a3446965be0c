package unnamed;

/**
 * Flags of the running app that are not stored.
 */
public final class DefaultConfig {

    /** Whether the user's ban state has been checked since the last login. */
    public static boolean banChecked;

    private DefaultConfig() {
    }
}
