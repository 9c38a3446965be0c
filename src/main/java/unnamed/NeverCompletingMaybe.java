package unnamed;

/**
 * A shared singleton Maybe whose subscription only delivers onSubscribe and sends no later signal.
 */
public final class NeverCompletingMaybe extends AbstractMaybe<Object> {

    public final static NeverCompletingMaybe INSTANCE = new NeverCompletingMaybe();

    @Override
    protected void subscribeActual(MaybeListener<? super Object> observer) {
        observer.onSubscribe(NoOpDisposable.NEVER);
    }
}
