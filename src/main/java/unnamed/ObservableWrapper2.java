/*
 * Subscribes the source once per downstream observer, wrapping that observer in
 * ObservableIdentity.IdentityObserver.
 */
package unnamed;

public final class ObservableWrapper2<T> extends AbstractSingleOperator<T, T> {
    public ObservableWrapper2(SingleSource2<T> source) {
        super(source);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new ObservableIdentity.IdentityObserver<T>(observer));
    }
}
