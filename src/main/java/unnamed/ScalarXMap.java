package unnamed;

import java.util.concurrent.Callable;

/**
 * Shortcuts for sources that already hold their one value.
 */
public final class ScalarXMap {
    private ScalarXMap() {
    }

    /**
     * If {@code source} holds its one value (it is a {@link Callable}), maps that value to a
     * {@link MaybeSource} and subscribes {@code observer} to it straight away, and returns true;
     * returns false for any other source.
     */
    @SuppressWarnings("unchecked")
    public static <T, R> boolean tryScalarSubscribe(Object source,
            ThrowingFunction2<? super T, ? extends MaybeSource<? extends R>> mapper,
            SimpleObserver<? super R> observer) {
        if (!(source instanceof Callable)) {
            return false;
        }
        MaybeSource<? extends R> maybe = null;
        try {
            T item = ((Callable<T>) source).call();
            if (item != null) {
                maybe = Preconditions2.requireNonNull(mapper.apply(item), "The mapper returned a null MaybeSource");
            }
        } catch (Throwable ex) {
            RxJavaPlugins.throwIfFatal(ex);
            EmptySubscription.error(ex, observer);
            return true;
        }
        if (maybe == null) {
            EmptySubscription.complete(observer);
        } else {
            maybe.subscribe(new MaybeToObserver<R>(observer));
        }
        return true;
    }

    /**
     * Hands the outcome of a {@link MaybeSource} to an observer of items: a value, then completion.
     */
    static final class MaybeToObserver<R> extends AtomicReferenceDisposable<R> implements MaybeObserver<R> {
        private static final long serialVersionUID = 1L;

        Disposable upstream;

        MaybeToObserver(SimpleObserver<? super R> downstream) {
            super(downstream);
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onSuccess(R value) {
            success(value);
        }

        @Override
        public void onError(Throwable e) {
            error(e);
        }

        @Override
        public void onComplete() {
            complete();
        }

        @Override
        public void dispose() {
            super.dispose();
            upstream.dispose();
        }
    }
}
