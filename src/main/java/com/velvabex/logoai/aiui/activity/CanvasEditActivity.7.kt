package com.velvabex.logoai.aiui.activity

import android.content.Context
import android.graphics.Paint
import android.net.Uri
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.velvabex.logoai.R
import com.velvabex.logoai.base.BaseMvpActivity
import com.velvabex.logoai.bean.ElementType
import com.velvabex.logoai.bean.OperationRecord
import com.velvabex.logoai.bean.OperationType
import com.velvabex.logoai.widget.EditableCanvasView
import org.json.JSONObject
import unnamed.ImageElement
import unnamed.OperationRecordManager
import unnamed.TemplateCategoryLoader
import unnamed.TextElement

/**
 * Canvas editor screen. Edits are logged in operationManager for undo and redo, and changes still
 * waiting for confirmation are held in PendingTextState.
 */
class CanvasEditActivity : BaseMvpActivity<TemplateCategoryLoader>() {
    private lateinit var operationManager: OperationRecordManager
    private var awaitingNewText = false
    private var editingTextElement: TextElement? = null
    private var editingElementId: Int? = null
    private var dragState: TextElementSnapshot? = null

    companion object {
        const val TAG = "CanvasEditActivity"
        const val REQUEST_CODE = 68
    }

    private fun setupClickListeners() {
        with(binding) {
            templatesTab.setOnClickListener { onTemplatesTabClicked() }
            tabOne.setOnClickListener { onTabOneClicked() }
            tabTwo.setOnClickListener { onTabTwoClicked() }
            panelButton.setOnClickListener { onPanelButtonClick() }
            backgroundButton.setOnClickListener { onBackgroundClick() }
            applyButton.setOnClickListener { onApplyClick() }
            undoButton.setOnClickListener { onUndoClick() }
        }
    }

    private fun createMaterialAdapter() = BackgroundAdapter(listItems)

    private fun getMaterialAdapter(): BackgroundAdapter {
        return lazyAdapterHolder.value
    }

