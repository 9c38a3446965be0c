package unnamed;

/**
 * Something that can be cancelled as well as disposed.
 */
public abstract class CancellableBase<T> implements Disposable2 {
    /** Cancels what this stands for. */
    public abstract void cancel();
}
