package com.velvabex.logoai.aiui.activity

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.velvabex.logoai.R
import com.velvabex.logoai.base.BaseMvpActivity
import com.velvabex.logoai.bean.LogoTemplateDetailBean
import com.velvabex.logoai.bean.OperationRecord
import com.velvabex.logoai.bean.OperationType
import com.velvabex.logoai.bean.TemplateDetailBean
import com.velvabex.logoai.network.bean.TemplateBean
import com.velvabex.logoai.utils.GsonUtils
import com.velvabex.logoai.widget.StickerView
import org.json.JSONObject
import java.io.File
import kotlin.jvm.internal.Ref
import unnamed.AIFunctionType
import unnamed.AuthRightCache
import unnamed.GravityEngineHelper
import unnamed.OperationRecordManager
import unnamed.TemplateCategoryLoader
import unnamed.TextElement
import unnamed.ToastUtils
import unnamed.ValueSink2
import unnamed.VerticalPosition

class CanvasEditActivity : BaseMvpActivity<TemplateCategoryLoader>() {

    private lateinit var cameraBackgroundLauncher: ValueSink2<Uri>
    private var cameraImagePath: String? = null
    /**
     * 操作记录管理器
     */
    private lateinit var operationManager: OperationRecordManager
    private var galleryPermissionRequested = false
    private var awaitingNewText = false
    private var editingElementId: Int? = null
    private var cameraImageUri: Uri? = null
    private lateinit var pendingImagePath: String
    private var cameraImagePending = false
    private var editingTextElement: TextElement? = null
    private var currentResultId = 0
    private lateinit var galleryPermissionLauncher: ValueSink2<String>
    private lateinit var cameraPermissionLauncher: ValueSink2<String>
    private val stickerViews = mutableListOf<StickerView>()
    private lateinit var colorPalette: List<Int>
    private val canvasElements = mutableListOf<CanvasElement>()
    private val listItems = mutableListOf<BackgroundItem>()

    /**
     * 绑定撤销重做按钮
     */
    private fun bindClickListeners2() {
        // LinearLayout2 triggers redo and LinearLayout triggers undo.
        binding.LinearLayout2.setOnClickListener { view ->
            onRedoClicked(this, view)
        }
        binding.LinearLayout.setOnClickListener { view ->
            onUndoClicked(this, view)
        }

        // The initial enabled state comes from the operation history, before any click.
        updateUndoRedoButtons()
    }
    /**
     * 打开相机
     */
    private fun openCamera2() {
        // 检查相机权限
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            // Without the permission this only requests it and returns. Opening the camera has to
            // be triggered again once it is granted.
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            return
        }

