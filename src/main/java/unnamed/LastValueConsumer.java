/*
 * Keeps only the latest accepted Disposable2 in value, replacing any earlier one.
 */
package unnamed;

public final class LastValueConsumer implements Consumer3<Disposable2> {
    public Disposable2 value;

    @Override
    public void accept(Disposable2 disposable) {
        value = disposable;
    }
}
