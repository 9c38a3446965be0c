/*
 * Holds the styling of one text element: font, size, colour, alignment, spacing, decoration,
 * stroke and vertical layout, all mutable after creation. Its position, size, rotation and opacity
 * go to the AnimationParams constructor.
 */
package unnamed

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * private geometry ones.
 */
data class TextElement(
	val elementId: Int,
	var textContent: String,
	private var elementX: Float, // Koordinait X
	private var elementY: Float, // Koordinait Y
	private var elementWidth: Float, // Šìøka elementa
	private var elementHeight: Float, // Visina elementa
	private var elementRotation: Float = 0f,
	private var elementOpacity: Float = 1f, // Providnost
	var textSize: Float = 48f,
	var textColor: Int = Color.BLACK,
	var typefaceName: String? = null, // Ime fonta
	var typefaceStyle: Int = Typeface.NORMAL, // Stil fonta (Bold, Italic)
	var textAlign: Paint.Align = Paint.Align.LEFT,
	var underline: Boolean = false,
	var letterSpacing: Float = 0f,
	var lineSpacingMultiplier: Float = 1.0f,
	var strikeThrough: Boolean = false,
	var verticalAlign: VerticalPosition = VerticalPosition.TOP,
	var vertical: Boolean = false,
	var strokeColor: Int? = null,
	var strokeWidth: Float = 0f,
) : AnimationParams(
	elementId,
	elementX,
	elementY,
	elementWidth,
	elementHeight,
	elementRotation,
	elementOpacity
) {
	/**
	 * Returns the fixed kind tag "text" for this element.
	 */
	override fun getDescription(): String {
		return "text"
	}
}
