/*
 * Holds an image element's source (URL or SVG text), its decoded Bitmap and a loading flag, on top
 * of AnimationParams geometry.
 */
package unnamed

import android.graphics.Bitmap

/**
 * Rotation defaults to 0 and opacity to 1; because bitmap and isLoading are constructor
 * properties, changing them changes equals and hashCode.
 */
data class ImageElement(
    val elementId: Int,
    var imageUrl: String? = null,
    var svgData: String? = null,
    private val elementX: Float,
    private val elementY: Float,
    private val elementWidth: Float,
    private val elementHeight: Float,
    private val elementRotation: Float = 0f,
    private val elementOpacity: Float = 1.0f,
    var bitmap: Bitmap? = null,
    var isLoading: Boolean = false
) : AnimationParams(elementId, elementX, elementY, elementWidth, elementHeight, elementRotation, elementOpacity) {
    /**
     * Always reports the fixed kind image.
     */
    override fun getDescription(): String = "image"
}
