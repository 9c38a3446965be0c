/*
 * An immutable integer rectangle with value equality over its four edges, convertible to and from
 * android.graphics.Rect. Width is right minus left and height is bottom minus top, so reversed
 * edges give negative sizes.
 */
package unnamed

import android.graphics.Rect

class Bounds(val left: Int, val top: Int, val right: Int, val bottom: Int) {

    constructor(rect: Rect) : this(rect.left, rect.top, rect.right, rect.bottom)

    val width: Int
        get() = right - left

    val height: Int
        get() = bottom - top

    /**
     * Zero needs both sizes to be zero, while empty needs only one; bounds 0,0,5,0 have width 5
     * and height 0, so they are empty but not zero.
     */
    val isZero: Boolean
        get() = height == 0 && width == 0

    val isEmpty: Boolean
        get() = height == 0 || width == 0

    fun toRect(): Rect {
        return Rect(left, top, right, bottom)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        val that = other as Bounds

        if (left != that.left) return false
        if (top != that.top) return false
        if (right != that.right) return false
        return bottom == that.bottom
    }

    /**
     * Combines the same four edges that equals compares, so equal bounds always hash alike.
     */
    override fun hashCode(): Int {
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }

    override fun toString(): String {
        return "${Bounds::class.java.simpleName} { [$left,$top,$right,$bottom] }"
    }
}
