/*
 * Throttles a Reactive Streams source so that the first item of each window passes and later ones
 * are dropped until a timer on a scheduler worker reopens the gate. subscribeActual wraps the
 * downstream in a SerializedSubscriber and creates one worker per subscription.
 * ThrottleFirstSubscriber then acts as upstream subscriber, downstream subscription and timer task
 * at once. Its own AtomicLong value counts outstanding downstream requests, and the volatile gate
 * is the state shared between onNext and the timer's run.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * Emits an item from the source, then drops further items until the given period has
 * elapsed on the scheduler's worker.
 *
 * @param <T> the value type
 */
public final class ThrottleFirstFlowable<T> extends SourcedFlowable<T>{
    final long period;
    final TimeUnit unit;
    final Scheduler scheduler;
    
    public ThrottleFirstFlowable(Flowable2<T> source, long period, TimeUnit unit, Scheduler scheduler) {
        super(source);
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
    }
    
    @Override
    protected void subscribeActual(Subscriber<? super T> s) {
        source.subscribe(new ThrottleFirstSubscriber<T>(new SerializedSubscriber<T>(s), period, unit, scheduler.createWorker()));
    }
    
    static final class ThrottleFirstSubscriber<T>
    extends AtomicLong
    implements FlowableSubscriber<T>, Subscription, Runnable
    {
        private static final long serialVersionUID = -9102637559663639004L;
        
        final Subscriber<? super T> downstream;
        
        final long period;
        
        final TimeUnit unit;
        
        final Scheduler.Worker worker;

        final SequentialDisposable timer = new SequentialDisposable();
        
        Subscription upstream;
        
        volatile boolean gate;
        
        boolean done;
        
        ThrottleFirstSubscriber(Subscriber<? super T> actual, long period, TimeUnit unit, Scheduler.Worker worker) {
            this.downstream = actual;
            this.period = period;
            this.unit = unit;
            this.worker = worker;
        }
        
        @Override
        public void onSubscribe(Subscription s) {
            if (SubscriptionHelper2.validate(this.upstream, s)) {
                this.upstream = s;
                
                downstream.onSubscribe(this);
                
                // Upstream is requested without limit because surplus items are dropped rather
                // than buffered; downstream demand is tracked separately in this object's count.
                s.request(Long.MAX_VALUE);
            }
        }
        
        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            
            // Only a closed gate lets an item through; for example, with a 100 ms period, items at
            // 0, 50 and 120 ms yield 0 and 120, since 50 arrives while the gate is shut and the
            // timer reopens it at 100 ms.
            if (!gate) {
                gate = true;

                // With no outstanding request the item cannot be delivered, so the stream ends
                // with an error instead of silently skipping the item.
                if (get() != 0) {
                    downstream.onNext(t);
                    BackpressureHelper.produced(this, 1);
                } else {
                    done = true;
                    cancel();
                    downstream.onError(new ConfigurationException(
                            "Could not deliver value due to lack of requests"));
                    return;
                }
                
                // Any earlier timer is disposed before the new one is scheduled, so only one gate
                // reset is pending at a time.
                Disposable d = timer.get();
                if (d != null) {
                    d.dispose();
                }
                
                d = worker.schedule(this, period, unit);
                
                timer.replace(d);
            }
        }
        
        @Override
        public void onError(Throwable t) {
            if (done) {
                // A second terminal signal goes to the global error handler instead of the
                // downstream, which has already been terminated.
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
            // Disposing the worker after termination also stops a pending gate reset.
            worker.dispose();
        }
        
        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            downstream.onComplete();
            worker.dispose();
        }
        
        @Override
        public void request(long n) {
            if (SubscriptionHelper2.validate(n)) {
                BackpressureHelper.add(this, n);
            }
        }
        
        @Override
        public void cancel() {
            upstream.cancel();
            worker.dispose();
        }
        
        @Override
        public void run() {
            gate = false;
        }
    }
}
