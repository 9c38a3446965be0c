package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Helpers for a field that holds an upstream {@link Disposable} and, once disposed, the marker
 * {@link #DISPOSED} in its place.
 */
public enum DisposableHelper implements Disposable2 {
    /**
     * Marks a field whose resource was disposed; later resources put there are disposed at once.
     */
    DISPOSED;

    public static boolean isDisposed(Disposable d) {
        return d == DISPOSED;
    }

    /** Puts {@code d} in the field, disposing the one it held; false if the field was disposed. */
    public static boolean set(AtomicReference<? extends Disposable> field, Disposable d) {
        AtomicReference<Disposable> f = cast(field);
        for (;;) {
            Disposable current = f.get();
            if (current == DISPOSED) {
                if (d != null) {
                    d.dispose();
                }
                return false;
            }
            if (f.compareAndSet(current, d)) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
    }

    /**
     * Puts {@code d} in an empty field; if it is taken, disposes {@code d} and reports it unless
     * disposed.
     */
    public static boolean setOnce(AtomicReference<? extends Disposable> field, Disposable d) {
        Preconditions2.requireNonNull(d, "d is null");
        AtomicReference<Disposable> f = cast(field);
        if (!f.compareAndSet(null, d)) {
            d.dispose();
            if (f.get() != DISPOSED) {
                reportDisposableSet();
            }
            return false;
        }
        return true;
    }

    /** The obfuscated name some operators call {@link #setOnce} by. */
    public static boolean o〇0o(AtomicReference<? extends Disposable> field, Disposable d) {
        return setOnce(field, d);
    }

    /**
     * Puts {@code d} in the field without disposing the one it held; false if the field was
     * disposed.
     */
    public static boolean replace(AtomicReference<? extends Disposable> field, Disposable d) {
        AtomicReference<Disposable> f = cast(field);
        for (;;) {
            Disposable current = f.get();
            if (current == DISPOSED) {
                if (d != null) {
                    d.dispose();
                }
                return false;
            }
            if (f.compareAndSet(current, d)) {
                return true;
            }
        }
    }

    /** Marks the field disposed and disposes what it held; true if this call did it. */
    public static boolean dispose(AtomicReference<? extends Disposable> field) {
        AtomicReference<Disposable> f = cast(field);
        Disposable current = f.get();
        if (current != DISPOSED) {
            current = f.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
        return false;
    }

    /** True if {@code next} may be taken: it is not null and no upstream was set before. */
    public static boolean validate(Disposable current, Disposable next) {
        if (next == null) {
            RxJavaPlugins.onError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.dispose();
            reportDisposableSet();
            return false;
        }
        return true;
    }

    public static void reportDisposableSet() {
        RxJavaPlugins.onError(new IllegalStateException("An upstream Disposable was already set"));
    }

    /**
     * {@code d} as a {@link Disposable2}: itself if it is one, otherwise one that hands
     * {@code dispose} and {@code isDisposed} on to it. Lets the observers that take a
     * {@link Disposable2} receive any {@link Disposable}.
     */
    public static Disposable2 toDisposable2(Disposable d) {
        if (d == null || d instanceof Disposable2) {
            return (Disposable2) d;
        }
        return new Disposable2() {
            @Override
            public void dispose() {
                d.dispose();
            }

            @Override
            public boolean isDisposed() {
                return d.isDisposed();
            }
        };
    }

    @SuppressWarnings("unchecked")
    private static AtomicReference<Disposable> cast(AtomicReference<? extends Disposable> field) {
        return (AtomicReference<Disposable>) field;
    }

    @Override
    public void dispose() {
        // the marker holds nothing
    }

    @Override
    public boolean isDisposed() {
        return true;
    }
}
