/*
 * Picks one of two Int values from a dark flag, where each factory fixes a mode code and a
 * dark-mode detector. resolve returns 0 for mode 0 and otherwise delegates to pick; the stored
 * detector is not consulted by resolve or pick.
 */
package unnamed

import android.content.res.Configuration
import android.content.res.Resources

/**
 * 根据当前深色模式决策的选择器。
 */
class DarkModeSelector private constructor(
	private val dayValue: Int,
	val darkValue: Int,
	val mode: Int,
	val detectDarkMode: (Resources) -> Boolean
) {
	companion object {
		@JvmStatic
		fun ofDayNight(
			dayValue: Int,
			darkValue: Int
		): DarkModeSelector = ofDetector(dayValue, darkValue)

		@JvmStatic
		fun ofSingle(value: Int): DarkModeSelector =
			DarkModeSelector(value, value, 2, { _ -> true })

		@JvmStatic
		fun ofFixed(
			dayValue: Int,
			darkValue: Int
		): DarkModeSelector =
			DarkModeSelector(dayValue, darkValue, 1, { _ -> false })

		/**
		 * The default detector masks uiMode with UI_MODE_NIGHT_MASK and reports dark only for
		 * UI_MODE_NIGHT_YES. Here the mode is 0.
		 */
		@JvmStatic
		fun ofDetector(
			dayValue: Int,
			darkValue: Int,
			detectDarkMode: (Resources) -> Boolean = { resources ->
				val mode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
				mode == Configuration.UI_MODE_NIGHT_YES
			}
		): DarkModeSelector =
			DarkModeSelector(dayValue, darkValue, 0, detectDarkMode)
	}

	/**
	 * For example, ofFixed(10, 20).resolve(true) gives 20, but ofDayNight(10, 20).resolve(true)
	 * gives 0.
	 */
	fun resolve(dark: Boolean): Int {
		return when (mode) {
			0 -> 0 // 模式 0 时不给出值
			else -> pick(dark)
		}
	}

	fun pick(dark: Boolean): Int = if (dark) darkValue else dayValue
}
