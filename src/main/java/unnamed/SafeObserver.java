/*
 * Wraps a completion observer so that exceptions thrown by its callbacks go to RxPlugins.onError,
 * after a ErrorPlugins.throwIfFatal check, instead of reaching the caller.
 */
package unnamed;

public final class SafeObserver implements CompletionObserver {
    final CompletionObserver downstream;

    boolean done;

    public SafeObserver(CompletionObserver observer) {
        this.downstream = observer;
    }

    @Override
    public void onSubscribe(@NotNull Disposable2 d) {
        try {
            downstream.onSubscribe(d);
        } catch (Throwable e) {
            ErrorPlugins.throwIfFatal(e);
            // Marks the observer as done, so a later onComplete is dropped and a later onError
            // goes straight to RxPlugins.onError.
            done = true;
            d.dispose();
            RxPlugins.onError(e);
        }
    }

    @Override
    public void onComplete() {
        if (!done) {
            try {
                downstream.onComplete();
            } catch (Throwable t) {
                ErrorPlugins.throwIfFatal(t);
                RxPlugins.onError(t);
            }
        }
    }

    @Override
    public void onError(@NotNull Throwable t) {
        if (done) {
            RxPlugins.onError(t);
            return;
        }

        try {
            downstream.onError(t);
        } catch (Throwable t2) {
            ErrorPlugins.throwIfFatal(t2);
            // Wraps the incoming error together with the one downstream threw, so neither is lost.
            RxPlugins.onError(new CompositeException(t, t2));
        }
    }
}
