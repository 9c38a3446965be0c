/*
 * Runs scheduled tasks only when a caller-supplied combine function lets them. Each worker from
 * createWorker becomes a stream of task Completables pushed into workerStreams, and the
 * Completable that combine returns decides when to subscribe to those tasks. Subscribing to a task
 * Completable schedules its Runnable on a worker of the actual scheduler, and the Completable
 * completes once the Runnable has run or the task is disposed. PushFlowable buffers workers and
 * tasks until the combine chain requests them.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * A scheduler built on another one: its workers and their tasks go out as streams to a function
 * that decides how the tasks run (see {@link Scheduler#compose}).
 */
public final class ComposedScheduler extends Scheduler implements Disposable2 {
    private final Scheduler actual;
    /**
     * Every worker's task stream goes here, in creation order; it is the only input combine gets,
     * and as a PushFlowable it accepts a single subscriber.
     */
    private final PushFlowable<Flowable2<Completable>> workerStreams = new PushFlowable<>();
    private final SequentialDisposable disposable = new SequentialDisposable();

    /**
     * Hands {@code combine} the stream of workers (each a stream of its tasks, as
     * {@link Completable}s, which run a task on a worker of {@code actual} when subscribed) and
     * subscribes to the {@link Completable} it returns; disposing this scheduler disposes that.
     */
    public ComposedScheduler(ThrowingFunction2<Flowable2<Flowable2<Completable>>, Completable> combine, Scheduler actual) {
        this.actual = actual;
        Completable composed;
        try {
            composed = Preconditions2.requireNonNull(combine.apply(workerStreams), "The combine function returned a null Completable");
        } catch (Throwable ex) {
            throw ExceptionHelper.wrapOrThrow(ex);
        }
        composed.subscribe(new Subscriber2() {
            @Override
            public void onSubscribe(Disposable d) {
                // Keeps the combine chain's upstream so that dispose() here cancels it.
                disposable.replace(d);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // The combine chain has no downstream to receive an error, so its error goes to
                // the global handler.
                RxJavaPlugins.onError(e);
            }
        });
    }

    @Override
    public Worker createWorker() {
        Worker actualWorker = actual.createWorker();
        PushFlowable<Completable> tasks = new PushFlowable<>();
        // Pushed before the worker is returned; if the combine chain has cancelled workerStreams,
        // the push is dropped and this worker's tasks are never subscribed, so they never run.
        workerStreams.push(tasks);
        return new ComposedWorker(actualWorker, tasks);
    }

    @Override
    public void dispose() {
        disposable.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposable.isDisposed();
    }

    /**
     * A worker whose tasks go out as {@link Completable}s and run on the actual worker once
     * subscribed.
     */
    static final class ComposedWorker extends Worker {
        final Worker actualWorker;
        final PushFlowable<Completable> tasks;
        final AtomicBoolean disposed = new AtomicBoolean();

        ComposedWorker(Worker actualWorker, PushFlowable<Completable> tasks) {
            this.actualWorker = actualWorker;
            this.tasks = tasks;
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            final Runnable task = RxJavaPlugins.onSchedule(run);
            final SequentialDisposable taskDisposable = new SequentialDisposable();
            // Set when the task Completable is subscribed; completeOnce clears it, so onComplete
            // reaches that observer at most once.
            final AtomicReference<CompletableObserver> observerRef = new AtomicReference<>();
            final AtomicBoolean cancelled = new AtomicBoolean();
            tasks.push(new Completable() {
                @Override
                protected void subscribeActual(CompletableObserver observer) {
                    observer.onSubscribe(taskDisposable);
                    // The observer is stored before cancelled is read, and dispose sets cancelled
                    // before completing, so whichever side runs second sees the other's write; a
                    // dispose racing the subscription still completes the observer.
                    observerRef.set(observer);
                    if (cancelled.get()) {
                        completeOnce(observerRef);
                        return;
                    }
                    taskDisposable.replace(actualWorker.schedule(() -> {
                        try {
                            // A task disposed after it was handed to the actual worker but before
                            // it starts is skipped, yet still completes.
                            if (!taskDisposable.isDisposed()) {
                                task.run();
                            }
                        } finally {
                            // In finally, so a throwing task still completes and the combine chain
                            // is not left waiting on it.
                            completeOnce(observerRef);
                        }
                    }, delay, unit));
                }
            });
            return new Disposable() {
                @Override
                public void dispose() {
                    cancelled.set(true);
                    taskDisposable.dispose();
                    completeOnce(observerRef);
                }

                @Override
                public boolean isDisposed() {
                    return taskDisposable.isDisposed();
                }
            };
        }

