package unnamed;

/**
 * A source without values; {@link #subscribe} hands each observer to {@link #subscribeActual}.
 */
public abstract class Completable2 implements CompletableSource {

    @Override
    public final void subscribe(Subscriber2 observer) {
        Preconditions2.requireNonNull(observer, "observer is null");
        subscribeActual(observer);
    }

    /** Does the work of {@link #subscribe} for each operator. */
    protected abstract void subscribeActual(Subscriber2 observer);
}
