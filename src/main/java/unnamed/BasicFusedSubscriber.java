package unnamed;

/**
 * An observer between an upstream and a downstream that may take the upstream values out directly
 * and hand them on the same way.
 */
public abstract class BasicFusedSubscriber<T, R> extends BasicFuseableObserver<R> implements SimpleObserver<T> {
    /** The observer the values go to. */
    protected final SimpleObserver<? super R> downstream;

    /** The upstream. */
    protected Disposable upstream;

    /** The upstream, if its values may be taken out directly. */
    protected BasicFuseableObserver<T> queue;

    protected boolean done;

    /** The mode agreed on with the upstream: 0 if values come through onNext. */
    protected int sourceMode;

    protected BasicFusedSubscriber(SimpleObserver<? super R> downstream) {
        this.downstream = downstream;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            if (d instanceof BasicFuseableObserver) {
                queue = (BasicFuseableObserver<T>) d;
            }
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onError(Throwable t) {
        if (done) {
            RxJavaPlugins.onError(t);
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
        downstream.onComplete();
    }

    /** A callback threw: disposes the upstream and signals the error. */
    protected final void fail(Throwable t) {
        RxJavaPlugins.throwIfFatal(t);
        upstream.dispose();
        onError(t);
    }

    /**
     * Asks the upstream to let its values be taken out directly, unless {@code mode} asks for a
     * boundary (bit 4) this operator cannot keep; returns the mode agreed on, 0 if none.
     */
    protected final int enterFusion(int mode) {
        BasicFuseableObserver<T> qd = queue;
        if (qd != null && (mode & 4) == 0) {
            int m = qd.requestFusion(mode);
            if (m != 0) {
                sourceMode = m;
            }
            return m;
        }
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return queue.isEmpty();
    }

    @Override
    public void clear() {
        queue.clear();
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