        private static void completeOnce(AtomicReference<CompletableObserver> observerRef) {
            // getAndSet(null) lets only the first of run-finish and dispose call onComplete.
            CompletableObserver o = observerRef.getAndSet(null);
            if (o != null) {
                o.onComplete();
            }
        }

        @Override
        public void dispose() {
            // compareAndSet turns repeat calls into no-ops; completing the tasks stream still lets
            // already queued tasks be emitted before the stream ends, while new pushes are
            // dropped.
            if (disposed.compareAndSet(false, true)) {
                tasks.complete();
                actualWorker.dispose();
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed.get();
        }
    }

    /**
     * A source for one subscriber that emits the values pushed into it, keeping them until they
     * are requested, and completes once told to after they are emitted.
     */
    static final class PushFlowable<T> extends Flowable2<T> {
        private final ArrayDeque<T> queue = new ArrayDeque<>();
        private Subscriber<? super T> subscriber;
        private long requested;
        private boolean completed;
        private boolean cancelled;
        /**
         * True while a value is being emitted outside the lock; a drain entered meanwhile, such as
         * a push from inside onNext, returns at once, and the running loop picks up its value.
         */
        private boolean emitting;

        void push(T value) {
            synchronized (this) {
                if (completed || cancelled) {
                    return;
                }
                queue.addLast(value);
            }
            drain();
        }

        void complete() {
            synchronized (this) {
                completed = true;
            }
            drain();
        }

        @Override
        protected void subscribeActual(Subscriber<? super T> s) {
            synchronized (this) {
                if (subscriber != null) {
                    EmptySubscription.error(new IllegalStateException("Only one subscriber allowed"), s);
                    return;
                }
                subscriber = s;
            }
            s.onSubscribe(new Subscription() {
                @Override
                public void request(long n) {
                    if (SubscriptionHelper.validate(n)) {
                        synchronized (PushFlowable.this) {
                            requested = BackpressureHelper.addCap(requested, n);
                        }
                        drain();
                    }
                }

                @Override
                public void cancel() {
                    synchronized (PushFlowable.this) {
                        cancelled = true;
                        queue.clear();
                    }
                }
            });
            // Drains after onSubscribe, so values pushed before the subscription, or an earlier
            // complete(), reach the new subscriber.
            drain();
        }

        private void drain() {
            for (;;) {
                T value;
                boolean end;
                Subscriber<? super T> s;
                synchronized (this) {
                    s = subscriber;
                    if (emitting || s == null || cancelled) {
                        return;
                    }
                    value = requested > 0L ? queue.pollFirst() : null;
                    // Values need demand but completion does not: with requested 0, completed set
                    // and one queued value, nothing is emitted until a request comes; with the
                    // queue empty, onComplete goes out at once.
                    end = value == null && completed && queue.isEmpty();
                    if (value == null && !end) {
                        return;
                    }
                    if (value != null && requested != Long.MAX_VALUE) {
                        requested--;
                    }
                    if (end) {
                        // Marks the stream finished, so onComplete is sent once and later drains
                        // stop.
                        cancelled = true;
                    }
                    emitting = true;
                }
                try {
                    if (end) {
                        s.onComplete();
                    } else {
                        s.onNext(value);
                    }
                } finally {
                    synchronized (this) {
                        emitting = false;
                    }
                }
                if (end) {
                    return;
                }
            }
        }
    }
}
