package unnamed;

import org.reactivestreams.Subscriber;

/**
 * An obfuscated name some operators use for {@link Flowable}: {@code 〇OO〇O〇} subscribes, {@code
 * o8oo80〇80} does the work.
 */
public abstract class O8oOu300788O<T> extends Flowable<T> {
    @Override
    protected final void subscribeActual(Subscriber<? super T> s) {
        o8oo80〇80(s);
    }

    /** Does the work of subscribing for each operator. */
    protected abstract void o8oo80〇80(Subscriber<? super T> s);

    /** As {@link #subscribe}. */
    public final void 〇OO〇O〇(Subscriber<? super T> s) {
        subscribe(s);
    }
}
