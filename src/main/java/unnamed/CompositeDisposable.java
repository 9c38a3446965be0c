package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Holds several disposables and disposes them together; once disposed, it disposes whatever is
 * added later.
 */
public class CompositeDisposable implements Disposable2 {
    private final Set<Disposable> resources = new HashSet<>();
    private volatile boolean disposed;

    public CompositeDisposable() {
    }

    /** Adds {@code d}; if this was disposed, disposes {@code d} instead and returns false. */
    public boolean add(Disposable d) {
        Preconditions2.requireNonNull(d, "d is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    resources.add(d);
                    return true;
                }
            }
        }
        d.dispose();
        return false;
    }

    /** Removes {@code d} and disposes it; false if it was not here. */
    public boolean remove(Disposable d) {
        if (delete(d)) {
            d.dispose();
            return true;
        }
        return false;
    }

    /** Removes {@code d} without disposing it; false if it was not here. */
    public boolean delete(Disposable d) {
        Preconditions2.requireNonNull(d, "d is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            return !disposed && resources.remove(d);
        }
    }

    /** Disposes and removes the resources held, keeping this usable. */
    public void clear() {
        List<Disposable> held;
        synchronized (this) {
            if (disposed) {
                return;
            }
            held = new ArrayList<>(resources);
            resources.clear();
        }
        disposeAll(held);
    }

    public int size() {
        synchronized (this) {
            return disposed ? 0 : resources.size();
        }
    }

    @Override
    public void dispose() {
        List<Disposable> held;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            held = new ArrayList<>(resources);
            resources.clear();
        }
        disposeAll(held);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    private static void disposeAll(List<Disposable> held) {
        List<Throwable> errors = null;
        for (Disposable d : held) {
            try {
                d.dispose();
            } catch (Throwable ex) {
                RxJavaPlugins.throwIfFatal(ex);
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(ex);
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors.toArray(new Throwable[0]));
        }
    }
}
