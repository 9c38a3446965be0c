/*
 * Base for subscribers that read T items from an upstream and pass an R value downstream through
 * BasicSubscriber. onSubscribe requests Long.MAX_VALUE, so the upstream is unbounded. cancel stops
 * both the inherited state and the upstream. On completion, done decides whether the stored value
 * is handed to complete or downstream simply completes; onError clears the value first.
 */
package unnamed;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/**
 * @param <T> 变换前的类型
 * @param <R> 变换后的类型
 */
public abstract class TransformSubscriber<T, R> extends BasicSubscriber<R> implements FlowableSubscriber<T> {

    private static final long serialVersionUID = 2984505488220891551L;

    protected Subscription upstream;
    protected boolean done;

    public TransformSubscriber(Subscriber<? super R> downstream) {
        super(downstream);
    }
    @Override
    public void cancel() {
        super.cancel();
        upstream.cancel();
    }

    @Override
    public void onComplete() {
        if (done) {
            complete(value);
        } else {
            downstream.onComplete();
        }
    }

    @Override
    public void onError(Throwable t) {
        value = null;
        downstream.onError(t);
    }

    @Override
    public void onSubscribe(Subscription s) {
        if (SubscriptionHelper2.validate(upstream, s)) {
            upstream = s;
            downstream.onSubscribe(this);
            s.request(Long.MAX_VALUE);
        }
    }
}
