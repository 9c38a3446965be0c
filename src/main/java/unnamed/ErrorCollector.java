package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import org.reactivestreams.Subscriber;

/**
 * Gathers the errors of several sources, thread-safely, until they are taken once and handed on.
 */
public class ErrorCollector extends AtomicReference<Throwable> {
    private static final long serialVersionUID = 1L;

    /** Marks that the errors were taken; errors added later are not kept. */
    static final Throwable TERMINATED = new Throwable("The errors were already taken");

    /**
     * Adds {@code t} to the errors kept so far (combining them); false if they were already taken.
     */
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

    public boolean tryAddThrowable(Throwable t) {
        return addThrowable(t);
    }

    /**
     * Adds {@code t}, or hands it to {@link RxJavaPlugins#onError} if the errors were already
     * taken.
     */
    public boolean tryAddThrowableOrReport(Throwable t) {
        if (addThrowable(t)) {
            return true;
        }
        RxJavaPlugins.onError(t);
        return false;
    }

    /**
     * Takes the errors kept so far and stops keeping more; returns what was kept, or the marker if
     * taken before.
     */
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

    /** Takes the errors and hands them to {@link RxJavaPlugins#onError}, if there were any. */
    public void tryTerminateAndReport() {
        Throwable ex = terminate();
        if (ex != null && ex != TERMINATED) {
            RxJavaPlugins.onError(ex);
        }
    }

    /**
     * Takes the errors and signals them to {@code observer}, or completes it if there were none.
     */
    public void tryTerminateConsumer(SimpleObserver<?> observer) {
        Throwable ex = terminate();
        if (ex == null) {
            observer.onComplete();
        } else if (ex != TERMINATED) {
            observer.onError(ex);
        }
    }

    /** As {@link #tryTerminateConsumer(SimpleObserver)}, for a {@link Subscriber}. */
    public void tryTerminateConsumer(Subscriber<?> subscriber) {
        Throwable ex = terminate();
        if (ex == null) {
            subscriber.onComplete();
        } else if (ex != TERMINATED) {
            subscriber.onError(ex);
        }
    }
}
