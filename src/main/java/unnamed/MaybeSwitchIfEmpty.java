/*
 * Forwards every value of the main source and the success value of the other SingleSource to one
 * downstream observer, completing only once the main source has completed and the other value has
 * been emitted. subscribeActual subscribes both sources at once. SwitchIfEmptyMainObserver uses
 * its own AtomicInteger value as a work-in-progress counter: a signal that raises it from zero
 * emits directly or runs drain, while any other signal only queues its value or sets fields and
 * increments, so downstream calls never overlap. Errors from either source are gathered in a
 * shared AtomicThrowable and delivered from drain.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class MaybeSwitchIfEmpty<T> extends AbstractMaybe<T, T> {
    final SingleSource<? extends T> other;

    public MaybeSwitchIfEmpty(BufferSizes<T> source, SingleSource<? extends T> other) {
        super(source);
        this.other = other;
    }

    @Override
    protected void subscribeActual(SimpleObserver<? super T> observer) {
        SwitchIfEmptyMainObserver<T> parent = new SwitchIfEmptyMainObserver<>(observer);
        // The parent goes downstream as its Disposable before either source is subscribed, so a
        // dispose call can already reach both subscriptions.
        observer.onSubscribe(parent);
        source.subscribe(parent);
        other.subscribe(parent.otherObserver);
    }

    static final class SwitchIfEmptyMainObserver<T> extends AtomicInteger implements SimpleObserver<T>, Disposable {
        private static final long serialVersionUID = -4592979584110982903L;
        static final int STATE_VALUE = 1;
        static final int STATE_COMPLETE = 2;
        final SimpleObserver<? super T> downstream;
        final AtomicReference<Disposable> mainDisposable;
        final OtherObserver<T> otherObserver;
        final AtomicThrowable errors;
        /**
         * Created lazily, only when a main value arrives while another emission holds the counter.
         */
        volatile SimpleQueue<T> queue;
        T value;
        /**
         * 0 means nothing from the other source yet, STATE_VALUE means its value waits in value
         * for drain, STATE_COMPLETE means it has been emitted.
         */
        volatile int state;
        volatile boolean disposed;
        volatile boolean done;

        SwitchIfEmptyMainObserver(SimpleObserver<? super T> downstream) {
            this.downstream = downstream;
            this.mainDisposable = new AtomicReference<>();
            this.otherObserver = new OtherObserver<>(this);
            this.errors = new AtomicThrowable();
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.o〇0o(this.mainDisposable, d);
        }

        @Override
        public boolean isDisposed() {
            return DisposableHelper.isDisposed(this.mainDisposable.get());
        }

        SimpleQueue<T> getOrCreateQueue() {
            SimpleQueue<T> q = this.queue;
            if (q != null) {
                return q;
            }
            q = new SpscLinkedArrayQueue<>(BufferSizes.bufferSize());
            this.queue = q;
            return q;
        }

        @Override
        public void dispose() {
            this.disposed = true;
            DisposableHelper.dispose(this.mainDisposable);
            DisposableHelper.dispose(this.otherObserver);
            // A zero counter means no drain is running, so references are dropped here; the
            // increment also stops later signals from starting a drain, and a drain already
            // running clears them when it sees disposed.
            if (getAndIncrement() == 0) {
                this.queue = null;
                this.value = null;
            }
        }

        void drain() {
            SimpleObserver<? super T> downstream = this.downstream;
            // missed is the number of increments this pass accounts for; a nonzero result from
            // addAndGet(-missed) means more signals arrived, so the loop runs again.
            int missed = 1;
            while (!this.disposed) {
                // Errors are checked first on each pass, so a pending error is delivered even
                // while queued values or the other value remain.
                if (this.errors.get() != null) {
                    this.value = null;
                    this.queue = null;
                    downstream.onError(this.errors.terminate());
                    return;
                }
                int state = this.state;
                if (state == 1) {
                    T value = this.value;
                    this.value = null;
                    this.state = STATE_COMPLETE;
                    downstream.onNext(value);
                    state = STATE_COMPLETE;
                }
                boolean d = this.done;
                SimpleQueue<T> q = this.queue;
                Object v = q != null ? q.poll() : null;
                boolean empty = v == null;
                // Completion needs main done, an empty queue and the other value already emitted;
                // if main completes before the other succeeds, the pass only decrements and
                // onOtherSuccess later drains again.
                if (d && empty && state == STATE_COMPLETE) {
                    this.queue = null;
                    downstream.onComplete();
                    return;
                } else if (empty) {
                    missed = addAndGet(-missed);
                    if (missed == 0) {
                        return;
                    }
                } else {
                    downstream.onNext((T) v);
                }
            }
            this.value = null;
            this.queue = null;
        }

        @Override
        public void onComplete() {
            this.done = true;
            tryDrain();
        }

        @Override
        public void onError(Throwable e) {
            // When errors.Oo0 returns false the error goes to RxJavaPlugins.onError; otherwise the
            // main subscription is disposed and drain delivers it.
            if (this.errors.Oo0(e)) {
                DisposableHelper.dispose(this.mainDisposable);
                tryDrain();
                return;
            }
            RxJavaPlugins.onError(e);
        }

        @Override
        public void onNext(T value) {
            // Raising the counter from 0 to 1 grants sole emission; a nonzero decrementAndGet
            // means signals arrived during onNext, so drain handles them.
            if (compareAndSet(0, 1)) {
                this.downstream.onNext(value);
                if (decrementAndGet() == 0) {
                    return;
                }
            } else {
                // Otherwise the value is queued, and only a caller that finds the counter at zero
                // drains.
                getOrCreateQueue().offer(value);
                if (getAndIncrement() != 0) {
                    return;
                }
            }
            drain();
        }

        void onOtherSuccess(T value) {
            // After a direct emit drain still runs with the counter at 1, emitting completion if
            // main already finished, else decrementing to zero.
            if (compareAndSet(0, 1)) {
                this.downstream.onNext(value);
                this.state = STATE_COMPLETE;
            } else {
                // value is written before the volatile state, so drain, which reads state first,
                // sees the value.
                this.value = value;
                this.state = 1;
                if (getAndIncrement() != 0) {
                    return;
                }
            }
            drain();
        }

        void tryDrain() {
            if (getAndIncrement() == 0) {
                drain();
            }
        }

        void onOtherError(Throwable e) {
            // Same handling as onError, but for a failure of the other source.
            if (this.errors.Oo0(e)) {
                DisposableHelper.dispose(this.mainDisposable);
                tryDrain();
                return;
            }
            RxJavaPlugins.onError(e);
        }

        /**
         * Forwards the other source's signals to the parent; holding its own Disposable lets the
         * parent's dispose cancel that subscription.
         */
        static final class OtherObserver<T> extends AtomicReference<Disposable> implements SingleObserver2<T> {
            private static final long serialVersionUID = -2935427570954647017L;
            final SwitchIfEmptyMainObserver<T> parent;

            OtherObserver(SwitchIfEmptyMainObserver<T> parent) {
                this.parent = parent;
            }

            @Override
            public void onSubscribe(Disposable d) {
                DisposableHelper.o〇0o(this, d);
            }

            @Override
            public void onSuccess(T value) {
                this.parent.onOtherSuccess(value);
            }

            @Override
            public void onError(Throwable e) {
                this.parent.onOtherError(e);
            }
        }
    }
}
