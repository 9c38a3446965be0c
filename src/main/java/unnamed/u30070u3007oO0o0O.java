/*
 * Wraps a CompositeException in a RuntimeException of its own type, takes its message and cause,
 * and hands back that exception's list.
 */
package unnamed;

import java.util.List;

/**
 * An obfuscated name some operators use for {@link CompositeException}.
 */
public final class u30070u3007oO0o0O extends RuntimeException {
    private static final long serialVersionUID = 1L;

    private final CompositeException errors;

    public u30070u3007oO0o0O(Throwable... errors) {
        this(new CompositeException(errors));
    }

    /**
     * Private, so every instance is built through the varargs constructor.
     */
    private u30070u3007oO0o0O(CompositeException errors) {
        super(errors.getMessage(), errors.getCause());
        this.errors = errors;
    }

    public List<Throwable> getExceptions() {
        return errors.getExceptions();
    }
}
