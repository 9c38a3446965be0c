package unnamed;

/**
 * Something that can be cancelled; cancelling may throw.
 */
public interface Subscription2 {
    void cancel() throws Exception;
}
