package unnamed;

/**
 * The name some factories use for {@link NeverMatcher}.
 */
public final class NoOpTransition {
    private NoOpTransition() {
    }

    public static <R> ResourceTransition<R> neverMatcher() {
        return NeverMatcher.neverMatcher();
    }
}
