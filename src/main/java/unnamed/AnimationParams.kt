/*
 * Abstract holder of per-item animation values and hidden/enabled flags; subclasses supply
 * getDescription.
 */
package unnamed

abstract class AnimationParams(
    var index: Int,
    var startX: Float,
    var scaleX: Float,
    var scaleY: Float,
    var alpha: Float,
    var rotation: Float = 0f,
    var offsetX: Float = 1f,
) {
    var hidden = false
    var enabled = true
    fun setEnabledState(state: Boolean) {
        enabled = state
    }

    abstract fun getDescription(): String
}
