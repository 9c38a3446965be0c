package unnamed;

public final class ObservableWrapper2<T> extends AbstractSingleOperator<T, T> {
    public ObservableWrapper2(ItemSource<T> source) {
        super(source);
    }

    @Override
    protected void subscribeActual(EventObserver<? super T> observer) {
        source.subscribe(new ObserverWrapper<>(observer));
    }
}
