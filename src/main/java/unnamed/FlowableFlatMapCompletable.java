/*
 * Subscribes to the source through FlatMapCompletableMainSubscriber, which maps each item to a
 * CompletableSource and tracks each running inner in a CompositeDisposable2. The subscriber's own
 * atomic integer counts active inners plus one for the upstream. Every inner or upstream
 * termination decrements it, and the one that reaches zero emits the collected error or completion
 * downstream. With a bounded maxConcurrency, it requests one more item whenever an inner finishes.
 * Items themselves never reach downstream, so the queue methods report a permanently empty queue.
 */
package unnamed;

import androidx.annotation.Nullable;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Maps the source values on to Completables, runs them and
 * terminates when all of them terminate normally or any of
 * them terminates with an error.
 *
 * @param <T> the input value type
 */
public final class FlowableFlatMapCompletable<T> extends SourcedFlowable<T, T> {

    final Function3<? super T, ? extends CompletableSource> mapper;

    final boolean delayErrors;

    final int maxConcurrency;

    public FlowableFlatMapCompletable(Flowable2<T> source, Function3<? super T, ? extends CompletableSource> mapper, boolean delayErrors, int maxConcurrency) {
        super(source);
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        this.maxConcurrency = maxConcurrency;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(new FlatMapCompletableMainSubscriber<>(subscriber, mapper, delayErrors, maxConcurrency));
    }

    static final class FlatMapCompletableMainSubscriber<T> extends QueueSubscriptionBase<T>
            implements FlowableSubscriber<T> {

        private static final long serialVersionUID = 8443155186132538303L;

        final Subscriber<? super T> downstream;

        final Function3<? super T, ? extends CompletableSource> mapper;

        final boolean delayErrors;

        final CompositeDisposable2 set;

        final AtomicThrowable errors;

        final int maxConcurrency;

        Subscription upstream;

        volatile boolean cancelled;

        FlatMapCompletableMainSubscriber(Subscriber<? super T> subscriber, Function3<? super T, ? extends CompletableSource> mapper, boolean delayErrors, int maxConcurrency) {
            this.downstream = subscriber;
            this.mapper = mapper;
            this.delayErrors = delayErrors;
            this.errors = new AtomicThrowable();
            this.set = new CompositeDisposable2();
            this.maxConcurrency = maxConcurrency;
            // Starts the counter at 1 to stand for the upstream itself. For example, with two
            // inners running the count is 3; both completing bring it to 1, and upstream
            // completing brings it to 0, which sends onComplete downstream.
            lazySet(1);
        }

        /**
         * Inner terminations go through the same onError and onComplete paths as the upstream, so
         * they share the counter and the request logic.
         */
        void innerError(InnerObserver inner, Throwable e) {
            set.remove(inner);
            onError(e);
        }

        void innerComplete(InnerObserver inner) {
            set.remove(inner);
            onComplete();
        }

        @Override
        public void cancel() {
            // cancelled is set before the set is disposed, so a concurrent onNext stops starting
            // new inners.
            cancelled = true;
            upstream.cancel();
            set.dispose();
        }

        @Override
        public void clear() {

        }

        @Override
        public boolean isEmpty() {
            return true;
        }

        @Override
        public void onComplete() {
            // Zero means upstream and all inners are done; errors.terminate yields any errors
            // gathered in delay mode, or null if there were none.
            if (decrementAndGet() == 0) {
                Throwable e = errors.terminate();
                if (e != null) {
                    downstream.onError(e);
                } else {
                    downstream.onComplete();
                }
            } else {
                // Replenishes the slot the finished source held; in the unbounded case everything
                // was already requested in onSubscribe.
                if (maxConcurrency != Integer.MAX_VALUE) {
                    upstream.request(1L);
                }
            }
        }

        @Override
        public void onError(Throwable e) {
            // addThrowable returns false once the error container is terminated, so a late error
            // goes to RxJavaPlugins instead of downstream.
            if (errors.addThrowable(e)) {
                if (delayErrors) {
                    if (decrementAndGet() == 0) {
                        e = errors.terminate();
                        downstream.onError(e);
                    } else {
                        if (maxConcurrency != Integer.MAX_VALUE) {
                            upstream.request(1L);
                        }
                    }
                } else {
                    // Without delayErrors, the first error cancels everything. getAndSet(0) lets
                    // only the first caller that still sees a positive count emit, so a later
                    // error or completion cannot signal downstream again.
                    cancel();
                    if (getAndSet(0) > 0) {
                        e = errors.terminate();
                        downstream.onError(e);
                    }
                }
            } else {
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onNext(T item) {
            CompletableSource completable;

            try {
                completable = ObjectHelper.requireNonNull(mapper.apply(item), "The mapper returned a null CompletableSource");
            } catch (Throwable e) {
                // A throwing mapper, or one that returns null, cancels upstream and is handled as
                // an error without incrementing the counter.
                ErrorReporter.report(e);
                upstream.cancel();
                onError(e);
                return;
            }

            // Increments before subscribing so that an inner completing synchronously cannot drop
            // the count to zero early.
            getAndIncrement();

            InnerObserver inner = new InnerObserver();

            // set.add fails once the set is disposed, so no inner starts after cancel.
            if (!cancelled && set.add(inner)) {
                completable.subscribe(inner);
            }
        }

        @Override
        public void onSubscribe(Subscription subscription) {
            if (SubscriptionHelper2.validate(upstream, subscription)) {
                upstream = subscription;
                downstream.onSubscribe(this);
                if (maxConcurrency == Integer.MAX_VALUE) {
                    subscription.request(Long.MAX_VALUE);
                } else {
                    // Requests maxConcurrency items up front; later items come one at a time as
                    // sources finish.
                    subscription.request(maxConcurrency);
                }
            }
        }

        @Override
        @Nullable
        public T poll() throws Exception {
            return null;
        }

        @Override
        public void request(long n) {

        }

        @Override
        public int requestFusion(int mode) {
            // Keeps only bit 2 of the requested mode and refuses the others. Since poll always
            // returns null and isEmpty always returns true, a fused consumer receives no items.
            return mode & 2;
        }

        /**
         * Each InnerObserver holds the disposable of one running CompletableSource. Disposing the
         * set disposes it, and its terminal events report back to the parent with itself as the
         * key to remove.
         */
        final class InnerObserver extends AtomicReference<Disposable>
                implements Subscriber2, Disposable {

            private static final long serialVersionUID = 8606673141535671828L;

            @Override
            public void replace(Disposable d) {
                DisposableHelper.replace(this, d);
            }

            @Override
            public boolean isDisposed() {
                return DisposableHelper.isDisposed(get());
            }

            @Override
            public void dispose() {
                DisposableHelper.dispose(this);
            }

            @Override
            public void onComplete() {
                innerComplete(this);
            }

            @Override
            public void onError(Throwable e) {
                innerError(this, e);
            }
        }
    }
}
