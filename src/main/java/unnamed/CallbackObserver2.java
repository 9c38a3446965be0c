/*
 * Observer that passes each item to a predicate and ends the stream once the predicate returns
 * false or throws, running the completion action or the error consumer. It keeps its upstream
 * disposable in its own AtomicReference slot: onSubscribe fills it through DisposableHelper2, and
 * dispose and isDisposed act on that slot. The done flag stops callbacks after the first terminal
 * event. Errors thrown by the callbacks that get past ErrorPlugins.throwIfFatal are reported to
 * RxPlugins.onError instead of being rethrown.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackObserver2<T> extends AtomicReference<Disposable2> implements EventObserver<T>, Disposable2 {

    private static final long serialVersionUID = -4403180040475402120L;

    final ItemPredicate<? super T> predicate;
    final Consumer3<? super Throwable> onErrorConsumer;
    final Action2 onCompleteAction;

    /**
     * Set by the first terminal event; later onNext calls are dropped and a later onError goes
     * straight to RxPlugins.
     */
    boolean done;

    public CallbackObserver2(ItemPredicate<? super T> predicate, Consumer3<? super Throwable> onErrorConsumer, Action2 onCompleteAction) {

        this.predicate = predicate;
        this.onErrorConsumer = onErrorConsumer;
        this.onCompleteAction = onCompleteAction;

    }

    @Override
    public void onSubscribe(Disposable2 d) {

        DisposableHelper2.set(this, d);

    }

    @Override
    public boolean isDisposed() {

        return DisposableHelper2.isDisposed(get());

    }

    @Override
    public void dispose() {

        DisposableHelper2.dispose(this);

    }

    @Override
    public void onComplete() {

        if (done) {
            return;
        }

        done = true;

        try {

            onCompleteAction.run();

        } catch (Throwable e) {

            ErrorPlugins.throwIfFatal(e);

            RxPlugins.onError(e);

        }

    }

    @Override
    public void onError(Throwable t) {

        if (done) {
            RxPlugins.onError(t);

            return;
        }

        done = true;

        try {

            onErrorConsumer.accept(t);

        } catch (Throwable e) {

            ErrorPlugins.throwIfFatal(e);

            // The original error and the consumer's own failure are reported together in one
            // CombinedException.
            RxPlugins.onError(new CombinedException(t, e));
        }

    }

    @Override
    public void onNext(T t) {

        if (done) {
            return;
        }

        boolean b;

        try {

            b = predicate.test(t);

        } catch (Throwable e) {

            ErrorPlugins.throwIfFatal(e);

            // Upstream is disposed first so no more items arrive; onError then sets done and calls
            // the error consumer.
            dispose();

            onError(e);

            return;
        }

        // A false result ends the stream normally: upstream is disposed and the completion action
        // runs.
        if (!b) {

            dispose();

            onComplete();

        }

    }

}
