/*
 * Reuses pooled instances. acquire takes one from the queue or creates one with newInstance, and
 * release keeps at most 20 returned items, dropping any beyond that.
 */
package unnamed;

import java.util.Queue;

abstract class ObjectPool<T extends Poolable> {
    private static final int MAX_POOL_SIZE = 20;
    private final Queue<T> pool = QueueUtils.createQueue(MAX_POOL_SIZE);

    T acquire() {
        T item = pool.poll();
        if (item == null) {
            return newInstance();
        }
        return item;
    }

    public void release(final T item) {
        if (pool.size() < MAX_POOL_SIZE) {
            pool.offer(item);
        }
    }

    abstract T newInstance();
}
