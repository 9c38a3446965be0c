package unnamed;

/**
 * A source of items for {@link SimpleObserver}s; {@link #subscribe} hands each one to {@link
 * #subscribeActual}.
 */
public abstract class BufferSizes<T> implements ObservableSource<T> {
    /** The size of the buffers operators prefetch into unless told otherwise. */
    public static int bufferSize() {
        return Flowable.bufferSize();
    }

    @Override
    public final void subscribe(SimpleObserver<? super T> observer) {
        Preconditions2.requireNonNull(observer, "observer is null");
        subscribeActual(observer);
    }

    /** Does the work of {@link #subscribe} for each operator. */
    protected abstract void subscribeActual(SimpleObserver<? super T> observer);
}
