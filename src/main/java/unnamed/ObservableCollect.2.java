/*
 * Collects every item of a Flowable into one container and emits that container as the Single's
 * success value. Each subscription asks the supplier for a fresh container. It then subscribes a
 * CollectSubscriber that requests all items, passes each item with the container to the collector,
 * and signals success on completion. fuse() offers the same work as a Flowable through
 * CollectSource.
 */
package unnamed;

import java.util.Objects;

import org.reactivestreams.Subscription;

public final class ObservableCollect<T, U> extends Single<U> implements Fuseable<U> {
    final Flowable<T> source;
    final ResourceSupplier<? extends U> initialSupplier;
    final CollectorFunction<? super U, ? super T> collector;

    public ObservableCollect(Flowable<T> source, ResourceSupplier<? extends U> initialSupplier, CollectorFunction<? super U, ? super T> collector) {
        this.source = source;
        this.initialSupplier = initialSupplier;
        this.collector = collector;
    }

    @Override
    public Flowable<U> fuse() {
        return RxPlugins.onAssembly(new CollectSource<T, U>(source, initialSupplier, collector));
    }

    @Override
    protected void subscribeActual(SingleObserver<? super U> observer) {
        U u;
        try {
            // A null container counts as a failure. Any supplier error goes to the observer, and
            // the source is never subscribed.
            u = Objects.requireNonNull(initialSupplier.get(), "The initialSupplier returned a null value");
        } catch (Throwable e) {
            ErrorPlugins.throwIfFatal(e);
            ErrorEmitter2.error(e, observer);
            return;
        }
        source.subscribe(new CollectSubscriber<T, U>(observer, u, collector));
    }

    static final class CollectSubscriber<T, U> implements FlowableSubscriber2<T>, Disposable2 {
        final SingleObserver<? super U> actual;
        final CollectorFunction<? super U, ? super T> collector;
        final U initialValue;

        /**
         * Set by the first terminal signal. After that, items are ignored and further errors go to
         * RxPlugins.onError instead of the observer.
         */
        boolean done;

        Subscription upstream;

        CollectSubscriber(SingleObserver<? super U> actual, U initialValue, CollectorFunction<? super U, ? super T> collector) {
            this.actual = actual;
            this.collector = collector;
            this.initialValue = initialValue;
        }

        @Override
        public boolean isDisposed() {
            // Reports true after dispose and also after completion or error, since both set
            // upstream to CANCELLED.
            return upstream == SubscriptionHelper.CANCELLED;
        }

        @Override
        public void dispose() {
            upstream.cancel();
            upstream = SubscriptionHelper.CANCELLED;
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            upstream = SubscriptionHelper.CANCELLED;
            actual.onSuccess(initialValue);
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                RxPlugins.onError(t);
                return;
            }
            done = true;
            upstream = SubscriptionHelper.CANCELLED;
            actual.onError(t);
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            try {
                // The collector mutates the container in place. The same object is later passed to
                // onSuccess.
                collector.accept(initialValue, t);
            } catch (Throwable e) {
                ErrorPlugins.throwIfFatal(e);
                // Cancels upstream before reporting so no more items arrive. onError then sets
                // done, so any item already in flight is dropped.
                upstream.cancel();
                onError(e);
            }
        }

        @Override
        public void onSubscribe(Subscription s) {
            // validate rejects a second subscription when upstream is already set.
            if (SubscriptionHelper.validate(upstream, s)) {
                upstream = s;
                actual.onSubscribe(this);
                // Demand is unbounded because the result only exists at completion, so there is no
                // reason to throttle items.
                s.request(Long.MAX_VALUE);
            }
        }
    }
}
