/*
 * Holds a navigation destination id with optional NavOptions and an argument Bundle, and gives it
 * value equality. equals and hashCode compare resId, navOptions and the Bundle entries by value,
 * while toString prints only the hex id and the options.
 */
package unnamed

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavOptions

public class NavAction @JvmOverloads constructor(
    @IdRes
    public val resId: Int,
    public var navOptions: NavOptions? = null,
    public var args: Bundle? = null
) {

    override fun equals(
        other: Any?
    ): Boolean {
        if (this === other) return true
        if (other !is NavAction) return false
        if (resId != other.resId || navOptions != other.navOptions) {
            return false
        }
        // Bundles are compared by their entries, a missing bundle never matches a present one
        return (args == other.args || args?.size() == other.args?.size() && args?.keySet()?.all { key ->
            args?.get(key) == other.args?.get(key)
        } == true)
    }

    /**
     * Each argument value is folded in as result times 31 plus its hash, with null values counting
     * 0, and keys themselves are not hashed. For example, resId 5 with no options and no args
     * gives 31*5 = 155.
     */
    override fun hashCode(): Int {
        var result = resId.hashCode()
        result = 31 * result + (navOptions?.hashCode() ?: 0)
        args?.keySet()?.forEach { key ->
            result = 31 * result
            val arg = args?.get(key)
            val argHash = arg?.hashCode() ?: 0
            result += argHash
        }
        return result
    }

    /**
     * Args never appear in the output; resId 255 prints as NavAction(0xff).
     */
    override fun toString() = buildString {
        append(NavAction::class.java.simpleName)
        append("(0x")
        append(Integer.toHexString(resId))
        append(")")
        if (navOptions != null) {
            append(" navOptions=")
            append(navOptions)
        }
    }
}
