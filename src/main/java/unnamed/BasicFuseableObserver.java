package unnamed;

/**
 * An observer whose values the downstream may take out directly, as from a queue; nothing may be
 * offered to it.
 */
public abstract class BasicFuseableObserver<T> implements Disposable {
    /** Asks to take the values out directly; returns the mode agreed on. */
    public abstract int requestFusion(int mode);

    public abstract T poll() throws Exception;

    public abstract boolean isEmpty();

    public abstract void clear();

    /** Values reach it only from its own upstream. */
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    public final boolean offer(T v1, T v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
