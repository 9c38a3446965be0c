/*
 * Keeps an undo/redo history of editing operations in two lists used as stacks, with the newest
 * record at the end of each. addRecord pushes onto the undo stack and empties the redo stack. undo
 * and redo move the last record from one stack to the other and report it to a single optional
 * listener. Between beginBatch and commitBatch, new records are held in a pending list instead,
 * then pushed as one record that carries them as childRecords, so one undo returns the whole
 * group. Visibility flags on records already on the undo stack can be changed in place and read
 * back per element.
 */
package unnamed

import com.velvabex.logoai.bean.ElementType
import com.velvabex.logoai.bean.OperationRecord
import com.velvabex.logoai.bean.OperationType
import java.util.UUID

/**
 * 操作记录管理器
 * 负责管理操作记录的创建、撤销和重做
 * 使用观察者模式通知状态变化
 */
class OperationRecordManager {
    /**
     * 操作记录监听器
     */
    interface OperationRecordListener {
        /**
         * 状态变化时调用
         */
        fun onStateChanged()
        
        /**
         * 记录被添加时调用
         */
        fun onRecordAdded(record: OperationRecord)
        
        /**
         * 记录被撤销时调用
         */
        fun onRecordUndone(record: OperationRecord)
        
        /**
         * 记录被重做时调用
         */
        fun onRecordRedone(record: OperationRecord)

        /**
         * 批量操作被撤销时调用
         */
        fun onBatchUndone(batchRecord: OperationRecord)

        /**
         * 批量操作被重做时调用
         */
        fun onBatchRedone(batchRecord: OperationRecord)

        /**
         * 批量操作被提交时调用
         */
        fun onBatchCommitted(batchRecord: OperationRecord)
    }

    /**
     * 监听器
     */
    private var listener: OperationRecordListener? = null
    /**
     * Holds performed operations; its last element is the next one undo returns.
     */
    private val undoStack = mutableListOf<OperationRecord>()
    /**
     * Holds undone operations; a new record or a committed batch clears it, so redo only replays
     * an unbroken run of undos.
     */
    private val redoStack = mutableListOf<OperationRecord>()
    
    // 批量操作相关
    private var batchRecords: MutableList<OperationRecord>? = null
    /**
     * Set, together with batchRecords, only between beginBatch and commitBatch or cancelBatch; it
     * is also stamped onto each record created meanwhile.
     */
    private var batchId: String? = null

    /**
     * 设置监听器
     */
    fun setListener(listener: OperationRecordListener) {
        // Replaces any earlier listener, so only one is notified at a time.
        this.listener = listener
    }

    /**
     * 添加操作记录
     */
    fun addRecord(
        elementId: Int,
        operationType: OperationType,
        elementType: ElementType,
        description: String,
        oldData: String? = null,
        newData: String? = null
    ): OperationRecord {
        // Each record gets a fresh random id and the current batchId, which is null outside a
        // batch.
        val record = OperationRecord(
            id = UUID.randomUUID().toString(),
            elementId = elementId,
            operationType = operationType,
            elementType = elementType,
            timestamp = System.currentTimeMillis(),
            description = description,
            elementData = oldData,
            previousData = newData,
            isVisible = true,
            batchId = batchId
        )

        println("OperationRecordManager: 添加操作 - $description (元素ID: $elementId)")
        println("  当前撤销栈数量: ${undoStack.size}")
        println("  当前重做栈数量: ${redoStack.size}")
        println("  是否批量操作: ${batchRecords != null}")
        
        // Both fields must be set for batch mode, the same test as isBatching. A batched record is
        // still returned, but it does not reach the undo stack, clear the redo stack or notify the
        // listener until commitBatch.
        if (batchRecords != null && batchId != null) {
            // 批量操作模式，添加到批量记录中
            batchRecords?.add(record)
            println("  添加到批量操作中")
        } else {
            // 普通操作模式
            undoStack.add(record)
            // A new operation drops undone history: after undoing A and then adding B, redo has
            // nothing to replay.
            redoStack.clear() // 清空重做栈
            println("  添加完成 - 撤销栈: ${undoStack.size}")

            // 通知监听器记录已添加
            listener?.onRecordAdded(record)
            // 通知监听器状态已更改
            listener?.onStateChanged()
        }

        return record
    }

