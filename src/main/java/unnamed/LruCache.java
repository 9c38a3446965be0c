/*
 * Keeps a size-bounded key-value cache that evicts the least recently accessed entry. It uses a
 * LinkedHashMap in access order that drops its eldest entry once its size passes the capacity.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache<K, V> {

    static final class BoundedLinkedMap<K, V> extends LinkedHashMap<K, V> {
        final int capacity;

        public BoundedLinkedMap(int initialCapacity) {
            // The third argument true orders entries by access rather than insertion, so get moves
            // a key to the newest end.
            super(initialCapacity, 0.8f, true);
            this.capacity = initialCapacity;
        }

        @Override
        public boolean removeEldestEntry(Map.Entry<K, V> eldest) {
            // LinkedHashMap checks this after each insert; with capacity 2, putting a third
            // distinct key removes the entry touched longest ago.
            return size() > this.capacity;
        }
    }

    final BoundedLinkedMap<K, V> map;
    final int maxSize;

    public LruCache(int maxSize) {
        this.map = new BoundedLinkedMap<>(maxSize);
        this.maxSize = maxSize;
    }

    public void put(K key, V value) {
        this.map.put(key, value);
    }

    public V get(K key) {
        return this.map.get(key);
    }

}
