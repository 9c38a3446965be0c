package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import org.reactivestreams.Subscriber;

/**
 * Lets items come from one thread and the terminal signal from another without overlapping: a
 * counter tells who emits.
 */
public final class HalfSerializer {
    private HalfSerializer() {
    }

    /**
     * Emits {@code t} unless a terminal signal is being emitted; ends the subscriber if one came
     * meanwhile.
     */
    public static <T> void onNext(Subscriber<? super T> s, T t, AtomicInteger wip, AtomicThrowable errors) {
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {
            s.onNext(t);
            if (wip.decrementAndGet() != 0) {
                terminate(s, errors);
            }
        }
    }

    /**
     * Keeps {@code t} and, unless an item is being emitted, signals it; a later error goes to the
     * plugins.
     */
    public static void onError(Subscriber<?> s, Throwable t, AtomicInteger wip, AtomicThrowable errors) {
        if (errors.addThrowable(t)) {
            if (wip.getAndIncrement() == 0) {
                s.onError(errors.terminate());
            }
        } else {
            RxJavaPlugins.onError(t);
        }
    }

    /** Completes the subscriber (or signals the kept error) unless an item is being emitted. */
    public static void onComplete(Subscriber<?> s, AtomicInteger wip, AtomicThrowable errors) {
        if (wip.getAndIncrement() == 0) {
            terminate(s, errors);
        }
    }

    private static void terminate(Subscriber<?> s, AtomicThrowable errors) {
        Throwable ex = errors.terminate();
        if (ex != null) {
            s.onError(ex);
        } else {
            s.onComplete();
        }
    }
}
