/*
 * Wraps a CompositeException built from the same errors, copying its message and cause and
 * delegating getExceptions to it; it is not itself a CompositeException.
 */
package unnamed;

import java.util.List;

/**
 * The name some operators use for {@link CompositeException}.
 */
public final class CompositeException2 extends RuntimeException {
    private static final long serialVersionUID = 1L;

    private final CompositeException errors;

    public CompositeException2(Throwable... errors) {
        this(new CompositeException(errors));
    }

    private CompositeException2(CompositeException errors) {
        super(errors.getMessage(), errors.getCause());
        this.errors = errors;
    }

    public List<Throwable> getExceptions() {
        return errors.getExceptions();
    }
}
