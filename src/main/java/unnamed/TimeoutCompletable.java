/*
 * Passes on the source's completion or error unless a timer fires first. On timeout it either
 * fails with TimeoutException or switches to the other source. subscribeActual gives the
 * downstream a DisposableSet, schedules TimeoutTask and then subscribes TimeoutObserver. All three
 * share the set and one AtomicBoolean. Whichever of the timer and the source's terminal event wins
 * the compareAndSet decides the outcome, and disposing the set cancels the timer and the source
 * together.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TimeoutCompletable extends Completable {
    final CompletableSource source;
    final long timeout;
    final TimeUnit unit;
    final Scheduler2 scheduler;
    final CompletableSource other;

    public TimeoutCompletable(CompletableSource source,
                              long timeout, TimeUnit unit, Scheduler2 scheduler,
                              CompletableSource other) {
        this.source = source;
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
        this.other = other;
    }

    @Override
    public void subscribeActual(final CompletionObserver observer) {
        DisposableSet set = new DisposableSet();
        // Sent before the timer is scheduled or the source is subscribed, so the downstream holds
        // its cancel handle before any event can arrive.
        observer.onSubscribe(set);

        final AtomicBoolean once = new AtomicBoolean();

        final Disposable2 d = scheduler.scheduleDirect(new TimeoutTask(once, set, observer), timeout, unit);
        set.add(d);

        source.subscribe(new TimeoutObserver(set, once, observer));
    }

    final class TimeoutTask
    implements Runnable {
        private final AtomicBoolean once;
        final DisposableSet set;
        final CompletionObserver observer;

        TimeoutTask(AtomicBoolean once, DisposableSet set,
                           CompletionObserver observer) {
            this.once = once;
            this.set = set;
            this.observer = observer;
        }

        @Override
        public void run() {
            if (once.compareAndSet(false, true)) {
                // Runs only when the source has not yet terminated. The set is cleared of the
                // timer and source handles before the fallback's handle is added.
                set.clear();

                CompletableSource c = other;
                if (c == null) {
                    // With no fallback source, the error message is built from the configured
                    // timeout and unit.
                    observer.onError(new TimeoutException(ErrorMessages.timeoutMessage(timeout, unit)));
                } else {
                    c.subscribe(new FallbackObserver());
                }
            }
        }

        final class FallbackObserver implements CompletionObserver {
            @Override
            public void onSubscribe(Disposable2 d) {
                set.add(d);
            }

            @Override
            public void onError(Throwable e) {
                // Fallback results are forwarded without checking once, because this task has
                // already won it.
                set.dispose();
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                set.dispose();
                observer.onComplete();
            }
        }
    }

    static final class TimeoutObserver
    implements CompletionObserver {
        private final DisposableSet set;
        private final AtomicBoolean once;
        private final CompletionObserver observer;

        TimeoutObserver(DisposableSet set, AtomicBoolean once, CompletionObserver observer) {
            this.set = set;
            this.once = once;
            this.observer = observer;
        }

        @Override
        public void onSubscribe(Disposable2 d) {
            set.add(d);
        }

        @Override
        public void onError(Throwable e) {
            if (once.compareAndSet(false, true)) {
                set.dispose();
                observer.onError(e);
            } else {
                // An error that arrives after the timer has won cannot reach the downstream, so it
                // is passed to RxPlugins.onError instead of being dropped.
                RxPlugins.onError(e);
            }
        }

        @Override
        public void onComplete() {
            // A completion that arrives after the timeout is ignored silently, unlike a late
            // error.
            if (once.compareAndSet(false, true)) {
                set.dispose();
                observer.onComplete();
            }
        }
    }
}
