package unnamed;

import org.reactivestreams.Subscriber;

/**
 * Access to the state of a queue-drain operation.
 *
 * @param <T> the input value type
 * @param <U> the value type accepted by the subscriber
 */
public interface QueueDrain2<T, U> {
    /**
     * State a drain loop queries; T is what is queued, U what the subscriber receives.
     */
    boolean cancelled();

    boolean done();

    boolean enter();

    /**
     * @param delta the value to add to the work counter
     * @return the resulting counter value
     */
    int leave(int delta);

    long requested();

    /**
     * @param number the number of emitted items
     * @return the resulting value
     */
    long produced(long number);

    Throwable error();

    /**
     * @param child the receiver of the value
     * @param v the value
     * @return whether the value was accepted
     */
    boolean accept(Subscriber<? super U> child, T v);
}
