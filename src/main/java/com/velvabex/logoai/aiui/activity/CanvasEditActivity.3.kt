package com.velvabex.logoai.aiui.activity

import android.content.Intent
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import com.dmcbig.mediapicker.PickerActivity
import com.velvabex.logoai.base.BaseMvpActivity
import com.velvabex.logoai.bean.ElementType
import com.velvabex.logoai.bean.OperationType
import com.velvabex.logoai.network.bean.CategaryBean
import org.json.JSONObject
import unnamed.OperationRecordManager
import unnamed.TemplateCategoryLoader
import unnamed.TextElement
import unnamed.ValueSink2
import unnamed.pickWithManageStorage

class CanvasEditActivity : BaseMvpActivity<TemplateCategoryLoader>() {

    private lateinit var operationManager: OperationRecordManager

    private var galleryPermissionRequested = false
    private lateinit var galleryPermissionLauncher: ValueSink2<String>

    // Id of the text element created during the current edit; null when an existing text is edited
    private var editingElementId: Int? = null

    // Snapshot of the text element taken before editing, used as the undo state
    private var dragState: TextSnapshot? = null

    private var currentResultId = 0
    private var parentPosition = -1



    // 分类列表
    private lateinit var categories: List<CategaryBean>



    private lateinit var colorPalette: List<Int>

    private lateinit var fontCategories: List<FontItem>


    private lateinit var lazyShapeStyles: Lazy<StyleAdapter>


    private fun onUndoClick(activity: CanvasEditActivity, view: View) {
        // Undo is blocked while any text is pending or being edited, so undo cannot act on an
        // element that has no record yet.
        if (PendingTextState.allIds.isNotEmpty() || PendingTextState.editingText != null) {
            Toast.makeText(activity, "请先确认或取消当前操作", Toast.LENGTH_SHORT).show()
            return
        }
        Log.d("CanvasEditActivity", "撤销按钮点击 - 当前操作数量: " + activity.operationManager.undoRecords.size)
        Log.d("CanvasEditActivity", "撤销按钮点击 - 可撤销数量: " + activity.operationManager.undoCount)
        Log.d("CanvasEditActivity", "撤销按钮点击 - 可重做数量: " + activity.operationManager.redoCount)
        Log.d("CanvasEditActivity", "撤销按钮点击 - 当前操作列表:")
        for (typeValue in activity.operationManager.undoRecords.withIndex()) {
            var i = typeValue.index
            var record = typeValue.value
            Log.d(
                "CanvasEditActivity",
                "  [" + i + "] " + record.operationType.name + ": " + record.description + " (元素ID: " + record.elementId + ")"
            )
        }
        // undo() returns null when there is nothing to undo. The logs before and after show the
        // stacks on each side of the step.
        var record2 = activity.operationManager.undo()
        if (record2 == null) {
            Log.d("CanvasEditActivity", "撤销按钮点击 - 没有可撤销的操作")
            Toast.makeText(activity, "没有可撤销的操作", Toast.LENGTH_SHORT).show()
            return
        }
        Log.d(
            "CanvasEditActivity",
            "撤销按钮点击 - 撤销了操作: " + record2.operationType.name + ": " + record2.description
        )
        Log.d("CanvasEditActivity", "撤销后操作数量: " + activity.operationManager.undoRecords.size)
        Log.d("CanvasEditActivity", "撤销后可撤销数量: " + activity.operationManager.undoCount)
        Log.d("CanvasEditActivity", "撤销后可重做数量: " + activity.operationManager.redoCount)
    }


    private fun showResultPanel(activity: CanvasEditActivity, view: View) {
        activity.binding.editPanel.visibility = View.GONE
        activity.binding.toolsPanel.visibility = View.VISIBLE
        activity.binding.bottomBar.visibility = View.VISIBLE

        // The tools are restored for the current result rather than reset to 0.
        activity.setToolsStatus(activity.currentResultId)
    }


    /**
     * The adapter is built on first access through the Lazy.
     */
    private val styleAdapter: StyleAdapter
        get() = lazyShapeStyles.value


    private fun onConfirmEdit(activity: CanvasEditActivity, view: View) {
        // An open batch is cancelled rather than committed, so no partial batch reaches the undo
        // history.
        if (activity.operationManager.isBatching) {
            activity.operationManager.cancelBatch()
        }
        // Pending items are removed from the canvas before the id list is cleared. Clearing first
        // would leave them on the canvas with no ids to find them by.
        for (id in PendingTextState.pendingIds) {
            activity.binding.canvasView.removeItem(id.toInt())
        }
        PendingTextState.clearPendingIds()
        activity.adapter.clearSelection()
        activity.binding.textPanel.visibility = View.GONE
        activity.setToolsStatus(0)
        activity.updateUndoRedoButtons()
    }


