package unnamed

/**
 * Construct a new [SizedLruCache] whose size calculation, value creation and removal
 * notification are delegated to [sizeOf], [create] and [onEntryRemoved].
 *
 * @param maxSize the maximum size passed to the cache.
 * @param sizeOf returns the size of the entry for a key and value. The default implementation
 *     returns 1.
 * @param create computes a value for a key. The default implementation returns `null`.
 * @param onEntryRemoved called for entries that have been removed. The default implementation
 *     does nothing.
 */
public inline fun <K : Any, V : Any> sizedLruCache(
    maxSize: Int,
    crossinline sizeOf: (key: K, value: V) -> Int = { _, _ -> 1 },
    crossinline create: (key: K) -> V? = { null },
    crossinline onEntryRemoved: (evicted: Boolean, key: K, oldValue: V, newValue: V?) -> Unit =
        { _, _, _, _ -> },
): SizedLruCache<K, V> {
    // With the default sizeOf of 1, maxSize caps the entry count, so maxSize 100 holds 100
    // entries.
    return object : SizedLruCache<K, V>(maxSize) {

        /**
         * This calls the lambda parameter, not this member, so it does not recurse.
         */
        override fun create(key: K): V? = create(key)

        override fun entryRemoved(evicted: Boolean, key: K, oldValue: V, newValue: V?) =
            onEntryRemoved(evicted, key, oldValue, newValue)

        override fun sizeOf(key: K, value: V): Int = sizeOf(key, value)
    }
}
