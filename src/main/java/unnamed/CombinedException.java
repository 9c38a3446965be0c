/*
 * Wraps a CompositeException built from the given errors, reusing its message and cause and
 * exposing its exception list through getExceptions.
 */
package unnamed;

import java.util.List;

/**
 * The name some operators use for {@link CompositeException}.
 */
public final class CombinedException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    private final CompositeException errors;

    public CombinedException(Throwable... errors) {
        this(new CompositeException(errors));
    }

    private CombinedException(CompositeException errors) {
        // The message and cause are those the CompositeException reports, so both types describe
        // the same errors.
        super(errors.getMessage(), errors.getCause());
        this.errors = errors;
    }

    public List<Throwable> getExceptions() {
        return errors.getExceptions();
    }
}