    private fun adjustPanelPadding(activity: CanvasEditActivity) {
        var height = activity.binding.bottomBar.height
        // Height is 0 before the bottom bar is laid out, and then the padding is left unchanged.
        if (height > 0) {
            for (view in arrayOf<View>(
                activity.binding.colorPanel,
                activity.binding.stylePanel,
                activity.binding.fontPanel
            )) {
                // The bottom padding equals the bar height, so the panel's last items can sit
                // above the bar. With clipToPadding off, content still draws into the padded area
                // while scrolling.
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, height)
                (view as? ViewGroup)?.clipToPadding = false
            }
        }
    }


    private fun createStyleAdapter(activity: CanvasEditActivity): StyleAdapter {
        var styleItems = listOf("示例文本1", "示例文本2", "示例文本3")
        var adapter = com.velvabex.logoai.aiui.activity.StyleAdapter(
            styleItems
        ) { activity.onTextSampleSelected(activity, it) }
        return adapter
    }


    private fun onStyleSelected(activity: CanvasEditActivity, i: Int) {
        // i must be a valid index into fontCategories. The font is applied only when the selected
        // element is text, and is ignored otherwise.
        var fontItem = activity.fontCategories[i]

        if (activity.binding.canvasView.getSelectedElement() is TextElement) {
            activity.binding.canvasView.applyFont(
                fontItem.fontName,
                fontItem.styleValue
            )
        }

    }


    private fun startPicker() {
        try {
            var intent: Intent?
            intent = Intent()
            intent.setClass(this, PickerActivity::class.java)
            intent.putExtra("select_mode", 100)
            intent.putExtra("max_select_count", 1)
            // The fallback uses the same request code 67, so both paths return through the same
            // result branch.
            startActivityForResult(intent, 67)
        } catch (e: Exception) {
            // This path is used only when building or starting the PickerActivity intent throws.
            pickWithManageStorage(this, 67, 1)
        }
    }


    private fun createColorAdapter(activity: CanvasEditActivity): ColorAdapter {
        return com.velvabex.logoai.aiui.activity.ColorAdapter(
            activity.colorPalette
        ) { activity.onOpacityChanged(activity, it) }
    }


    private fun confirmAddText() {
        val canvasView = binding.canvasView
        val selectedElement = canvasView.getSelectedElement()
        if (selectedElement is TextElement) {
            val newValue = serializeElement(selectedElement)

            // 先记录操作，再更新状态
            val isNewText = editingElementId != null
            Log.d("CanvasEditActivity", "confirmAddText - 记录前操作数量: " + operationManager.undoRecords.size)
            Log.d(
                "CanvasEditActivity",
                "confirmAddText - isNewText: " + isNewText + ", createdTextElementIdDuringEdit: " + editingElementId
            )
            Log.d(
                "CanvasEditActivity",
                "confirmAddText - hasSnapshot: " + (this.dragState != null)
            )
            Log.d("CanvasEditActivity", "confirmAddText - 当前操作列表:")
            for (typeValue in operationManager.undoRecords.withIndex()) {
                var i = typeValue.index
                var record = typeValue.value
                Log.d(
                    "CanvasEditActivity",
                    "  [" + i + "] " + record.operationType.name + ": " + record.description
                )
            }

            var description =
                if (isNewText) "添加文本: " + selectedElement.textContent else "编辑文本: " + selectedElement.textContent
            var oldValue: String? = null

            val snapshot = this.dragState
            // A new text, or an edit that started without a snapshot, records no old value.
            // Otherwise the snapshot taken before editing becomes the undo state.
            if (isNewText || snapshot == null) {
                oldValue = null
            } else {
                var json = JSONObject()
                json.put("id", snapshot.idValue)
                json.put("text", snapshot.text)
                json.put("textColor", snapshot.textColorValue)
                // Nullable fields are written as "" and 0, so the key is always present in the
                // JSON.
                json.put("typefaceName", snapshot.typefaceNameValue ?: "")
                json.put("typefaceStyle", snapshot.typefaceStyleValue)
                json.put(
                    "textAlign",
                    snapshot.textAlignValue.name
                )
                json.put("underline", snapshot.isUnderlineFlag)
                json.put("strikeThrough", snapshot.isStrikeThrough)
                json.put("textSize", snapshot.textSize)
                json.put("letterSpacing", snapshot.letterSpacing)
                json.put("lineSpacingMultiplier", snapshot.lineSpacingValue)
                json.put("opacity", snapshot.opacity)
                json.put("x", snapshot.xValue)
                json.put("y", snapshot.yValue)
                json.put("width", snapshot.width)
                json.put("height", snapshot.heightValue)
                json.put("rotation", snapshot.rotation)
                json.put("isVisible", snapshot.isVisible)
                json.put("type", "text")
                json.put(
                    "verticalAlign",
                    snapshot.verticalAlign.name
                )
                json.put("vertical", snapshot.isVerticalFlag)
                json.put("strokeColor", snapshot.strokeColor ?: 0)
                json.put("strokeWidth", snapshot.strokeWidth)
                oldValue = json.toString()
            }
            // The record is keyed by the element's index. Its old value is null for a newly added
            // text, so undoing an ADD_TEXT has no earlier state to restore.
            operationManager.addRecord(
                selectedElement.index,
                if (isNewText) OperationType.ADD_TEXT else OperationType.EDIT_TEXT,
                ElementType.TEXT,
                description,
                newValue,
                oldValue
            )
            Log.d("CanvasEditActivity", "confirmAddText - 记录后操作数量: " + operationManager.undoRecords.size)
            Log.d("CanvasEditActivity", "confirmAddText - 更新后操作列表:")
            for (typeValue2 in operationManager.undoRecords.withIndex()) {
                var i2 = typeValue2.index
                var record2 = typeValue2.value
                Log.d(
                    "CanvasEditActivity",
                    "  [" + i2 + "] " + record2.operationType.name + ": " + record2.description
                )
            }
            // This runs only after addRecord, so the confirmed text is no longer pending when the
            // posted cleanup runs.
            PendingTextState.removeText(selectedElement.index)
        }
        resetTextEditState()
        var root_layout: View?
        root_layout = binding.rootLayout
        // The post runs the cleanup after this call returns, so it happens after the edit state
        // reset and the panel changes below.
        root_layout.post { delayClearPendingText(this) }
        hideEditPanel()
        setToolsStatus(0)
    }

    private fun requestGalleryPicker() {
        if (!hasGalleryPermission()) {
            // The flag is reset before each permission request. The picker is not opened on this
            // path.
            galleryPermissionRequested = false
            galleryPermissionLauncher.submit(galleryPermission)
            return
        }
        pickImage()
    }

}
