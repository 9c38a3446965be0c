package unnamed;

/**
 * A functional interface that has a {@code accept(long)} method and does not return any value.
 *
 */
@FunctionalInterface
public interface ThrowingLongConsumer {

    /**
     * Consume the given long value.
     *
     * @param t the value
     * @throws Throwable on error
     */
    void accept(long t)
            throws Throwable;

}
