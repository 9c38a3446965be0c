package unnamed;

/**
 * Tells, as one item, whether two observable sources emit equal items in the same order.
 */
public final class ObservableSequenceEqual<T> extends BufferSizes<Boolean> {
    final ObservableSource<? extends T> first;
    final ObservableSource<? extends T> second;
    final BiPredicate<? super T, ? super T> comparer;
    final int bufferSize;

    public ObservableSequenceEqual(ObservableSource<? extends T> first, ObservableSource<? extends T> second,
            BiPredicate<? super T, ? super T> comparer, int bufferSize) {
        this.first = first;
        this.second = second;
        this.comparer = comparer;
        this.bufferSize = bufferSize;
    }

    /**
     * Runs the comparison of {@link SequenceEqualSingle} and emits its one result, then completes.
     */
    @Override
    protected void subscribeActual(SimpleObserver<? super Boolean> observer) {
        new SequenceEqualSingle<T>(first, second, comparer, bufferSize).subscribe(new SingleObserver2<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {
                observer.onSubscribe(d);
            }

            @Override
            public void onSuccess(Boolean equal) {
                observer.onNext(equal);
                observer.onComplete();
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }
        });
    }
}
