/*
 * Reads typed Cursor columns as nullable values. Each function checks isNull on the column first
 * and returns null for SQL NULL; otherwise it calls the matching typed getter.
 */
package unnamed

import android.database.Cursor

fun Cursor.getIntOrNull(columnIndex: Int): Int? {
    return when {
        // The NULL case must be handled before the getter, because getInt and the other primitive
        // getters cannot return null.
        isNull(columnIndex) -> null
        else -> getInt(columnIndex)
    }
}

fun Cursor.getBlobOrNull(columnIndex: Int): ByteArray? {
    return when {
        isNull(columnIndex) -> null
        else -> getBlob(columnIndex)
    }
}

fun Cursor.getLongOrNull(columnIndex: Int): Long? {
    return when {
        isNull(columnIndex) -> null
        else -> getLong(columnIndex)
    }
}

fun Cursor.getShortOrNull(columnIndex: Int): Short? {
    return when {
        isNull(columnIndex) -> null
        else -> getShort(columnIndex)
    }
}

fun Cursor.getFloatOrNull(columnIndex: Int): Float? {
    return when {
        isNull(columnIndex) -> null
        else -> getFloat(columnIndex)
    }
}

fun Cursor.getDoubleOrNull(columnIndex: Int): Double? {
    return when {
        isNull(columnIndex) -> null
        else -> getDouble(columnIndex)
    }
}

fun Cursor.getStringOrNull(columnIndex: Int): String? {
    return when {
        isNull(columnIndex) -> null
        else -> getString(columnIndex)
    }
}
