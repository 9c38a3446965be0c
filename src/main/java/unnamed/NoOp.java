package unnamed;

public final class NoOp {

    /**
     * Intentionally empty, so calling it has no effect.
     */
    public static void noop() {
        // no op
    }
}
