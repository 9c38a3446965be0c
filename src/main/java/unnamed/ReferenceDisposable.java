package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A Disposable container that manages a single resource as a reference.
 *
 * @param <T> the value type
 */
abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {

    private static final long serialVersionUID = 6537757548749041217L;

    ReferenceDisposable(T value) {
        // Null is rejected because a null reference is what marks the container as disposed.
        super(Preconditions2.requireNonNull(value, "value is null"));
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }

    @Override
    public final void dispose() {
        // The get check only avoids the atomic write when already disposed. getAndSet makes
        // release run at most once, even with concurrent calls.
        if (get() != null) {
            T v = getAndSet(null);
            if (v != null) {
                release(v);
            }
        }
    }

    protected abstract void release(@NotNullArg T value);
}
