package com.velvabex.logoai.aiui.activity

import android.graphics.Paint
import android.util.Log
import android.view.View
import com.velvabex.logoai.base.BaseMvpActivity
import com.velvabex.logoai.bean.ElementType
import com.velvabex.logoai.bean.OperationRecord
import com.velvabex.logoai.bean.OperationType
import com.velvabex.logoai.widget.EditableCanvasView
import java.io.File
import org.json.JSONObject
import unnamed.CanvasEditPresenter
import unnamed.HistoryAdapter
import unnamed.ImageElement
import unnamed.OperationRecordManager
import unnamed.TextElement
import unnamed.VerticalPosition

class CanvasEditActivity() : BaseMvpActivity<CanvasEditPresenter>() {


    private lateinit var operationManager: OperationRecordManager

    private var isModified = false

    //历史列表
    private val operationRecords: MutableList<OperationRecord> = ArrayList()
    private lateinit var historyAdapter: HistoryAdapter

    companion object {
        const val REQUEST_CAMERA = 0x43
        const val REQUEST_CODE = 0x44


    }



    /**
     * 更新元素数据（用于更新操作）
     */
    private fun updateElementFromData(elementId: Int, elementType: ElementType, data: String) {

        // 首先确保元素存在
        val existingElement = binding.canvasView.findElementById(elementId)
        // A missing element, for example one removed by another undo step, is rebuilt from the
        // same data rather than updated.
        if (existingElement == null) {
            // 如果元素不存在，则重新添加
            addElementFromData(elementId, elementType, data)
            return
        }

        // Any missing key, bad enum name or type mismatch below throws. The catch then falls back
        // to re-adding the element from the same data.
        try {
            val element = JSONObject(data)

            // 更新通用属性（保持元素ID不变，避免创建新元素）
            existingElement.setStartX(element.getDouble("x").toFloat())
            existingElement.setScaleX(element.getDouble("y").toFloat())
            existingElement.setScaleY(element.getDouble("width").toFloat())
            existingElement.setAlpha(element.getDouble("height").toFloat())
            existingElement.setRotation(element.getDouble("rotation").toFloat())
            existingElement.setOffsetX(element.getDouble("opacity").toFloat())
            // Older data without "isVisible" is treated as visible.
            val isVisible = if (element.has("isVisible")) element.getBoolean("isVisible") else true
            existingElement.setEnabledState(isVisible)

            // 根据元素类型恢复特定属性
            when (elementType) {
                ElementType.TEXT -> {
                    val textElement = existingElement as? TextElement
                    if (textElement != null) {
                        textElement.setText(element.getString("text"))
                        textElement.setTextColor(element.getInt("textColor"))

                        // 获取字体名称
                        val typefaceName = if (element.has("typefaceName")) {
                            val name = element.getString("typefaceName")
                            if (name.isNotEmpty()) name else null
                        } else null
                        textElement.setTypefaceName(typefaceName)

                        textElement.typefaceStyle = element.getInt("typefaceStyle")
                        textElement.isUnderline = element.getBoolean("underline")
                        textElement.isStrikeThrough = element.getBoolean("strikeThrough")
                        textElement.setTextSize(element.getDouble("textSize").toFloat())
                        textElement.setLetterSpacing(element.getDouble("letterSpacing").toFloat())
                        textElement.setLineSpacingMultiplier(element.getDouble("lineSpacingMultiplier").toFloat())

                        // 恢复竖排、描边、对齐属性
                        if (element.has("vertical")) {
                            textElement.isVertical = element.getBoolean("vertical")
                        }
                        if (element.has("strokeColor")) {
                            val sc = element.getInt("strokeColor")
                            // A stored colour of 0 means no stroke, so it is passed on as null.
                            textElement.setStrokeColor(if (sc != 0) sc else null)
                        }
                        if (element.has("strokeWidth")) {
                            textElement.setStrokeWidth(element.getDouble("strokeWidth").toFloat())
                        }
                        if (element.has("textAlign")) {
                            // valueOf needs the exact enum constant name. Any other string throws
                            // and ends in the re-add fallback.
                            textElement.setTextAlign(Paint.Align.valueOf(element.getString("textAlign")))
                        }
                        if (element.has("verticalAlign")) {
                            textElement.setVerticalAlign(VerticalPosition.valueOf(
                                element.getString("verticalAlign")))
                        }

                        // 所有属性恢复后输出当前尺寸与位置
                        Log.d("CanvasEditActivity", "updateElementFromData - 文字元素已恢复所有属性，使用保存的精确尺寸: width=${textElement.elementWidth}, height=${textElement.elementHeight}, x=${textElement.elementX}, y=${textElement.elementY}")
                    }
                }
                ElementType.IMAGE, ElementType.MATERIAL -> {
                    val imageElement = existingElement as? ImageElement
                    if (imageElement != null) {
                        if (element.has("imageUrl")) {
                            imageElement.setImageUrl(element.getString("imageUrl"))
                        }
                        if (element.has("svgData")) {
                            imageElement.setSvgData(element.getString("svgData"))
                        }
                    }
                }
                ElementType.BACKGROUND -> {
                    val backgroundPath = element.getString("backgroundPath")
                    // Only http and https paths are loaded as URLs. Every other path is opened as
                    // a local file.
                    if (backgroundPath.startsWith("http://") || backgroundPath.startsWith("https://")) {
                        binding.canvasView.setBackground(backgroundPath)
                    } else {
                        val file = File(backgroundPath)
                        binding.canvasView.setBackground(file)
                    }
                }
            }

            // 强制刷新画布
            binding.canvasView.invalidate()

            //当前是选中状态,更新编辑控件状态
            if (elementType == ElementType.TEXT && binding.deleteButton.visibility == View.VISIBLE) {
                val element = binding.canvasView.findElementById(elementId)
                if (element != null) {
                    val selectedElement = binding.canvasView.getSelectedElement()
                    if (selectedElement != null && selectedElement.index == elementId) {
                        updateEditControls()
                    }
                }
            }
        } catch (e: Exception) {
            // The re-add uses the same data that just failed, so it can fail again on the same
            // key.
            Log.e("CanvasEditActivity", "更新元素失败: ${e.message}")
            // 如果更新失败，尝试重新添加
            addElementFromData(elementId, elementType, data)
        }
    }