    private fun setupMaterialPanel() {
        // Five items per grid row.
        binding.materialList.layoutManager = GridLayoutManager(this, 5)
        binding.materialList.adapter = getTemplateAdapter()

        binding.elementsButton.setOnClickListener { onElementsClick() }
        binding.deleteButton.setOnClickListener { onDeleteClicked() }

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab's tag is tried first, then the category at the tab's position. A null
                // tab gives position -1, which getOrNull maps to null, so nothing is loaded.
                val tabId = (tab?.tag as? Number)?.toLong()
                    ?: (categories.getOrNull(tab?.position ?: -1)?.id as? Number)?.toLong()
                tabId?.let { presenter.loadTemplates(it) }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
        })
    }

    /**
     * Posting delays the resize until after the pending layout pass, so the container's size has
     * been measured.
     */
    private fun scheduleCanvasAdjust() {
        binding.canvasContainer.post { adjustCanvasSize() }
    }

    private fun onUndoClick() {
        Log.d(TAG, "撤销按钮点击 - 尝试撤销操作")
        Log.d(TAG, "当前操作历史数量: ${operationManager.getUndoRecords().size}")
        Log.d(TAG, "当前可撤销操作数量: ${operationManager.getUndoCount()}")
        Log.d(TAG, "当前可重做操作数量: ${operationManager.getRedoCount()}")

        // undo() returns null when there is nothing to undo.
        val record = operationManager.undo()
        if (record != null) {
            Log.d(TAG, "撤销成功 - 操作: ${record.description}")
        } else {
            Log.d(TAG, "撤销失败 - 没有可撤销的操作")
            Toast.makeText(this, "没有可撤销的操作", Toast.LENGTH_SHORT).show()
        }
    }

    private fun showKeyboard(view: View) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun hideBottomBar(){
        binding.overlayPanel.visibility = View.GONE
    }

    /**
     * Ends a text session: no new text pending, and no snapshot or target element.
     */
    private fun resetTextEditState() {
        awaitingNewText = false
        dragState = null
        editingTextElement = null
        editingElementId = null
    }

    private fun onAlignCenterClick() {
        // Alignment only applies to a selected text element. Otherwise the click does nothing.
        if (binding.canvasView.getSelectedElement() !is TextElement) {
            return
        }
        binding.canvasView.updateSelectedTextStyle(textAlign = Paint.Align.CENTER)
        onTextStyleChanged()
    }

    private fun onAlignRightClick() {
        if (binding.canvasView.getSelectedElement() !is TextElement) {
            return
        }
        binding.canvasView.updateSelectedTextStyle(textAlign = Paint.Align.RIGHT)
        onTextStyleChanged()
    }

    private fun confirmBackground() {
        Log.d(TAG, "点击背景确认按钮")
        if (!binding.canvasView.hasTempBackground()) {
            Toast.makeText(this, "没有待确认的背景", Toast.LENGTH_SHORT).show()
            return
        }
        // 获取背景ID和路径
        val bgId = PendingTextState.activeText
        // Read before confirmTempBackground so the previous background is kept as the undo state.
        val bgPath = binding.canvasView.getBackgroundPath()

        // 确认背景变更
        binding.canvasView.confirmTempBackground()

        // 只有在背景ID不为空时才记录操作
        if (!bgId.isNullOrEmpty()) {
            // 保存为JSON格式
            val afterState = JSONObject().apply {
                put("backgroundPath", bgId)
            }.toString()

            // With no previous background, the record has no before state.
            val beforeState = if (!bgPath.isNullOrEmpty()) {
                JSONObject().apply {
                    put("backgroundPath", bgPath)
                }.toString()
            } else {
                null
            }

            operationManager.addRecord(
                -1, // 背景使用-1作为特殊ID
                OperationType.SET_BACKGROUND,
                ElementType.BACKGROUND,
                "设置背景",
                afterState,
                beforeState
            )
        }
        // Pending state is cleared only after the record is written, so the undo buttons are
        // refreshed without it.
        PendingTextState.clearEditingText()
        hideBackgroundPanel()
        setToolsStatus(0)
        updateUndoRedoButtons()
    }

    private fun startTextEditSession() {
        Log.d(TAG, "beginTextEditSession - 开始文本编辑会话")
        // Clear any id left over from a previous session before checking the selection.
        awaitingNewText = true
        editingElementId = null
        val selected = binding.canvasView.getSelectedElement()
        if (selected is TextElement) {
            Log.d(TAG, "beginTextEditSession - 为已有文本元素创建快照: ${selected.elementId}")
            editingTextElement = selected
            // Captures the text element's state when the session starts. Arguments are positional:
            // Y comes after visibility, not next to X, so keep this order in step with the
            // constructor.
            dragState = TextElementSnapshot(
                selected.elementId,
                selected.textContent,
                selected.getTextColor(),
                selected.getTypeface(),
                selected.getTypefaceStyle(),
                selected.getTextAlign(),
                selected.hasUnderline(),
                selected.hasStrikeThrough(),
                selected.getTextSize(),
                selected.getLetterSpacing(),
                selected.getLineSpacingMultiplier(),
                selected.getElementWidth(),
                selected.getElementHeight(),
                selected.getElementX(),
                selected.rotation,
                selected.opacity,
                selected.isVisible(),
                selected.getElementY(),
                selected.getVerticalAlignValue(),
                selected.hasVertical(),
                selected.getStrokeColor(),
                selected.getTextstrokeWidth()
            )
            Log.d(TAG, "beginTextEditSession - 设置pendingTextElementId为已有元素: ${selected.elementId}")
            PendingTextState.selectedId = selected.elementId
            Log.d(TAG, "beginTextEditSession - 设置完成，pendingTextElementId = ${PendingTextState.selectedId}")
            updateUndoRedoButtons()
        } else {
            Log.d(TAG, "beginTextEditSession - 没有选中的文本元素")
            editingTextElement = null
            dragState = null
        }
        Log.d(TAG, "beginTextEditSession - 文本编辑会话已启动")
    }

    private fun confirmImages() {
        // With nothing pending, only the panel is hidden, so no empty batch is committed.
        if (PendingTextState.pendingImageIds.isEmpty()) {
            hideImagePanel()
            return
        }
        // All pending images are recorded as one batch so they can be undone together
        operationManager.beginBatch()
        for (number in PendingTextState.pendingImageIds) {
            // Pending ids are stored as numbers, and the canvas looks elements up by Int.
            val elementId = number.toInt()
            val element = binding.canvasView.findElementById(elementId)
            // An id that no longer resolves to an ImageElement adds no record, but it still counts
            // toward the batch description's size.
            if (element is ImageElement) {
                val afterState = serializeElement(element)
                operationManager.addRecord(
                    element.elementId,
                    OperationType.ADD_IMAGE,
                    ElementType.IMAGE,
                    "添加图片",
                    afterState
                )
                val initialState = PendingTextState.getImageInitialState(elementId)
                // A move is recorded only if the image changed after it was placed. Its before
                // state is the state at placement.
                if (initialState != null && initialState != afterState) {
                    operationManager.addRecord(
                        elementId,
                        OperationType.MOVE_ELEMENT,
                        ElementType.IMAGE,
                        "移动图片",
                        afterState,
                        initialState
                    )
                }
                PendingTextState.removeImageState(elementId)
            }
        }
        // One id gives "添加图片". Three ids give "批量添加 3 张图片".
        val description = if (PendingTextState.pendingImageIds.size == 1) "添加图片"
        else "批量添加 ${PendingTextState.pendingImageIds.size} 张图片"
        operationManager.commitBatch(OperationType.BATCH_ADD_IMAGES, description)
        // Cleared only after the loop and the size check, since both read this list.
        PendingTextState.clearPendingImages()
        hideImagePanel()
        setToolsStatus(0)
        binding.canvasView.refreshElements()
        updateUndoRedoButtons()
    }

    private fun onConfirmImagesClick() {
        confirmImages()
    }

    private fun onApplyClick() {
        binding.canvasView.deleteSelectedElement()
    }


    /**
     * For add batches, undo removes each child's element, so order does not matter. Session and
     * generic batches undo their children newest first, so later changes are reverted before the
     * earlier ones they build on. Null childRecords means nothing is undone.
     */
    private fun undoBatchRecord(batchRecord: OperationRecord) {
        when (batchRecord.operationType) {
            OperationType.BATCH_ADD_MATERIALS -> {
                val childRecords = batchRecord.childRecords
                childRecords?.forEach { childRecord ->
                    binding.canvasView.removeElement2(childRecord.elementId)
                }
            }

            OperationType.BATCH_ADD_IMAGES -> {
                val childRecords = batchRecord.childRecords
                childRecords?.forEach { childRecord ->
                    binding.canvasView.removeElement2(childRecord.elementId)
                }
            }

            OperationType.BATCH_TEXT_SESSION -> {
                val childRecords = batchRecord.childRecords
                childRecords?.reversed()?.forEach { childRecord -> undoRecord(childRecord) }
            }

            OperationType.BATCH_OPERATION -> {
                val childRecords = batchRecord.childRecords
                childRecords?.reversed()?.forEach { childRecord ->
                    undoRecord(childRecord)
                }
            }

            else -> {
                Log.w(
                    TAG,
                    "handleBatchUndoOperation called for non-batch operation: ${batchRecord.operationType}"
                )
            }
        }
        // Redraw once after all children have been reverted.
        binding.canvasView.invalidate()
    }

    private fun updateUndoRedoButtons() {
        // Undo and redo stay disabled while changes are still waiting for confirmation
        val hasPendingChanges =
            PendingTextState.pendingMaterials.isNotEmpty() || PendingTextState.activeText != null
        val canUndo = !hasPendingChanges && operationManager.canUndo()
        binding.undoIcon.setImageResource(
            if (canUndo) R.mipmap.icon_canvas_revoke_sel else R.mipmap.icon_canvas_revoke_nosel
        )
        binding.undoIcon.isEnabled = canUndo
        // Disabled buttons are drawn at half opacity.
        binding.undoIcon.alpha = if (canUndo) 1.0f else 0.5f
        val canRedo = !hasPendingChanges && operationManager.canRedo()
        binding.redoIcon.setImageResource(
            if (canRedo) R.mipmap.icon_canvas_restore_sel else R.mipmap.icon_canvas_restore_nosel
        )
        binding.redoIcon.isEnabled = canRedo
        binding.redoIcon.alpha = if (canRedo) 1.0f else 0.5f
    }

    private fun onBackgroundClick() {
        Log.d(TAG, "点击背景按钮")
        setToolsStatus(4)
        binding.backgroundPanel.visibility = View.VISIBLE
        currentTabType = "background"
        presenter.loadTemplates(120L) // 加载背景模板

        // The background is shown in FIT mode while a background is being picked.
        binding.canvasView.setBackgroundScaleMode(EditableCanvasView.ScaleMode.FIT)
    }

    private lateinit var materialItems: List<MaterialItem>
    private lateinit var templateAdapterHolder: Lazy<*>
    private lateinit var listItems: List<BackgroundItem>
    /**
     * The adapter is built on first access and reads listItems then, so listItems must be assigned
     * before getMaterialAdapter is first called, or a lateinit access error is thrown.
     */
    private val lazyAdapterHolder: Lazy<BackgroundAdapter> = lazy { createMaterialAdapter() }
    private lateinit var currentTabType: String
    private lateinit var cameraLauncher: ActivityResultLauncher<Uri>
    private lateinit var cameraBackgroundLauncher: ActivityResultLauncher<Uri>
    private lateinit var cameraPermissionLauncher: ActivityResultLauncher<String>
    private lateinit var galleryPermissionLauncher: ActivityResultLauncher<String>
    private var cameraImagePath: String? = null

    private fun onCameraPermissionResult(isGranted: Boolean) {
        if (!isGranted) {
            Toast.makeText(this, "需要相机权限才能拍照", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * registerForActivityResult must run before the activity reaches STARTED, so these launchers
     * are created up front and launched later.
     */
    private fun registerPermissionLaunchers() {
        cameraPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            onCameraPermissionResult(isGranted)
        }
        galleryPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            onPermissionResult(isGranted)
        }
        // TakePicture writes to the Uri given at launch and reports only success or failure.
        cameraLauncher = registerForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { success -> onCameraImageResult(success) }
        cameraBackgroundLauncher = registerForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { success -> onCameraBackgroundResult(success) }
    }
}
