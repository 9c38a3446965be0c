/*
 * Keeps the hash code computed by ArrayMap in a field and resets it to zero in each overridden
 * mutating method (put, putAll, setValueAt, removeAt, clear), so the next hashCode call recomputes
 * it.
 */
package unnamed;

/**
 * An implementation of {@code Map} that memoizes the hash code.
 */
public final class HashCodeCachingMap<K, V> extends ArrayMap<K, V> {

    private int cachedHashCode;

    @Override
    public V setValueAt(int index, V value) {
        cachedHashCode = 0;
        return super.setValueAt(index, value);
    }

    @Override
    public void clear() {
        cachedHashCode = 0;
        super.clear();
    }

    @Override
    public int hashCode() {
        // Zero doubles as the not-yet-computed marker, so a map whose real hash is 0 recomputes it
        // on every call.
        if (this.cachedHashCode == 0) {
            this.cachedHashCode = super.hashCode();
        }
        return this.cachedHashCode;
    }

    @Override
    public void putAll(Map2<? extends K, ? extends V> map) {
        cachedHashCode = 0;
        super.putAll(map);
    }

    @Override
    public V put(K key, V value) {
        cachedHashCode = 0;
        return super.put(key, value);
    }

    @Override
    public V removeAt(int index) {
        cachedHashCode = 0;
        return super.removeAt(index);
    }
}
