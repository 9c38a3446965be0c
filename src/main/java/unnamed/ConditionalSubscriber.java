package unnamed;

/**
 * A subscriber that can say whether it took an item ({@link #tryOnNext}), so the upstream need not
 * count a dropped one as delivered.
 */
public interface ConditionalSubscriber<T> extends FlowableSubscriber<T> {
    boolean tryOnNext(T t);
}
