package com.velvabex.logoai.aiui.activity

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.dmcbig.mediapicker.PickerActivity
import com.velvabex.logoai.R
import com.velvabex.logoai.base.BaseMvpActivity
import com.velvabex.logoai.bean.OperationRecord
import com.velvabex.logoai.network.bean.CategaryBean
import com.velvabex.logoai.network.bean.TemplateBean
import com.velvabex.logoai.widget.StickerView
import org.json.JSONObject
import unnamed.AIFunctionType
import unnamed.AnimationParams
import unnamed.CanvasEditBinding
import com.velvabex.logoai.aiui.activity.ColorAdapter
import unnamed.GravityEngineHelper
import unnamed.HistoryAdapter2
import unnamed.ImageElement
import unnamed.OperationRecordManager
import com.velvabex.logoai.aiui.activity.StyleAdapter
import unnamed.TemplateCategoryLoader
import unnamed.TextElement
import unnamed.ValueSink2
import unnamed.pickWithManageStorage
import kotlin.math.abs

class CanvasEditActivity : BaseMvpActivity<TemplateCategoryLoader>() {

    companion object {
        const val TAG = "CanvasEditActivity"
        const val REQUEST_CODE = 68
        const val REQUEST_CAMERA = 67
    }

    lateinit var binding: CanvasEditBinding

    private var childPosition: Int = -1
    private lateinit var operationManager: OperationRecordManager
    private val operationRecords: MutableList<OperationRecord> = mutableListOf()
    private var awaitingNewText: Boolean = false
    private var currentResultId: Int = 0
    private var parentPosition: Int = -1
    private lateinit var pendingImagePath: String
    private lateinit var layerAdapter: HistoryAdapter2
    private var lastActionLabel: String? = ""

    private var cameraImagePath: String? = null
    private var cameraImageUri: Uri? = null
    private var cameraImagePending: Boolean = false
    private var elementMoveInProgress: Boolean = false
    private var editingElementId: Int? = null

    private lateinit var cameraPermissionLauncher: ValueSink2<String>
    private lateinit var cameraLauncher: ValueSink2<Uri>
    private var galleryPermissionRequested: Boolean = false
    private var editingTextElement: TextElement? = null
    private lateinit var galleryPermissionLauncher: ValueSink2<String>

    private lateinit var cameraBackgroundLauncher: ValueSink2<Uri>
    private var categories: List<CategaryBean> = emptyList()
    private var currentTabType: String = "material"
    /**
     * The numbers 0 to 3 pair with the labels for regular, bold, italic and bold italic.
     */
    private val fontCategories: List<FontItem> = listOf(
        FontItem(null, 0, "系统-常规"),
        FontItem(null, 1, "系统-加粗"),
        FontItem(null, 2, "系统-斜体"),
        FontItem(null, 3, "系统-粗斜体")
    )
    private val listItems: MutableList<BackgroundItem> = mutableListOf()
    private val templates: MutableList<TemplateBean> = mutableListOf()
    private val canvasElements: MutableList<CanvasElement> = mutableListOf()
    private val adapterItems: MutableList<CanvasItem> = mutableListOf()
    private val stickerViews: MutableList<StickerView> = mutableListOf()
    private var dragState: TextElementSnapshot? = null
    /**
     * Each adapter is built on first access, not at construction, and holds a reference to this
     * activity.
     */
    private val lazyAdapter: Lazy<SvgThumbnailAdapter> = lazy { createAdapter(this@CanvasEditActivity) }
    private val lazyAdapterHolder: Lazy<BackgroundAdapter> = lazy { createMaterialAdapter(this@CanvasEditActivity) }
    private val lazyEditorHelper: Lazy<ColorAdapter> = lazy { createColorAdapter(this@CanvasEditActivity) }
    private val lazyTextStyles: Lazy<StyleAdapter> = lazy { createTextStyleAdapter(this@CanvasEditActivity) }
    private val lazyTemplateAdapter: Lazy<FontListAdapter> = lazy { createTemplateAdapter(this@CanvasEditActivity) }
    private val lazyShapeStyles: Lazy<StyleAdapter> = lazy { createShapeStyleAdapter(this@CanvasEditActivity) }
    private val lazyElementAdapter: Lazy<ElementListAdapter> = lazy { createElementAdapter(this@CanvasEditActivity) }

    /**
     * These are opaque ARGB values. toInt is needed because literals above Int.MAX_VALUE are Long
     * in Kotlin.
     */
    private val colorPalette: List<Int> = listOf(
        0xFF333333.toInt(),
        0xFF000000.toInt(),
        0xFFFFFFFF.toInt(),
        0xFFFF3B30.toInt(),
        0xFFFF9500.toInt(),
        0xFFFFCC00.toInt(),
        0xFF34C759.toInt(),
        0xFF007AFF.toInt(),
        0xFF5856D6.toInt(),
        0xFFFF2D55.toInt()
    )

    private fun onTabOneClicked(activity: CanvasEditActivity, view: View) {
        activity.setToolsStatus(1)
    }

