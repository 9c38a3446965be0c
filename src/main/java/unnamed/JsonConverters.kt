/*
 * Turns a Gson tree into plain Kotlin values by recursion: objects become maps in entry order,
 * arrays become lists, JSON null becomes null, strings and booleans stay as they are, and numbers
 * go through normalizeNumber.
 */
package unnamed

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.internal.LazilyParsedNumber
import java.math.BigDecimal
import java.math.BigInteger

fun JsonObject.toMap(): Map<String, Any?> {
    return entrySet().associate { (key, value) -> key to value.toValue() }
}

fun JsonElement.toValue(): Any? {
    return when (this) {
        is JsonObject -> toMap()
        is JsonArray -> toList()
        is JsonPrimitive -> toPrimitiveValue()
        else -> null
    }
}

fun JsonArray.toList(): List<Any?> {
    return map { it.toValue() }
}

fun JsonPrimitive.toPrimitiveValue(): Any {
    return when {
        isNumber -> asNumber.normalizeNumber()
        isBoolean -> asBoolean
        else -> asString
    }
}

/**
 * Only Gson's lazily parsed numbers are changed: text with a dot becomes a Double if it prints
 * back unchanged, else a BigDecimal, so "1.10" keeps its zero; other text becomes a Long, else a
 * BigInteger, else a BigDecimal.
 */
fun Number.normalizeNumber(): Number {
    if (this !is LazilyParsedNumber) return this

    val asText = toString()
    if (asText.contains(".")) {
        val asDouble = toDouble()
        return if (asDouble.toString() == asText) asDouble else BigDecimal(asText)
    }

    val asLong = toLong()
    return if (asLong.toString() == asText) asLong else asText.toBigIntegerOrNull() ?: BigDecimal(asText)
}
