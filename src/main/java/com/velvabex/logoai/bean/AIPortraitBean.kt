/*
 * Serializable portrait tree node whose optional list holds child nodes of the same type.
 */
package com.velvabex.logoai.bean

import java.io.Serializable

data class AIPortraitBean(
    val id: Int,
    val name: String,
    val coverurl: String,
    val iscat: Int,
    val templateid: String,
    val pid: Int,
    val list: List<AIPortraitBean>? = null  // 可空类型,支持递归嵌套
): Serializable
