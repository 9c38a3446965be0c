/*
 * Keeps one volatile cancelled flag that both dispose and cancel set to true and isDisposed reads
 * back.
 */
package unnamed;

public final class CancellationFlag<T> extends CancellableBase<T> {

    volatile boolean cancelled;

    @Override
    public boolean isDisposed() {
        return cancelled;
    }

    @Override
    public void dispose() {
        cancelled = true;
    }

    @Override
    public void cancel() {
        cancelled = true;
    }
}
