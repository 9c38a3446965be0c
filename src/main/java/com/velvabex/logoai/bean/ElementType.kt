package com.velvabex.logoai.bean

/**
 * Kind of element an OperationRecord refers to, separate from its OperationType.
 */
enum class ElementType {
    TEXT,           // 文字
    IMAGE,          // 图片
    MATERIAL,       // 素材
    BACKGROUND      // 背景
}
