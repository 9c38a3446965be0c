package unnamed;

import java.util.concurrent.Callable;

/**
 * Shortcuts for observable sources that already hold their one value.
 */
public final class ScalarSourceHelper {
    private ScalarSourceHelper() {
    }

    /**
     * If {@code source} holds its one value (it is a {@link Callable}), maps that value and
     * subscribes {@code observer} to the result straight away (emitting it at once if that too
     * holds its one value), and returns true; returns false for any other source.
     */
    @SuppressWarnings("unchecked")
    public static <T, R> boolean tryScalarSubscribe(ObservableSource<T> source, Observer<? super R> observer,
            Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        if (!(source instanceof Callable)) {
            return false;
        }
        ObservableSource<? extends R> mapped;
        R value = null;
        try {
            T item = ((Callable<T>) source).call();
            if (item == null) {
                EmptySubscription.complete(observer);
                return true;
            }
            mapped = Preconditions2.requireNonNull(mapper.apply(item), "The mapper returned a null ObservableSource");
            if (mapped instanceof Callable) {
                value = ((Callable<R>) mapped).call();
                if (value == null) {
                    EmptySubscription.complete(observer);
                    return true;
                }
            }
        } catch (Throwable ex) {
            RxJavaPlugins.throwIfFatal(ex);
            EmptySubscription.error(ex, observer);
            return true;
        }
        if (value == null) {
            mapped.subscribe(observer);
            return true;
        }
        SequentialDisposable flag = new SequentialDisposable();
        observer.onSubscribe(flag);
        if (!flag.isDisposed()) {
            observer.onNext(value);
            if (!flag.isDisposed()) {
                observer.onComplete();
            }
        }
        return true;
    }
}
