package unnamed;

/**
 * A {@link androidx.collection.LruCache} of the given maximum size.
 */
public class SizedLruCache<K, V> extends androidx.collection.LruCache<K, V> {
    public SizedLruCache(int maxSize) {
        super(maxSize);
    }
}