    private fun onTransparentPngClicked(activity: CanvasEditActivity, view: View) {
        // Selection is cleared before saving, so the saved canvas has no selected element.
        // Afterwards the panels and tool status are restored from currentResultId.
        activity.binding.canvasView.clearSelection()
        activity.saveCanvasImage("TRANSPARENT_PNG")
        activity.binding.llDownloadPanel.setVisibility(View.GONE)
        activity.binding.fragmentContainer.setVisibility(View.VISIBLE)
        activity.binding.llBottomTools.setVisibility(View.VISIBLE)
        activity.setToolsStatus(activity.currentResultId)
        // The same id is used for the name lookup and for tracking.
        val actionType = AIFunctionType.functionNames.get(1015)
        GravityEngineHelper.trackAppClick(1015, actionType, "AIResult", "Result")
    }

    private fun onTabTwoClicked(activity: CanvasEditActivity, view: View) {
        activity.setToolsStatus(2)
        activity.binding.llMaterialPanel.setVisibility(View.VISIBLE)
    }

    private fun onOpacityChanged(activity: CanvasEditActivity, value: Int) {
        // The value is applied as the text colour, and only when a text element is selected.
        if (activity.binding.canvasView.getSelectedElement() is TextElement) {
            activity.binding.canvasView.setSelectedTextColor(value)
        }
    }

    /**
     * Returns false when either state is null or when its JSON lacks numeric x or y. A move is
     * only counted past 5 units on one axis.
     */
    private fun isPositionChanged(oldState: String?, newState: String?): Boolean {
        if (oldState == null || newState == null) {
            return false
        }
        try {
            val oldJson = JSONObject(oldState)
            val newJson = JSONObject(newState)
            val oldX = oldJson.getDouble("x").toFloat()
            val oldY = oldJson.getDouble("y").toFloat()
            val newX = newJson.getDouble("x").toFloat()
            val newY = newJson.getDouble("y").toFloat()
            // 只比较 x、y，任一方向偏移超过 5 即视为位置变化
            val dx = abs(oldX - newX)
            val dy = abs(oldY - newY)
            // For example, x moving 100 to 104 with y unchanged gives false, while 100 to 106
            // gives true. Exactly 5 is not a move.
            return dx > 5f || dy > 5f
        } catch (e: Exception) {
            Log.e(TAG, "判断位置变化失败: ${e.message}")
            return false
        }
    }

    private fun postToView(view: View) {
        try {
            // post defers showKeyboard to a later UI-thread message rather than calling it inline.
            // Any exception here is ignored.
            view.post(Runnable { showKeyboard(this@CanvasEditActivity, view) })
        } catch (_: Exception) {}
    }

    /**
     * Returns an empty string on any failure, and isPositionChanged then treats that as no change.
     * Text and image keys are added only when the type is exactly "text" or "image", and the cast
     * trusts that type to match the element's class.
     */
    private fun serializeElement(animationParams: AnimationParams): String {
        try {
            val json = JSONObject()
            json.put("id", animationParams.getIndex())
            json.put("x", animationParams.getStartX())
            json.put("y", animationParams.getScaleX())
            json.put("width", animationParams.getScaleY())
            json.put("height", animationParams.getAlpha())
            json.put("rotation", animationParams.getRotation())
            json.put("opacity", animationParams.getOffsetX())
            json.put("isVisible", animationParams.getEnabled())
            json.put("type", animationParams.getDescription())

            val type = animationParams.getDescription()
            if (type == "text") {
                val textElement = animationParams as TextElement
                json.put("text", textElement.getTextContent())
                json.put("textSize", textElement.getTextSize())
                json.put("textColor", textElement.getTextColor())
                // Null typeface, stroke colour, image source and SVG data are written as "" or 0,
                // so the key is always present in the JSON.
                json.put("typefaceName", textElement.getTypeface() ?: "")
                json.put("typefaceStyle", textElement.getTypefaceStyle())
                json.put("underline", textElement.hasUnderline())
                json.put("letterSpacing", textElement.getLetterSpacing())
                json.put("lineSpacingMultiplier", textElement.getLineSpacingMultiplier())
                json.put("strikeThrough", textElement.hasStrikeThrough())
                json.put("vertical", textElement.hasVertical())
                json.put("strokeColor", textElement.getStrokeColor() ?: 0)
                json.put("strokeWidth", textElement.getStrokeWidthFloat())
                json.put("textAlign", textElement.getTextAlign().name)
                json.put("verticalAlign", textElement.getVerticalAlignValue().name)
            } else if (type == "image") {
                val imageElement = animationParams as ImageElement
                json.put("imageUrl", imageElement.getImageSource() ?: "")
                json.put("svgData", imageElement.getSvgData() ?: "")
            }
            return json.toString()
        } catch (e: Exception) {
            Log.e(TAG, "序列化元素失败: ${e.message}")
            return ""
        }
    }