    /**
     * 切换选中文字元素的粗体样式
     */
    private fun toggleSelectedTextBold(view: View) {
        val textElement = binding.canvasView.getSelectedElement() as? TextElement ?: return
        // Bit 1 of the style is the bold flag (Typeface.BOLD). The call sets the opposite state.
        val isBold = (textElement.typefaceStyle and 1) != 0
        binding.canvasView.applyTextStyle(!isBold)
        updateEditControls()
    }

    /**
     * This creates operationManager, so it must run before any record is added or undone.
     */
    private fun setupListeners() {
        // 初始化操作记录管理器
        operationManager = OperationRecordManager()


        // 设置操作记录监听器
        operationManager.setListener(object : OperationRecordManager.OperationRecordListener {
            override fun onRecordAdded(record: OperationRecord) {
                onOperationChanged()
                //更新撤销状态
                refreshUndoState()
            }

            // An undo applies the stored record and a redo restores its element. Both paths
            // refresh the undo state afterwards.
            override fun onRecordUndone(record: OperationRecord) {
                //执行单条撤销
                applyOperationRecord(record)
                //更新撤销状态
                refreshUndoState()
            }

            override fun onRecordRedone(record: OperationRecord) {
                //执行单条重做
                restoreRecordElement(record)
                //更新撤销状态
                refreshUndoState()
            }

            override fun onBatchUndone(batchRecord: OperationRecord) {
                //执行批量撤销
                dispatchBatchOperation(batchRecord)
                //更新撤销状态
                refreshUndoState()
            }

            override fun onBatchRedone(batchRecord: OperationRecord) {
                //执行批量重做
                dispatchRecord(batchRecord)
                //更新撤销状态
                refreshUndoState()
            }

            override fun onBatchCommitted(batchRecord: OperationRecord) {
                onOperationChanged()
                //更新撤销状态
                refreshUndoState()
            }

            override fun onStateChanged() {
                onOperationChanged()
                //更新撤销状态
                refreshUndoState()
            }
        })

        // 画布元素点击、移动、缩放监听
        binding.canvasView.setOnElementOperationListener(object : EditableCanvasView.ElementListener {

            override fun onElementSelected(elementId: Int, elementType: ElementType, elementData: String) {
                operationManager.addRecord(
                    elementId, OperationType.COPY_ELEMENT, elementType,
                    "复制元素", elementData
                )
                onOperationChanged()
                //更新撤销状态
                refreshUndoState()
            }

            override fun onElementStyleChanged(elementId: Int, elementType: ElementType, currentData: String, previousData: String) {
                operationManager.addRecord(elementId, OperationType.SCALE_ELEMENT, elementType,
                    "放大元素", currentData, previousData)
                onOperationChanged()
                //更新撤销状态
                refreshUndoState()
            }

            override fun onElementToggled(elementId: Int, elementType: ElementType, startNot: Boolean, endNot: Boolean) {
                // Operation type and label follow the starting state. Both states are stored as
                // "true"/"false" strings.
                val opType = if (startNot) OperationType.SHOW_ELEMENT else OperationType.HIDE_ELEMENT
                val startDesc = if (startNot) "显示元素" else "隐藏元素"
                operationManager.addRecord(elementId, opType, elementType, startDesc,startNot.toString(), endNot.toString())
                onOperationChanged()
                //更新撤销状态
                refreshUndoState()
            }

            override fun onElementContentChanged(elementId: Int, elementType: ElementType, initialData: String) {

            // 记录移动开始时的元素数据；若该元素已被跟踪，同步更新其暂存数据
            elementMoveInitialData = initialData
            // Data for a tracked pending text element is replaced with this newer snapshot. That
            // keeps the later confirmation up to date.
            val pendingText = PendingTextState
            if (pendingText.isTracked(elementId)) {
                pendingText.putText(elementId, initialData)
            }
            }

            override fun onElementMoved(elementId: Int, elementType: ElementType, finalData: String) {

            // Moves of pending text elements are not recorded here, because they are recorded once
            // on confirmation.
            if (!PendingTextState.isTracked(elementId)) {
                // A move may arrive before any start snapshot was stored. In that case there is no
                // "before" state and nothing is recorded.
                if (this@CanvasEditActivity::elementMoveInitialData.isInitialized) {
                    // A gesture that ends where it started adds no history entry.
                    if (elementMoveInitialData != finalData) {
                        recordElementMove(elementId, elementType, elementMoveInitialData, finalData)
                    }
                }
            } else {
                android.util.Log.d(
                    "CanvasEditActivity",
                    "临时元素 $elementId 移动，等待确认时统一记录"
                )
            }

            }

            override fun onElementUpdated(elementId: Int, elementType: ElementType, currentData: String, previousData: String) {

                operationManager.addRecord(
                    elementId, OperationType.ROTATE_ELEMENT, elementType,
                    "旋转元素", currentData, previousData
                )
                onOperationChanged()
                //更新撤销状态
                refreshUndoState()

            }
        })

        // 历史项点击选中 / 删除按钮
        historyAdapter = HistoryAdapter(operationRecords)
        // History actions work through the record's element id. Select and delete therefore affect
        // whichever element currently has that id.
        historyAdapter.setListener(object : HistoryAdapter.OnHistoryActionListener {
            override fun onSelect(record: OperationRecord, pos: Int) {
                binding.canvasView.selectElementById(record.elementId)
            }

            override fun onDelete(record: OperationRecord, pos: Int) {
                deleteElementById(record.elementId)
            }
        })
    }

    /**
     * 解析图片元素数据
     */
    private fun parseImageElement(elementId: Int, elementData: String): ImageElement? {
        // Returns null instead of throwing when the JSON is malformed or lacks a required key. The
        // failure is only logged.
        return try {
            val json = JSONObject(elementData)
            // The element id is read from the JSON, not from the elementId parameter.
            val imageElement = ImageElement(
                json.getInt("id"),
                if (json.has("imageUrl")) json.getString("imageUrl") else null,
                if (json.has("svgData")) json.getString("svgData") else null,
                json.getDouble("x").toFloat(),
                json.getDouble("y").toFloat(),
                json.getDouble("width").toFloat(),
                json.getDouble("height").toFloat(),
                json.getDouble("rotation").toFloat(),
                json.getDouble("opacity").toFloat()
            ).apply {
                // Visibility defaults to true when the key is absent, matching the update path.
                setEnabledState(if (json.has("isVisible")) json.getBoolean("isVisible") else true)
            }
            imageElement
        } catch (e: Exception) {
            Log.e("CanvasEditActivity", "反序列化图片元素失败: ${e.message}")
            null
        }
    }
}
