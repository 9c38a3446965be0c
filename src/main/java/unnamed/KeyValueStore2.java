/*
 * Minimal map-like contract; get accepts any Object key, as Map.get does.
 */
package unnamed;

public interface KeyValueStore2<K, V> {

        V get(Object key);

        V put(K key, V value);

        V putIfAbsent(K key, V value);

        void clear();

        int size();

}
