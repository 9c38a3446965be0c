package unnamed;

/**
 * Stands in for an upstream or a downstream that was let go: disposed, and ignoring what reaches
 * it.
 */
public enum EmptyComponent implements Disposable2, Observer<Object> {
    INSTANCE;

    /** An observer that ignores every signal. */
    @SuppressWarnings("unchecked")
    public static <T> Observer<T> asObserver() {
        return (Observer<T>) INSTANCE;
    }

    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }

    @Override
    public void onSubscribe(Disposable2 d) {
        d.dispose();
    }

    @Override
    public void onNext(Object t) {
    }

    @Override
    public void onError(Throwable e) {
        RxJavaPlugins.onError(e);
    }

    @Override
    public void onComplete() {
    }
}