        // 创建图片文件
        val imageFile = createImageFile()
        if (imageFile != null) {
            cameraImagePath = imageFile.absolutePath

            // 创建FileProvider URI
            cameraImageUri = FileProvider.getUriForFile(
                this,
                "${packageName}.fileprovider",
                imageFile
            )

            // The flag is set before launching, so the result handler can tell that a camera
            // capture is outstanding and read cameraImagePath / cameraImageUri.
            cameraImagePending = true
            cameraBackgroundLauncher.launch(cameraImageUri)
        } else {
            Toast.makeText(this, "创建图片文件失败", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * 应用模板详情
     */
    private fun loadTemplateDetail(templateDetail: LogoTemplateDetailBean) {
        try {
            // 将 LogoTemplateDetailBean 转换为 JSON 字符串
            val jsonString = GsonUtils.beanToJson(templateDetail)

            // An empty serialization is reported as an empty file. Serialization or load
            // exceptions are shown with their message instead of propagating.
            if (jsonString.isNotEmpty()) {
                // 从 JSON 字符串加载模板详情
                binding.canvasView.setTemplateJson(jsonString);

                // 模板加载成功后，重置待编辑文字状态、取消选中并刷新撤销重做按钮
                PendingTextState.clear()
                binding.canvasView.clearSelection()
                updateUndoRedoButtons()
            } else {
                ToastUtils.showToast(baseContext,"加载模板失败：文件为空");
            }
        } catch (e: Exception) {
            ToastUtils.showToast(baseContext,"加载模板失败："+e.message);
        }
    }
    /**
     * 字体列表适配器
     */
    private val layerAdapter: FontListAdapter by lazy {
        FontListAdapter(emptyList()) { _, _ ->
        }
    }
    /**
     * 颜色列表适配器
     */
    private val colorAdapter: ColorAdapter by lazy {
        ColorAdapter(colorPalette) { color, _ ->
            val element = binding.canvasView.getSelectedElement()

            (element as TextElement).textColor = color;
            updateEditControls();
        }
    }
/**
     * 加载笔画元素
     */
    private fun loadStrokeElements(config: TemplateDetailBean) {
        // Clearing first keeps views from an earlier load from piling up when strokes are
        // reloaded.
        stickerViews.clear()
        // 只保留笔画元素并排序
        config.elements.filter {
            // Only elements of type "stroke" are loaded, in StrokeOrderComparator order. The
            // StickerView is handed to StrokeImageTarget once Glide delivers the image.
            it.type == "stroke"
        }.sortedWith(StrokeOrderComparator()).forEach { element ->
            val stickerView = StickerView(this)

            //笔画距离处理
            stickerView.setPadding(30,30,30,30)

            // 使用Glide加载元素图片
            Glide.with(this)
                .asBitmap()
                .load(element.url)
                .into(StrokeImageTarget(stickerView, element, this))
        }
    }
/**
     * 字体样式适配器
     */
    private val lazyTextStyles: StyleAdapter by lazy {
        StyleAdapter(emptyList()) { _, _ ->
        }
    }
    /**
     * 初始化背景列表
     */
    private fun setupTemplateGrid(){
        // The grid shows five items per row.
        binding.editorContentRecycler.layoutManager = GridLayoutManager(this, 5)
        binding.editorContentRecycler.adapter = getMaterialAdapter();
        listItems.clear();

        //插入添加背景按钮
         listItems.add(BackgroundItem("gallery", "", R.mipmap.icon_canvas_add_selimage, isPlaceholder = true))

        getMaterialAdapter().notifyDataSetChanged()
        // 绑定addimage点击事件
        binding.addImageButton.setOnClickListener { view ->
            onBackgroundToolClicked(this, view)
        }
        binding.confirmButton.setOnClickListener { view ->
            confirmBackground(this, view)
        }
    }
    /**
     * 用模板列表刷新背景列表
     */
    private fun updateTemplates(items: List<TemplateBean>) {
        listItems.clear()
        // The "gallery" placeholder is always rebuilt at index 0, so template entries start at
        // index 1.
        listItems.add(BackgroundItem("gallery", "", R.mipmap.icon_canvas_add_selimage, isPlaceholder = true))
        for (bean in items) {
            listItems.add(BackgroundItem(bean.templateId, "", bean.templateUrl, false, false))
        }
        getMaterialAdapter().notifyDataSetChanged()
    }

    /**
     * Template list results are ignored here. The grid is filled through updateTemplates.
     */
    private fun onTemplateListLoaded(items: List<TemplateBean>) {}

    /**
     * 检查相册权限，有权限时打开相册
     */
    private fun checkGalleryPermissionAndPick() {
        if (!hasGalleryPermission()) {
            // The flag lets the permission result continue into the picker after the grant.
            galleryPermissionRequested = true
            galleryPermissionLauncher.launch(getGalleryPermission())
            return
        }
        openGalleryPicker()
    }

    private fun getGalleryPermission(): String {
        // From API 33, image access uses READ_MEDIA_IMAGES instead of READ_EXTERNAL_STORAGE.
        return if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_IMAGES"
        else "android.permission.READ_EXTERNAL_STORAGE"
    }
    /**
     * 确保编辑框可以处理交互
     */
    private fun ensurePendingTextElement() {
        if (binding.canvasView.getSelectedElement() !is TextElement) {
            binding.canvasView.addNewTextElement("")
            // The new element's id is adopted as the pending session id only while new text is
            // awaited and no element is being edited yet. Later focus changes reuse the first id.
            if (awaitingNewText && editingElementId == null) {
                val newElement = binding.canvasView.getSelectedElement() as? TextElement
                editingElementId = newElement?.elementId
                editingTextElement = newElement
                newElement?.let {
                    android.util.Log.d("CanvasEditActivity", "设置pendingTextElementId为新创建元素: ${it.elementId}")
                    PendingTextState.setPendingTextElementId(it.elementId)
                }
                updateUndoRedoButtons()
            }
        }
    }
    /**
     * 撤销操作
     */
    private fun undoRecord(record: OperationRecord) {
        when (record.operationType) {
            OperationType.ADD_TEXT -> {

                binding.canvasView.removeElement2(record.elementId)
            }

            OperationType.DELETE_ELEMENT -> {
                // 重新创建元素
                if (record.elementData != null) {
                    restoreDeletedElement(record.elementId, record.elementType, record.elementData)
                }
            }

            // Move, resize, rotate and scale all undo from the same bounds snapshot through
            // restoreElementBounds.
            OperationType.MOVE_ELEMENT -> {
                // 恢复元素位置
                if (record.previousData != null) {
                    restoreElementBounds(record.elementId, record.previousData)
                } else {
                    android.util.Log.w("CanvasEditActivity", "无法撤销操作，缺少之前的数据: ${record.description}")
                }
            }

            OperationType.RESIZE_ELEMENT -> {
                // 恢复元素大小
                if (record.previousData != null) {
                    restoreElementBounds(record.elementId, record.previousData)
                } else {
                    android.util.Log.w("CanvasEditActivity", "无法撤销操作，缺少之前的数据: ${record.description}")
                }
            }

            OperationType.ROTATE_ELEMENT -> {
                // 恢复元素旋转角度
                if (record.previousData != null) {
                    restoreElementBounds(record.elementId, record.previousData)
                } else {
                    android.util.Log.w("CanvasEditActivity", "无法撤销操作，缺少之前的数据: ${record.description}")
                }
            }

            OperationType.SCALE_ELEMENT -> {
                // 恢复元素缩放
                if (record.previousData != null) {
                    restoreElementBounds(record.elementId, record.previousData)
                } else {
                    android.util.Log.w("CanvasEditActivity", "无法撤销操作，缺少之前的数据: ${record.description}")
                }
            }

            OperationType.COPY_ELEMENT -> {
                // 撤销复制：删除复制的元素
                binding.canvasView.removeElement2(record.elementId)
                binding.canvasView.invalidate()
            }

            OperationType.SET_BACKGROUND -> {
                // 恢复背景：从previousData中恢复背景路径
                if (record.previousData != null) {
                    try {
                        val json = org.json.JSONObject(record.previousData)
                        val backgroundPath = json.getString("backgroundPath")

                        // 根据路径类型恢复背景
                        if (backgroundPath.startsWith("http://") || backgroundPath.startsWith("https://")) {
                            // 网络URL背景
                            binding.canvasView.setBackground(backgroundPath)
                        } else {
                            // 本地文件背景
                            val file = java.io.File(backgroundPath)
                            binding.canvasView.setBackground(file)
                        }
                    } catch (e: Exception) {
                        android.util.Log.e("CanvasEditActivity", "恢复背景失败: ${e.message}")
                        // 如果恢复失败，清除背景
                        binding.canvasView.clearBackground()
                    }
                } else {
                    // 没有之前的背景，清除背景
                    binding.canvasView.clearBackground()
                }
            }

            OperationType.HIDE_ELEMENT -> {
                // 撤销隐藏操作
                val element = binding.canvasView.findElementById(record.elementId)
                if (element != null) {
                    // Undoing a hide re-enables the element and also selects it. Undoing a show
                    // only disables it.
                    element.enabledState = true
                    binding.canvasView.setSelectedElement(element)
                    binding.canvasView.invalidate()
                }
            }

            OperationType.SHOW_ELEMENT -> {
                // 撤销显示操作
                val element = binding.canvasView.findElementById(record.elementId)
                if (element != null) {
                    element.enabledState = false
                    binding.canvasView.invalidate()
                }
            }

            OperationType.MODIFY_TEXT_STYLE,OperationType.EDIT_TEXT -> {
                // 恢复之前的文字内容或样式
                if (record.previousData != null) {
                    updateElementFromData(record.elementId, record.elementType, record.previousData)
                } else {
                    android.util.Log.w("CanvasEditActivity", "无法撤销操作，缺少之前的数据: ${record.description}")
                }
            }

            OperationType.ADD_IMAGE -> {
                // 删除图片
                binding.canvasView.removeElement2(record.elementId)
            }

            OperationType.ADD_MATERIAL -> {
                // 删除素材
                binding.canvasView.removeElement2(record.elementId)
            }

            OperationType.BATCH_ADD_MATERIALS,
            OperationType.BATCH_ADD_IMAGES,
            OperationType.BATCH_TEXT_SESSION,
            OperationType.BATCH_OPERATION -> {
                // 撤销批量操作
                undoBatchRecord(record)
            }

        }

        // Every branch ends with a redraw, including those that found nothing to change.
        binding.canvasView.invalidate()
    }
    companion object {
        const val REQUEST_CODE = 67

        private fun systemUi(activity: CanvasEditActivity, view: View) {
            if (activity.binding.editorPanel.visibility == View.VISIBLE) {
                activity.binding.editorPanel.visibility = View.GONE
            } else {
                activity.binding.editorPanel.visibility = View.VISIBLE
                // Panel content is refreshed only when the panel is shown, not when it is hidden.
                activity.refreshPanelContent()
            }
        }

        private fun setupPresetList(activity: CanvasEditActivity, view: View) {
            // The draft is saved before finishing, so leaving keeps the current canvas.
            activity.saveDraft()
            activity.finish()
        }

        /**
         * 创建画布元素列表适配器
         */
        private fun etHtmlInputSwihBack(activity: CanvasEditActivity): CanvasElementAdapter {
            return activity.CanvasElementAdapter(activity.canvasElements)
        }

        /**
         * 编辑框焦点变化：获得焦点时记录原始文字，失去焦点时记录文字修改
         */
        private fun onEditFocusChange(
            activity: CanvasEditActivity,
            originalText: Ref.ObjectRef<String>,
            view: View,
            hasFocus: Boolean
        ) {
            if (hasFocus) {
                // This runs before reading the selection, so focusing always has a TextElement to
                // capture, creating an empty one if needed.
                activity.ensurePendingTextElement()
                val textElement = activity.binding.canvasView.getSelectedElement() as? TextElement
                if (textElement != null) {
                    originalText.element = textElement.textContent
                }
            } else {
                val textElement = activity.binding.canvasView.getSelectedElement() as? TextElement
                // Nothing is recorded when the blurred text equals the text captured on focus, so
                // focusing and leaving without typing adds no undo entry.
                if (textElement != null && textElement.textContent != originalText.element) {
                    Log.d(
                        "CanvasEditActivity",
                        "编辑框失焦 - pendingTextElementId: ${PendingTextState.pendingTextElementId}, 当前元素ID: ${textElement.elementId}"
                    )
                    val pendingId = PendingTextState.pendingTextElementId
                    // An edit is recorded here only outside a pending text session. Edits to the
                    // element whose id is in PendingTextState are left for that session to record.
                    if (pendingId == null || pendingId != textElement.elementId) {
                        Log.d("CanvasEditActivity", "编辑框失焦 - 记录实时操作")
                        // 以编辑前的文字复制出修改前的元素
                        val previousElement = TextElement(
                            textElement.elementId,
                            originalText.element,
                            textElement.startX,
                            textElement.scaleX,
                            textElement.scaleY,
                            textElement.alpha
                        )
                        previousElement.textColor = textElement.textColor
                        previousElement.typeface = textElement.typeface
                        previousElement.typefaceStyle = textElement.typefaceStyle
                        previousElement.isUnderline = textElement.isUnderline
                        previousElement.isStrikeThrough = textElement.isStrikeThrough
                        previousElement.letterSpacing = textElement.letterSpacing
                        previousElement.textSize = textElement.textSize
                        previousElement.lineSpacingMultiplier = textElement.lineSpacingMultiplier
                        previousElement.textAlign = textElement.textAlign
                        previousElement.elementOpacity = textElement.elementOpacity
                        previousElement.rotation = textElement.rotation
                        previousElement.enabledState = textElement.enabledState
                        previousElement.borderColor = textElement.borderColor
                        previousElement.isStroke = textElement.isStroke
                        previousElement.strokeWidth = textElement.strokeWidth
                        previousElement.isVertical = textElement.isVertical
                        val previousData = activity.serializeElement(previousElement)
                        val currentData = activity.serializeElement(textElement)
                        activity.recordTextContentEdit(textElement.elementId, previousData, currentData)
                    } else {
                        Log.d("CanvasEditActivity", "编辑框失焦 - 跳过实时记录（编辑会话中）")
                    }
                }
            }
        }

        private fun requestFunctionAuth(activity: CanvasEditActivity, view: View) {
            // This uses the same function id 1015 as the result tracking in onSaveClicked.
            AuthRightCache.getInstance().checkAuthRight(activity, 1015, AuthCheckCallback(activity))
        }

        /**
         * 文字底部对齐
         */
        private fun alignElementBottom(activity: CanvasEditActivity, view: View) {
            // Alignment is applied only when a text element is selected. Otherwise nothing
            // changes.
            activity.binding.canvasView.getSelectedElement() as? TextElement ?: return
            activity.binding.canvasView.alignVertical(verticalPosition = VerticalPosition.BOTTOM)
            activity.updateEditControls()
        }

        private fun dismissDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /**
         * 保存画布并切换到结果页
         */
        private fun onSaveClicked(activity: CanvasEditActivity, view: View) {
            // The selection is cleared first, so the image is saved with nothing selected.
            activity.binding.canvasView.clearSelection()
            activity.saveCanvasImage("JPG")
            activity.binding.editLayout.visibility = View.GONE
            activity.binding.resultLayout.visibility = View.VISIBLE
            activity.binding.resultToolbar.visibility = View.VISIBLE
            // The result toolbar is set up from currentResultId, which starts at 0.
            activity.setToolsStatus(activity.currentResultId)
            GravityEngineHelper.trackEvent(1015, AIFunctionType.typeNames[1015], "AIResult", "Result")
        }
    }

    /**
     * 恢复元素位置和大小
     */
    private fun restoreElementBounds(elementId: Int, dataString: String) {
        try {
            val json = org.json.JSONObject(dataString)
            val element = binding.canvasView.findElementById(elementId)
            if (element != null) {
                // The keys "x", "y", "width" and "height" are written to startX, scaleX, scaleY
                // and alpha in that order. getDouble throws on a missing key after the earlier
                // fields are already set, so a snapshot lacking "height" leaves startX, scaleX and
                // scaleY changed and alpha untouched.
                element.startX = json.getDouble("x").toFloat()
                element.scaleX = json.getDouble("y").toFloat()
                element.scaleY = json.getDouble("width").toFloat()
                element.alpha = json.getDouble("height").toFloat()

                // 恢复旋转角度（如果存在）
                if (json.has("rotation")) {
                    element.rotation = json.getDouble("rotation").toFloat()
                }

                // 恢复文字大小（如果是TextElement且有textSize字段）
                if (element is TextElement && json.has("textSize")) {
                    element.textSize = json.getDouble("textSize").toFloat()
                    android.util.Log.d("CanvasEditActivity", "restoreElementPositionAndSize - 同时恢复文字大小: textSize=${element.textSize}")
                }

                binding.canvasView.invalidate()
                android.util.Log.d("CanvasEditActivity", "restoreElementPositionAndSize - 元素恢复完成: id=$elementId, x=${element.startX}, y=${element.scaleX}, width=${element.scaleY}, height=${element.alpha}")
            } else {
                android.util.Log.w("CanvasEditActivity", "无法找到ID为 $elementId 的元素")
            }
        } catch (e: Exception) {
            android.util.Log.e("CanvasEditActivity", "恢复元素位置和大小失败: ${e.message}")
        }
    }

}
