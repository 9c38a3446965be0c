package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Gathers the errors of several sources, thread-safely, until they are taken once.
 */
public final class AtomicThrowable extends AtomicReference<Throwable> {
    private static final long serialVersionUID = 1L;

    /** Marks that the errors were taken; errors added later are not kept. */
    static final Throwable TERMINATED = new Throwable("The errors were already taken");

    /** Adds {@code t} to the errors kept so far (combining them); false if they were already taken. */
    public boolean addThrowable(Throwable t) {
        for (;;) {
            Throwable current = get();
            if (current == TERMINATED) {
                return false;
            }
            Throwable update = current == null ? t : new CompositeException(current, t);
            if (compareAndSet(current, update)) {
                return true;
            }
        }
    }

    /** The obfuscated name some operators call {@link #addThrowable} by. */
    public boolean Oo0(Throwable t) {
        return addThrowable(t);
    }

    /** Takes the errors kept so far and stops keeping more; returns what was kept, or the marker if taken before. */
    public Throwable terminate() {
        Throwable current = get();
        if (current != TERMINATED) {
            current = getAndSet(TERMINATED);
        }
        return current;
    }

    public boolean isTerminated() {
        return get() == TERMINATED;
    }
}
