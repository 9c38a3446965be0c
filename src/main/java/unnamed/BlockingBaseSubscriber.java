package unnamed;

/**
 * The name some subscribers use for {@link BlockingGetSubscriber}.
 */
public abstract class BlockingBaseSubscriber<T> extends BlockingGetSubscriber<T> {
}
