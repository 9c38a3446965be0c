/*
 * Static aliases for DisposableHelper's field helpers. Each method passes its arguments straight
 * to the DisposableHelper method that does the same job, so both classes treat a field
 * identically.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The name some operators use for {@link DisposableHelper}; every member hands on to it.
 */
public final class DisposableHelper2 {
    /**
     * This is the very same enum constant, so a field marked through either class matches it by
     * identity.
     */
    public static final DisposableHelper DISPOSED = DisposableHelper.DISPOSED;

    private DisposableHelper2() {
    }

    public static boolean isDisposed(Disposable d) {
        return DisposableHelper.isDisposed(d);
    }

    /**
     * Makes the same reference check against the marker as isDisposed.
     */
    public static boolean isMarkedDisposed(Disposable d) {
        return DisposableHelper.isDisposed(d);
    }

    public static boolean set(AtomicReference<? extends Disposable> field, Disposable d) {
        return DisposableHelper.set(field, d);
    }

    public static boolean setOnce(AtomicReference<? extends Disposable> field, Disposable d) {
        return DisposableHelper.setOnce(field, d);
    }

    public static boolean replace(AtomicReference<? extends Disposable> field, Disposable d) {
        return DisposableHelper.replace(field, d);
    }

    public static boolean dispose(AtomicReference<? extends Disposable> field) {
        return DisposableHelper.dispose(field);
    }

    public static boolean disposeReference(AtomicReference<? extends Disposable> field) {
        return DisposableHelper.dispose(field);
    }

    public static boolean validate(Disposable current, Disposable next) {
        return DisposableHelper.validate(current, next);
    }
}