    /**
     * 开始批量操作
     */
    fun beginBatch(): String {
        // Calling beginBatch again while batching replaces the pending list, so records gathered
        // so far are dropped.
        batchId = UUID.randomUUID().toString()
        batchRecords = mutableListOf()
        return batchId!!
    }

    /**
     * 提交批量操作
     */
    fun commitBatch(batchOperationType: OperationType, description: String): OperationRecord? {
        // Copied into locals so the null checks smart-cast for the code below.
        val records = batchRecords
        val id = batchId
        // Committing with nothing pending, or without beginBatch, still leaves batch mode and
        // returns null without touching either stack.
        if (records == null || id == null || records.isEmpty()) {
            batchRecords = null
            batchId = null
            return null
        }

        // 创建批量操作记录
        val batchRecord = OperationRecord(
            id = UUID.randomUUID().toString(),
            elementId = -1, // 批量操作没有具体元素ID
            operationType = batchOperationType,
            elementType = ElementType.MATERIAL, // 默认类型
            timestamp = System.currentTimeMillis(),
            description = description,
            elementData = null,
            previousData = null,
            isVisible = true,
            batchId = id,
            childRecords = records.toList()
        )

        // 添加到撤销栈
        undoStack.add(batchRecord)
        // As in addRecord, committing a batch clears the redo history.
        redoStack.clear()

        // 清空批量操作状态
        batchRecords = null
        // After this reset, later addRecord calls go straight to the undo stack again.
        batchId = null

        // 通知监听器批量操作已提交
        listener?.onBatchCommitted(batchRecord)
        listener?.onStateChanged()

        // The batch record has elementId -1 and a copy of the pending records as childRecords;
        // undo and redo tell it apart from a plain record by childRecords being non-null.
        return batchRecord
    }

    /**
     * 撤销操作
     */
    fun undo(): OperationRecord? {
        println("OperationRecordManager: 尝试撤销操作")
        println("  撤销栈数量: ${undoStack.size}")
        println("  重做栈数量: ${redoStack.size}")
        
        if (undoStack.isEmpty()) {
            println("  撤销栈为空，无法撤销")
            return null
        }

        // Pops the newest record: with undo stack [A, B] and an empty redo stack, undo returns B
        // and leaves undo [A] and redo [B].
        val record = undoStack.removeAt(undoStack.size - 1)
        redoStack.add(record)

        println("  撤销操作: ${record.description} (元素ID: ${record.elementId})")
        println("  撤销后 - 撤销栈: ${undoStack.size}, 重做栈: ${redoStack.size}")

        // 检查是否是批量操作
        if (record.childRecords != null) {
            // The manager only moves the record; the listener must apply the reversal. Batch
            // records get onBatchUndone instead of onRecordUndone, and onStateChanged follows in
            // both cases.
            listener?.onBatchUndone(record)
        } else {
            // 通知监听器记录已撤销
            listener?.onRecordUndone(record)
        }
        // 通知监听器状态已更改
        listener?.onStateChanged()

        return record
    }

    /**
     * 重做操作
     */
    fun redo(): OperationRecord? {
        println("OperationRecordManager: 尝试重做操作")
        println("  撤销栈数量: ${undoStack.size}")
        println("  重做栈数量: ${redoStack.size}")
        
        if (redoStack.isEmpty()) {
            println("  重做栈为空，无法重做")
            return null
        }

        // Takes the most recently undone record, so redo replays in the reverse order of undo.
        val record = redoStack.removeAt(redoStack.size - 1)
        undoStack.add(record)

        println("  重做操作: ${record.description} (元素ID: ${record.elementId})")
        println("  重做后 - 撤销栈: ${undoStack.size}, 重做栈: ${redoStack.size}")

        // 检查是否是批量操作
        if (record.childRecords != null) {
            // Mirrors undo: batch records get onBatchRedone, plain ones onRecordRedone, then
            // onStateChanged.
            listener?.onBatchRedone(record)
        } else {
            // 通知监听器记录已重做
            listener?.onRecordRedone(record)
        }
        // 通知监听器状态已更改
        listener?.onStateChanged()

        return record
    }

