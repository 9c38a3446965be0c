/*
 * Parcelable record of one edit on a canvas element, holding its operation and element types, a
 * timestamp, optional data snapshots, and optional child records grouped under a batchId.
 */
package com.velvabex.logoai.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only isVisible is mutable; every other field is fixed at creation.
 */
@Parcelize
data class OperationRecord(
    val id: String,                    // 操作记录ID
    val elementId: Int,                // 涉及的元素ID
    val operationType: OperationType,  // 操作类型
    val elementType: ElementType,      // 元素类型
    val timestamp: Long,               // 操作时间戳
    val description: String,           // 操作描述
    val elementData: String?,          // 元素数据快照
    val previousData: String? = null,  // 操作前数据
    var isVisible: Boolean = true,     // 记录是否可见
    val batchId: String? = null,       // 批量操作ID
    val childRecords: List<OperationRecord>? = null  // 子记录
) : Parcelable
