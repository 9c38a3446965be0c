package unnamed;

/**
 * A {@link Map2} that takes another {@link Map2} in {@link #putAll}.
 */
public class ArrayMap<K, V> extends Map2<K, V> {

    public void putAll(Map2<? extends K, ? extends V> map) {
        super.putAll(map);
    }
}
