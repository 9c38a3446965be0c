/*
 * Subscribing first gets the initial container from initialSupplier. If that throws, the exception
 * and observer go to u3007OO88u3007O.〇〇0〇Oo8 and the source is not subscribed. Otherwise a
 * CollectObserver feeds each item into that one container through the collector. On completion it
 * emits the container once, then completes. Its done flag drops signals after the first terminal
 * event, and an exception from the collector disposes upstream and is sent as an error.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Applies a collector function against the upstream items, while keeping a mutable value
 * and emits this value upon upstream's completion.
 * 将收集器函数应用于上游项目，同时保持可变值，并在上游完成时发出该值。
 *
 * @param <T> the element type of the source sequence
 * @param <U> the mutable collection type
 */
public final class ObservableCollect<T, U> extends O0Oo0oO<T, U> {

    final Callable<? extends U> initialSupplier;
    final u3007oou30078<? super U, ? super T> collector;

    public ObservableCollect(u3007u300788Ou30070<T> source,
            Callable<? extends U> initialSupplier, u3007oou30078<? super U, ? super T> collector) {
        super(source);
        this.initialSupplier = initialSupplier;
        this.collector = collector;
    }

    @Override
    protected void O08o0O(u3007ou30070Ou3007800<? super U> observer) {
        U u;
        try {
            // The supplier's result is checked with a null-value message. Anything thrown by
            // call() or by that check is caught below.
            u = u3007o8Ou30070ou3007O.〇O88〇〇〇(initialSupplier.call(), "The initialSupplier returned a null value");
        } catch (Throwable e) {
            u3007OO88u3007O.〇〇0〇Oo8(e, observer);
            return;
        }
        // The CollectObserver is created only after the container exists, so every item goes into
        // that container.
        oOO08O〇8.〇0〇oO08(new CollectObserver<T, U>(observer, u, collector));
    }

    static final class CollectObserver<T, U> implements u3007ou30070Ou3007800<T>, O80800 {

        final u3007ou30070Ou3007800<? super U> downstream;
        final u3007oou30078<? super U, ? super T> collector;
        /**
         * One container is shared by every onNext call. It is changed in place, never replaced,
         * and emitted as is on completion.
         */
        final U value;

        O80800 upstream;

        /**
         * Set by the first terminal event. After that, onNext and onComplete do nothing, and a
         * further error goes to bp.〇8OO〇OOo instead of downstream.
         */
        boolean done;

        CollectObserver(u3007ou30070Ou3007800<? super U> actual, U value, u3007oou30078<? super U, ? super T> collector) {
            this.downstream = actual;
            this.collector = collector;
            this.value = value;
        }

        @Override
        public void Oo(O80800 d) {
            if (OoO00O8.oo(this.upstream, d)) {
                this.upstream = d;
                downstream.Oo(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }

            try {
                collector.accept(value, t);
            } catch (Throwable e) {
                // Upstream is disposed before onError runs. onError then sets done, so any later
                // onNext does not touch the container.
                upstream.dispose();
                onError(e);
            }
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                bp.〇8OO〇OOo(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            // For example, with a list supplier and an add collector, items a and b followed by
            // completion give one onNext([a, b]) and then onComplete.
            downstream.onNext(value);
            downstream.onComplete();
        }

        @Override
        public boolean Oo0() {
            return upstream.Oo0();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }
    }
}
