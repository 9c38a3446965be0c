package unnamed;

import org.reactivestreams.Subscriber;

/**
 * An obfuscated name some operators use for {@link Flowable}: {@code 〇808} subscribes, {@code
 * OOoo0〇0} does the work.
 */
public abstract class O0O80O<T> extends Flowable<T> {
    @Override
    protected final void subscribeActual(Subscriber<? super T> s) {
        OOoo0〇0(s);
    }

    /** Does the work of subscribing for each operator. */
    protected abstract void OOoo0〇0(Subscriber<? super T> s);

    /** As {@link #subscribe}. */
    public final void 〇808(Subscriber<? super T> s) {
        subscribe(s);
    }
}
