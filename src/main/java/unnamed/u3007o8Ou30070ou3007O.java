package unnamed;

/**
 * An obfuscated name some operators use for {@link Preconditions2}.
 */
public final class u3007o8Ou30070ou3007O {
    private u3007o8Ou30070ou3007O() {
    }

    /** As {@link Preconditions2#requireNonNull}. */
    public static <T> T 〇O88〇〇〇(T value, String message) {
        return Preconditions2.requireNonNull(value, message);
    }
}
