/*
 * Builds an Android ContentValues from key-value pairs, sending each value to the put overload for
 * its runtime type; a repeated key keeps its last value.
 */
package unnamed

import android.content.ContentValues

fun contentValuesOf(vararg pairs: Pair<String, Any?>): ContentValues {
    return ContentValues(pairs.size).apply {
        for ((key, value) in pairs) {
            when (value) {
                is String -> put(key, value)
                is Int -> put(key, value)
                is Long -> put(key, value)
                is Boolean -> put(key, value)
                is Float -> put(key, value)
                is Double -> put(key, value)
                is ByteArray -> put(key, value)
                is Short -> put(key, value)
                is Byte -> put(key, value)
                // Null becomes an explicit null entry; any other type throws
                // IllegalArgumentException naming its class and the key.
                null -> putNull(key)
                else -> throw IllegalArgumentException(
                        "Illegal value type ${value::class.java.canonicalName} for key \"$key\"")
            }
        }
    }
}
