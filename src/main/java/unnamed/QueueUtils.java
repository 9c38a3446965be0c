package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Makes the queues that pools keep their idle items in.
 */
public final class QueueUtils {

    private QueueUtils() {
    }

    /** A new empty FIFO queue sized for capacity items. */
    public static <T> Queue<T> createQueue(int capacity) {
        return new ArrayDeque<>(capacity);
    }
}
