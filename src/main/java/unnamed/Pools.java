package unnamed;

/**
 * Object pools.
 */
public final class Pools {
    private Pools() {
    }

    /** Hands out pooled objects and takes them back. */
    public interface Pool<T> {

        /** A pooled object, or null when the pool is empty. */
        T acquire();

        /** Takes the object back; false when the pool is full. */
        boolean release(T element);
    }

    /** A pool of at most maxPoolSize objects. */
    public static class SimplePool<T> implements Pool<T> {
        private final Object[] pool;
        private int poolSize;

        public SimplePool(int maxPoolSize) {
            if (maxPoolSize <= 0) {
                throw new IllegalArgumentException("The max pool size must be > 0");
            }
            pool = new Object[maxPoolSize];
        }

        @Override
        @SuppressWarnings("unchecked")
        public T acquire() {
            if (poolSize > 0) {
                int lastPooledIndex = poolSize - 1;
                T instance = (T) pool[lastPooledIndex];
                pool[lastPooledIndex] = null;
                poolSize--;
                return instance;
            }
            return null;
        }

        @Override
        public boolean release(T element) {
            if (poolSize < pool.length) {
                pool[poolSize] = element;
                poolSize++;
                return true;
            }
            return false;
        }
    }
}
