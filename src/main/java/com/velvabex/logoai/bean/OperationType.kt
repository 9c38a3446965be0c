package com.velvabex.logoai.bean

/**
 * Each OperationRecord stores one of these alongside its ElementType.
 */
enum class OperationType {
    // 元素创建类
    ADD_TEXT,           // 添加文字
    ADD_IMAGE,          // 添加图片
    ADD_MATERIAL,       // 添加素材
    SET_BACKGROUND,     // 设置背景

    // 文字操作类
    EDIT_TEXT,          // 编辑文字内容
    MODIFY_TEXT_STYLE,  // 修改文字样式

    // 变换操作类
    MOVE_ELEMENT,       // 移动元素
    /**
     * Resize and scale are distinct constants; code matching types must handle both.
     */
    RESIZE_ELEMENT,     // 调整大小
    ROTATE_ELEMENT,     // 旋转元素
    SCALE_ELEMENT,      // 缩放元素

    // 图层操作类
    COPY_ELEMENT,       // 复制元素
    HIDE_ELEMENT,       // 隐藏元素
    SHOW_ELEMENT,       // 显示元素

    // 删除操作类
    DELETE_ELEMENT,     // 删除元素

    // 批量操作类
    BATCH_ADD_MATERIALS,  // 批量添加素材
    BATCH_ADD_IMAGES,     // 批量添加图片
    BATCH_TEXT_SESSION,   // 批量文本会话
    BATCH_OPERATION       // 批量操作
}
