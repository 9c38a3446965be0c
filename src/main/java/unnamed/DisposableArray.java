package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * {@link AtomicReferenceArray} implement of {@link Disposable} for array operation.
 */
public final class DisposableArray extends AtomicReferenceArray<Disposable>
        implements Disposable {

    private static final long serialVersionUID = 2746389416410565408L;


    /**
     * init with size.
     *
     * @param size not negative
     * @throws NegativeArraySizeException size negative
     */
    public DisposableArray(int size) {
        super(size);
    }

    @Override
    public boolean isDisposed() {
        // Only slot 0 is checked, and dispose() marks slot 0 first, so this reports true once
        // disposal has begun. The array needs at least one slot, or get(0) throws
        // IndexOutOfBoundsException.
        return get(0) == DisposableHelper.DISPOSED;
    }

    /**
     * Dispose the contained Disposables, sets this object's state to disposed
     * and keeps off further additions.
     */
    @Override
    public void dispose() {
        // A repeat call returns here without scanning the slots again.
        if (get(0) == DisposableHelper.DISPOSED) {
            return;
        }
        for (int i = 0, length = length(); i < length; i++) {
            Disposable value = get(i);
            if (value != DisposableHelper.DISPOSED) {
                // getAndSet hands each old value to exactly one caller, so concurrent dispose()
                // calls never dispose the same resource twice.
                value = getAndSet(i, DisposableHelper.DISPOSED);
                if (value != DisposableHelper.DISPOSED && value != null) {
                    value.dispose();
                }
            }
        }
    }

    /**
     * sets a new Disposable resource, and disposes the previous one.
     *
     * @param index index of AtomicReferenceArray
     * @param resource a new Disposable resource
     * @return true if set successful
     */
    public boolean setResource(int index, Disposable resource) {
        Disposable value;
        for (;;) {
            value = get(index);
            // After disposal, an incoming resource is disposed at once and never stored, so it
            // cannot outlive this array.
            if (value == DisposableHelper.DISPOSED) {
                resource.dispose();
                return false;
            }

            // If the slot changes between get and compareAndSet, the loop retries. Only the value
            // actually swapped out is disposed.
            if (compareAndSet(index, value, resource)) {
                if (value != null) {
                    value.dispose();
                }
                return true;
            }
        }
    }

    /**
     * replace a new Disposable resource(does not disposes the previous one).
     *
     * @param index index of AtomicReferenceArray
     * @param resource a new Disposable resource
     * @return Disposable replaced
     */
    public Disposable replaceResource(int index, Disposable resource) {
        Disposable value;
        for (;;) {
            value = get(index);
            if (value == DisposableHelper.DISPOSED) {
                resource.dispose();
                return null;
            }

            // The caller now owns the returned value and must dispose it. A null return means
            // either the slot was empty or this array was already disposed.
            if (compareAndSet(index, value, resource)) {
                return value;
            }
        }
    }
}
