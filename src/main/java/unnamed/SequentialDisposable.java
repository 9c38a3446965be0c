package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds one disposable at a time, which the next one replaces; disposing it disposes the current
 * one and any later one.
 */
public final class SequentialDisposable extends AtomicReference<Disposable> implements Disposable2 {
    private static final long serialVersionUID = 1L;

    public SequentialDisposable() {
    }

    public SequentialDisposable(Disposable initial) {
        lazySet(initial);
    }

    /**
     * Puts {@code next} in place of the current one, disposing that; false if this was disposed.
     */
    public boolean update(Disposable next) {
        return DisposableHelper.set(this, next);
    }

    /**
     * Puts {@code next} in place of the current one without disposing that; false if this was
     * disposed.
     */
    public boolean replace(Disposable next) {
        return DisposableHelper.replace(this, next);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
