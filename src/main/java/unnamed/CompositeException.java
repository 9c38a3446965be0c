/*
 * Gathers the given errors into one unmodifiable list, with a message that counts them; two errors
 * give "2 exceptions occurred".
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Several errors that happened together, as one; the first is also its cause.
 */
public final class CompositeException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    private final List<Throwable> exceptions;

    public CompositeException(Throwable... errors) {
        super(errors.length + " exceptions occurred");
        List<Throwable> list = new ArrayList<>();
        for (Throwable t : errors) {
            // A null entry becomes a NullPointerException, so the list holds no nulls and its size
            // equals errors.length.
            list.add(t != null ? t : new NullPointerException("A null error was given"));
        }
        this.exceptions = Collections.unmodifiableList(list);
        // With no errors, no cause is set.
        if (!list.isEmpty()) {
            initCause(list.get(0));
        }
    }

    public List<Throwable> getExceptions() {
        return exceptions;
    }
}
