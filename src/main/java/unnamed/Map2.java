package unnamed;

/**
 * The name some files use for androidx's SimpleArrayMap.
 */
public class Map2<K, V> extends androidx.collection.SimpleArrayMap<K, V> {
}
