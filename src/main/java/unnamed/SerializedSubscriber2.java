package unnamed;

import org.reactivestreams.Subscriber;

/**
 * The name some operators use for {@link SerializedSubscriber}.
 */
public final class SerializedSubscriber2<T> extends SerializedSubscriber<T> {
    public SerializedSubscriber2(Subscriber<? super T> downstream) {
        super(downstream);
    }
}