    /**
     * 检查是否可以撤销
     */
    fun hasUndo(): Boolean = undoStack.isNotEmpty()

    /**
     * 检查是否可以重做
     */
    fun hasRedo(): Boolean = redoStack.isNotEmpty()

    /**
     * 获取撤销栈中的记录
     */
    fun getUndoRecords(): List<OperationRecord> = undoStack.toList()

    /**
     * 获取撤销栈数量
     */
    fun getUndoCount(): Int = undoStack.size

    /**
     * 获取重做栈数量
     */
    fun getRedoCount(): Int = redoStack.size

    /**
     * 检查元素是否可见（通过查找最新的操作记录）
     */
    fun isElementVisible(elementId: Int): Boolean {
        // 从撤销栈中查找该元素的最新记录
        val latestRecord = undoStack.findLast { it.elementId == elementId }
        // 如果找到记录，返回其可见性状态
        // 如果没有找到记录，默认为可见
        return latestRecord?.isVisible ?: true
    }

    /**
     * 设置元素可见性
     */
    fun setElementVisible(elementId: Int, visible: Boolean): Boolean {
        // 找到该元素可见性不同的记录并更新可见性
        var changed = false
        // Only top-level records on the undo stack are updated; the redo stack and records inside
        // a batch's childRecords are left as they are.
        undoStack.forEach { record ->
            if (record.elementId == elementId && record.isVisible != visible) {
                record.isVisible = visible
                changed = true
            }
        }
        // The listener hears about it only if some flag really changed, so setting the same
        // visibility twice is silent.
        if (changed) {
            // 通知监听器状态已更改
            listener?.onStateChanged()
        }
        return changed
    }

    /**
     * 根据elementId过滤操作记录
     */
    fun getRecordsForElement(elementId: Int): List<OperationRecord> {
        // Returns a new list of top-level undo-stack records, oldest first; batch records match
        // only when elementId is -1.
        return undoStack.filter { it.elementId == elementId }
    }

    /**
     * 删除与特定元素关联的所有操作记录
     */
    fun removeElementRecords(elementId: Int) {
        // 从撤销栈中移除该元素的所有记录
        undoStack.removeAll { it.elementId == elementId }
        
        // 从重做栈中移除该元素的所有记录
        redoStack.removeAll { it.elementId == elementId }
        
        // 通知监听器状态已更改
        listener?.onStateChanged()
    }

    /**
     * 切换元素可见性
     */
    fun toggleElementVisible(elementId: Int): Boolean {
        // 找到该元素的所有记录并切换可见性
        var toggled = false
        // Each matching record flips on its own, so records with mixed flags stay mixed rather
        // than all taking one value.
        undoStack.forEach { record ->
            if (record.elementId == elementId) {
                record.isVisible = !record.isVisible
                toggled = true
            }
        }
        if (toggled) {
            // 通知监听器状态已更改
            listener?.onStateChanged()
        }
        // False when the element has no record on the undo stack.
        return toggled
    }

    /**
     * 清空所有记录
     */
    fun clear() {
        println("OperationRecordManager: 清空所有记录")
        println("  清空前 - 撤销栈: ${undoStack.size}, 重做栈: ${redoStack.size}")
        // Logs up to ten frames of the current thread's stack trace to show what called clear.
        println("  调用堆栈:\n${Thread.currentThread().stackTrace.take(10).joinToString("\n") { "    ${it}" }}")
        
        // Only the stacks are emptied; a batch in progress stays open.
        undoStack.clear()
        redoStack.clear()

        // 通知监听器状态已更改
        listener?.onStateChanged()
        
        println("  清空完成")
    }

    /**
     * 检查是否在批量操作模式
     */
    fun isBatching(): Boolean = batchRecords != null && batchId != null

    /**
     * 取消批量操作
     */
    fun cancelBatch() {
        // Drops the pending records without adding anything to the stacks or notifying the
        // listener.
        batchRecords = null
        batchId = null
    }
}
