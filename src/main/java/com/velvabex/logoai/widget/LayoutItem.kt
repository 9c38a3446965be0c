package com.velvabex.logoai.widget

/**
 * Equality covers every field, index included, so same-looking items at different indices differ.
 */
data class LayoutItem(
    val index: Int, // 原始索引
    val type: String, // Tag
    val posX: Float,  // 坐标
    val posY: Float,
    val effWidth: Float,
    val effHeight: Float,
    val area: Float   // Default: The larger the more important
) {

    override fun toString(): String {
        return "Item(idx=$index, type=$type, x=${posX}, y=${posY}, wEff=${effWidth}, hEff=${effHeight}, area=${area})"
    }
}
