/*
 * Wraps a Flowable so that an action runs once, after the downstream has seen onError or
 * onComplete, or after cancel. subscribeActual chooses one of two nested subscribers depending on
 * whether the downstream is a ConditionalSubscriber. Each subscriber sits between upstream and
 * downstream and relays signals, and it is also the downstream's Subscription, passing request and
 * cancel upstream. An atomic flag set from 0 to 1 by compareAndSet lets the action run at most
 * once per subscriber, whichever end event comes first. Under output fusion, a null poll triggers
 * the action instead.
 */
package unnamed;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Execute an action after an onError, onComplete or cancel event.
 *
 * @param <T> the value type
 */
public final class FlowableDoFinally<T> extends SourceFlowable<T, T> {

    /**
     * Shared by every subscription to this Flowable; each subscriber instance runs it at most
     * once.
     */
    final RunAction onFinally;

    public FlowableDoFinally(Flowable<T> source, RunAction onFinally) {
        super(source);
        this.onFinally = onFinally;
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        // Keeping the conditional path lets a downstream that answers through tryOnNext keep doing
        // so through this operator.
        if (s instanceof ConditionalSubscriber) {
            source.subscribe(
                    new FlowableDoFinally.DoFinallyConditionalSubscriber<T>((ConditionalSubscriber<? super T>) s, onFinally));
        } else {
            source.subscribe(new FlowableDoFinally.DoFinallySubscriber<T>(s, onFinally));
        }
    }

    static final class DoFinallySubscriber<T> extends AtomicQueueSubscription<T>
            implements FlowableSubscriber2<T> {

        private static final long serialVersionUID = 4109457741734051389L;
        final Subscriber<? super T> actual;
        final RunAction onFinallyAction;

        /**
         * Set in onSubscribe; request and cancel use it directly.
         */
        Subscription upstream;

        /**
         * Set only when upstream is a QueueSubscription; mapKind checks it for null, while poll,
         * clear and isEmpty use it directly.
         */
        QueueSubscription<T> queueSubscription;

        /**
         * Becomes true only when upstream grants mode 1 in mapKind; poll reads it to decide
         * whether a null result runs the action.
         */
        boolean outputFused;

        DoFinallySubscriber(Subscriber<? super T> actual, RunAction onFinally) {
            this.actual = actual;
            this.onFinallyAction = onFinally;
        }

        @Override
        public void onSubscribe(Subscription s) {
            // Only a Subscription accepted by validate is stored; the downstream then receives
            // this object, so its request and cancel calls pass through here.
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                if (s instanceof QueueSubscription) {
                    this.queueSubscription = (QueueSubscription<T>) s;
                }

                actual.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            actual.onNext(t);
        }

        @Override
        public void onError(Throwable t) {
            // The action runs after the downstream has handled the end signal, never before it.
            actual.onError(t);
            runFinally();
        }

        @Override
        public void onComplete() {
            actual.onComplete();
            runFinally();
        }

        @Override
        public void request(long n) {
            upstream.request(n);
        }

        @Override
        public void cancel() {
            // Upstream is cancelled first and the action runs afterwards; a later onError or
            // onComplete finds the flag already set and skips the action.
            upstream.cancel();
            runFinally();
        }

        /**
         * Returns 0 when upstream has no queue or mode has bit 4 set; otherwise it returns
         * upstream's answer. For example, mode 3 with a grant of 1 sets outputFused to true, a
         * grant of 2 sets it to false, and a grant of 0 leaves it unchanged.
         */
        @Override
        public int mapKind(int mode) {
            QueueSubscription<T> qs = this.queueSubscription;
            if (qs != null && (mode & 4) == 0) {
                int m = qs.mapKind(mode);
                if (m != 0) {
                    outputFused = m == 1;
                }
                return m;
            }
            return 0;
        }

        @CheckReturn
        @Override
        public T poll() throws Throwable {
            // When outputFused is false, a null here does not run the action, which is left to
            // onError, onComplete or cancel.
            T v = queueSubscription.poll();
            if (v == null && outputFused) {
                runFinally();
            }
            return v;
        }

        @Override
        public void clear() {
            queueSubscription.clear();
        }

        @Override
        public boolean isEmpty() {
            return queueSubscription.isEmpty();
        }

        void runFinally() {
            // Only the first caller moves the flag from 0 to 1, so the action runs once even if
            // cancel and onComplete race on different threads. An exception from the action does
            // not go downstream; it goes to ErrorPlugins.throwIfFatal and then to
            // RxJavaPlugins.onError.
            if (compareAndSet(0, 1)) {
                try {
                    onFinallyAction.run();
                } catch (Throwable ex) {
                    ErrorPlugins.throwIfFatal(ex);
                    RxJavaPlugins.onError(ex);
                }
            }
        }
    }

    /**
     * Works like DoFinallySubscriber, and also forwards tryOnNext so the downstream's answer
     * reaches upstream.
     */
    static final class DoFinallyConditionalSubscriber<T> extends AtomicQueueSubscription<T>
            implements ConditionalSubscriber<T> {

        private static final long serialVersionUID = 4109457741734051389L;
        final ConditionalSubscriber<? super T> actual;
        final RunAction onFinallyAction;

        Subscription upstream;

        QueueSubscription<T> queueSubscription;

        boolean outputFused;

        DoFinallyConditionalSubscriber(ConditionalSubscriber<? super T> actual, RunAction onFinally) {
            this.actual = actual;
            this.onFinallyAction = onFinally;
        }

        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s;
                if (s instanceof QueueSubscription) {
                    this.queueSubscription = (QueueSubscription<T>) s;
                }

                actual.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            actual.onNext(t);
        }

        @Override
        public boolean tryOnNext(T t) {
            // Returns the downstream's answer unchanged; the action is not involved in per-item
            // signals.
            return actual.tryOnNext(t);
        }

        @Override
        public void onError(Throwable t) {
            actual.onError(t);
            runFinally();
        }

        @Override
        public void onComplete() {
            actual.onComplete();
            runFinally();
        }

        @Override
        public void request(long n) {
            upstream.request(n);
        }

        @Override
        public void cancel() {
            upstream.cancel();
            runFinally();
        }

        @Override
        public int mapKind(int mode) {
            QueueSubscription<T> qs = this.queueSubscription;
            if (qs != null && (mode & 4) == 0) {
                int m = qs.mapKind(mode);
                if (m != 0) {
                    outputFused = m == 1;
                }
                return m;
            }
            return 0;
        }

        @CheckReturn
        @Override
        public T poll() throws Throwable {
            T v = queueSubscription.poll();
            if (v == null && outputFused) {
                runFinally();
            }
            return v;
        }

        @Override
        public void clear() {
            queueSubscription.clear();
        }

        @Override
        public boolean isEmpty() {
            return queueSubscription.isEmpty();
        }

        void runFinally() {
            if (compareAndSet(0, 1)) {
                try {
                    onFinallyAction.run();
                } catch (Throwable ex) {
                    ErrorPlugins.throwIfFatal(ex);
                    RxJavaPlugins.onError(ex);
                }
            }
        }
    }
}