    private fun setupSourceList() {
        binding.rvImageList.setLayoutManager(GridLayoutManager(this, 5))
        binding.rvImageList.setAdapter(elementAdapter())
        // Clearing first keeps repeated setup from duplicating the two fixed cells. Camera and
        // gallery always occupy the first two grid positions.
        canvasElements.clear()
        canvasElements.add(CanvasElement("camera", "", R.mipmap.icon_canvas_pz, isCamera = true))
        canvasElements.add(CanvasElement("gallery", "", R.mipmap.icon_canvas_add_selimage, isGallery = true))
        elementAdapter().notifyDataSetChanged()
        binding.tvImageCancel.setOnClickListener { view -> onImageCancelClicked(this@CanvasEditActivity, view) }
        binding.tvImageConfirm.setOnClickListener { view -> onConfirmAddImages(this@CanvasEditActivity, view) }
    }

    // --- 权限 & 图片选择 ---
    private fun onPermissionResult(activity: CanvasEditActivity, isGranted: Boolean) {
        // The flag picks the gallery path over pickImage. It is reset on both outcomes, so the
        // next grant defaults to pickImage unless it is set again.
        if (isGranted) {
            if (activity.galleryPermissionRequested) {
                activity.pickFromGallery()
            } else {
                activity.pickImage()
            }
        } else {
            Toast.makeText(activity, "需要访问相册权限才能选择图片", Toast.LENGTH_SHORT).show()
        }
        activity.galleryPermissionRequested = false
    }

    private fun toggleElementVisibility(elementId: Int) {
        // Visibility is read from and written to operationManager first, and the canvas only
        // mirrors it. invalidate forces the redraw.
        val isVisible = operationManager.isElementVisible(elementId)
        val newState = !isVisible
        operationManager.setElementVisible(elementId, newState)
        binding.canvasView.setElementVisible(elementId, newState)
        binding.canvasView.invalidate()
    }

    private fun onUndoClicked(activity: CanvasEditActivity, view: View) {
        // Redo is refused while a text edit is pending, so an in-progress edit is not mixed into
        // the history.
        val pendingState = PendingTextState
        if (pendingState.getAllIds().isNotEmpty() || pendingState.getEditingText() != null) {
            Toast.makeText(activity, "请先确认或取消当前操作", Toast.LENGTH_SHORT).show()
            return
        }
        Log.d(TAG, "恢复按钮点击 - 可撤销数量: ${activity.operationManager.getUndoCount()}")
        Log.d(TAG, "恢复按钮点击 - 可重做数量: ${activity.operationManager.getRedoCount()}")
        // This handler performs redo and restores the most recently undone operation.
        val restored = activity.operationManager.redo()
        if (restored != null) {
            Log.d(TAG, "恢复按钮点击 - 恢复了操作: ${restored.operationType.name}: ${restored.description}")
            Log.d(TAG, "恢复后可撤销数量: ${activity.operationManager.getUndoCount()}")
            Log.d(TAG, "恢复后可重做数量: ${activity.operationManager.getRedoCount()}")
        } else {
            Log.d(TAG, "恢复按钮点击 - 没有可恢复的操作")
            Toast.makeText(activity, "没有可恢复的操作", Toast.LENGTH_SHORT).show()
        }
    }

    private fun pickImage() {
        try {
            val intent = Intent()
            intent.setClass(this, PickerActivity::class.java)
            // This allows a single selection, and the result returns under REQUEST_CODE.
            intent.putExtra("select_mode", 100)
            intent.putExtra("max_select_count", 1)
            startActivityForResult(intent, REQUEST_CODE)
        } catch (e: Exception) {
            // 如果直接跳转失败，使用统一处理
            pickWithManageStorage(this, REQUEST_CODE, 1)
        }
    }

    private fun createTemplateAdapter(activity: CanvasEditActivity): FontListAdapter {
        return com.velvabex.logoai.aiui.activity.FontListAdapter(activity.templates)
    }

    private fun setupLayerList() {
        binding.rvLayerList.setLayoutManager(LinearLayoutManager(this))
        binding.rvLayerList.setAdapter(layerAdapter)
        binding.ivTuceng.setOnClickListener { view -> togglePanel(this@CanvasEditActivity, view) }
        binding.tvLayerClose.setOnClickListener { view -> hideOverlayPanel(this@CanvasEditActivity, view) }
    }

    private fun onConfirmClicked(activity: CanvasEditActivity, view: View) {
        activity.refreshLayerList()
        activity.binding.canvasView.finishEditing()
        activity.binding.canvasView.clearSelection()
        activity.commitPendingEdits()
    }

    private fun onToggleLockClicked(activity: CanvasEditActivity, view: View) {
        val selectedElement = activity.binding.canvasView.getSelectedElement()
        // This toggles strike-through and does nothing unless a text element is selected.
        val textElement = if (selectedElement is TextElement) selectedElement else null
        if (textElement != null) {
            val isStrikeThrough = textElement.hasStrikeThrough()
            activity.binding.canvasView.setStrikeThrough(strikeThrough = !isStrikeThrough)
            activity.updateEditControls()
        }
    }
}
