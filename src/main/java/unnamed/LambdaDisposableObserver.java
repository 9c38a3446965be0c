/*
 * Sits between an upstream source and a downstream Observer, running one callback on subscription
 * and another on dispose. upstream doubles as a terminal flag: once it holds DISPOSED, a later
 * completion is dropped, a later error goes to the global error handler, and dispose does nothing.
 */
package unnamed;

public final class LambdaDisposableObserver<T> implements Observer<T>, Disposable2 {

    final Observer<? super T> downstream;
    
    final Consumer2<? super Disposable2> onSubscribe;

    final Action2 onDispose;
    
    Disposable2 upstream;

    public LambdaDisposableObserver(Observer<? super T> downstream, Consumer2<? super Disposable2> onSubscribe, Action2 onDispose) {
        this.downstream = downstream;
        this.onSubscribe = onSubscribe;
        this.onDispose = onDispose;
    }
    
    @Override
    public void onSubscribe(Disposable2 d) {
        // If the subscription callback throws, the upstream is disposed and the downstream gets an
        // error instead of onSubscribe.
        try {
            onSubscribe.accept(d);
        } catch (Throwable ex) {
            ErrorPlugins.throwIfFatal(ex);
            d.dispose();
            upstream = DisposableHelper2.DISPOSED;
            ErrorEmitter2.error(ex, downstream);
            return;
        }
        
        if (DisposableHelper2.validate(upstream, d)) {
            upstream = d;
            
            downstream.onSubscribe(this);
        }
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public void dispose() {
        Disposable2 s = upstream;
        // Marking DISPOSED before running the callback means a repeated dispose call skips both
        // the onDispose action and the upstream dispose.
        if (s != DisposableHelper2.DISPOSED) {
            upstream = DisposableHelper2.DISPOSED;
            try {
                onDispose.run();
            } catch (Throwable e) {
                ErrorPlugins.throwIfFatal(e);
                RxPlugins.onError(e);
            }
            s.dispose();
        }
    }

    @Override
    public void onComplete() {
        if (upstream != DisposableHelper2.DISPOSED) {
            upstream = DisposableHelper2.DISPOSED;
            downstream.onComplete();
        }
    }

    @Override
    public void onError(Throwable t) {
        if (upstream != DisposableHelper2.DISPOSED) {
            upstream = DisposableHelper2.DISPOSED;
            downstream.onError(t);
        } else {
            // Errors that arrive after termination or disposal go to the global handler instead of
            // downstream.
            RxPlugins.onError(t);
        }
    }

    @Override
    public void onNext(T t) {
        downstream.onNext(t);
    }
}
