package unnamed;

/**
 * A source without values; {@link #subscribe} hands each observer to the {@link #processItem}.
 */
public abstract class ObservableBase implements CompletableSource {
    @Override
    public final void subscribe(Subscriber2 observer) {
        Preconditions2.requireNonNull(observer, "observer is null");
        processItem(observer);
    }

    /** Does the work of {@link #subscribe} for each operator. */
    protected abstract void processItem(Subscriber2 observer);
}
