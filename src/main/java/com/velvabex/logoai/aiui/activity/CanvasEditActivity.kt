/*
 * Drives the logo canvas editor, where a bottom tool bar switches through setToolsStatus between
 * the template, text, material, image and background panels around an EditableCanvasView. Canvas
 * callbacks and confirm buttons turn each change into an OperationRecord. Its before and after
 * states are JSON strings, built by serializeElement or by hand. Undo and redo rebuild or patch
 * elements from those strings in undoRecord, replayOperation and their batch versions. New images,
 * materials, backgrounds and text first sit on the canvas unconfirmed: confirming writes them as
 * one record or batch, and cancelling removes them. Because PendingTextState is an object, that
 * unconfirmed state is shared by every instance of the activity and is fully reset only by
 * loadTemplateDetail and clearCanvas.
 */
package com.velvabex.logoai.aiui.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.dmcbig.mediapicker.PickerActivity
import com.dmcbig.mediapicker.entity.Media
import com.google.android.material.tabs.TabLayout
import com.velvabex.logoai.R
import com.velvabex.logoai.base.BaseMvpActivity
import com.velvabex.logoai.bean.ElementType
import com.velvabex.logoai.bean.LogoTemplateDetailBean
import com.velvabex.logoai.bean.OperationRecord
import com.velvabex.logoai.bean.OperationType
import com.velvabex.logoai.bean.TemplateDetailBean
import com.velvabex.logoai.network.bean.CategaryBean
import com.velvabex.logoai.network.bean.TemplateBean
import com.velvabex.logoai.utils.GsonUtils
import com.velvabex.logoai.widget.EditableCanvasView
import com.velvabex.logoai.widget.StickerView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject
import unnamed.AIFunctionType
import unnamed.AnimationParams
import unnamed.AuthRightCache
import unnamed.CanvasEditBinding
import unnamed.GravityEngineHelper
import unnamed.HistoryAdapter2
import unnamed.ImageElement
import unnamed.OperationRecordManager
import unnamed.SvgLoader
import unnamed.TemplateCategoryLoader
import unnamed.TemplateListFragment
import unnamed.TextElement
import unnamed.ToastUtils
import unnamed.VerticalPosition
import unnamed.pickWithManageStorage

/**
 * 画布编辑页面
 *
 * Canvas editor screen. Edits are logged in operationManager for undo and redo, and changes still
 * waiting for confirmation are held in PendingTextState.
 */
class CanvasEditActivity : BaseMvpActivity<TemplateCategoryLoader>() {

    /**
     * Helpers here take the activity as an explicit argument instead of using this. The setup
     * methods bind them to views through lambdas.
     */
    companion object {
        const val TAG = "CanvasEditActivity"
        /**
         * Request code that pickImage passes to startActivityForResult. onActivityResult matches
         * the literal 68 and adds the picked file to the canvas as an unconfirmed image element.
         */
        const val REQUEST_CODE = 68
        /**
         * Holds the value 67. startPicker uses 67 for the background picker, and onActivityResult
         * treats 67 results as a new temporary background, not as a camera capture.
         */
        const val REQUEST_CAMERA = 67

        /**
         * Toggles the layer panel, and is bound to both ivTuceng and tvLayerClose. The layer list
         * is refreshed only when the panel becomes visible, so it shows the undo history as it
         * stands at that moment.
         */
        private fun systemUi(activity: CanvasEditActivity, view: View) {
            if (activity.binding.llLayerPanel.visibility == View.VISIBLE) {
                activity.binding.llLayerPanel.visibility = View.GONE
            } else {
                activity.binding.llLayerPanel.visibility = View.VISIBLE
                activity.refreshLayerList()
            }
        }

        private fun setupPresetList(activity: CanvasEditActivity, view: View) {
            activity.finish()
        }

        /**
         * 创建画布元素列表适配器
         */
        private fun etHtmlInputSwihBack(activity: CanvasEditActivity): ElementListAdapter {
            // The adapter is built over canvasElements, the same list instance that
            // setupSourceList later clears and fills, so it sees those camera and gallery entries
            // without being rebuilt.
            return activity.ElementListAdapter(activity.canvasElements)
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
            // originalText is a Ref box created once in setupEditPanels, so the text captured when
            // focus is gained is still available when focus is lost.
            if (hasFocus) {
                // Gaining focus with no text element selected creates an empty one first, so there
                // is always a TextElement whose text can be captured and edited.
                activity.ensurePendingTextElement()
                val textElement = activity.binding.canvasView.getSelectedElement() as? TextElement
                if (textElement != null) {
                    originalText.element = textElement.textContent
                }
            } else {
                val textElement = activity.binding.canvasView.getSelectedElement() as? TextElement
                // Nothing is recorded when the text is unchanged between focus gain and focus
                // loss.
                if (textElement != null && textElement.textContent != originalText.element) {
                    Log.d(
                        "CanvasEditActivity",
                        "编辑框失焦 - pendingTextElementId: ${PendingTextState.getSelectedId()}, 当前元素ID: ${textElement.elementId}"
                    )
                    val pendingId = PendingTextState.getSelectedId()
                    // When the element is the one open in the current text edit session,
                    // confirmAddText records the whole session instead. Only edits outside a
                    // session are recorded here.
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
                        // Every other field is copied from the live element, so the two serialized
                        // states differ only in their text.
                        previousElement.textColor = textElement.textColor
                        previousElement.typefaceName = textElement.typefaceName
                        previousElement.typefaceStyle = textElement.typefaceStyle
                        previousElement.underline = textElement.underline
                        previousElement.strikeThrough = textElement.strikeThrough
                        previousElement.letterSpacing = textElement.letterSpacing
                        previousElement.textSize = textElement.textSize
                        previousElement.lineSpacingMultiplier = textElement.lineSpacingMultiplier
                        previousElement.textAlign = textElement.textAlign
                        previousElement.offsetX = textElement.offsetX
                        previousElement.rotation = textElement.rotation
                        previousElement.enabled = textElement.enabled
                        previousElement.strokeColor = textElement.strokeColor
                        previousElement.verticalAlign = textElement.verticalAlign
                        previousElement.strokeWidth = textElement.strokeWidth
                        previousElement.vertical = textElement.vertical
                        val previousData = activity.serializeElement(previousElement)
                        val currentData = activity.serializeElement(textElement)
                        // previousData and currentData are full serializeElement JSON, which is
                        // what updateElementFromData needs when the EDIT_TEXT record is undone or
                        // redone.
                        activity.recordTextContentEdit(textElement.elementId, previousData, currentData)
                    } else {
                        Log.d("CanvasEditActivity", "编辑框失焦 - 跳过实时记录（编辑会话中）")
                    }
                }
            }
        }

        private fun requestFunctionAuth(activity: CanvasEditActivity, view: View) {
            // tvSave taps pass through AuthRightCache.checkAuthRight with id 1015. Whatever
            // follows is left to the HideToolsOnConfirmListener built around this activity.
            AuthRightCache.getInstance().checkAuthRight(activity, 1015, HideToolsOnConfirmListener(activity))
        }

        /**
         * 文字底部对齐
         */
        private fun alignElementBottom(activity: CanvasEditActivity, view: View) {
            // The cast only serves as a guard: with no text element selected, the tap does
            // nothing.
            activity.binding.canvasView.getSelectedElement() as? TextElement ?: return
            activity.binding.canvasView.updateSelectedTextStyle(verticalAlign = VerticalPosition.BOTTOM)
            // The buttons are re-read from the element, so the bottom-alignment highlight matches
            // what the canvas applied.
            activity.updateEditControls()
        }

        private fun dismissDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /**
         * 保存画布并切换到结果页
         */
        private fun onSaveClicked(activity: CanvasEditActivity, view: View) {
            // Selection is cleared before export, so the canvas is drawn into the JPG bitmap with
            // no element selected.
            activity.binding.canvasView.clearSelection()
            activity.saveCanvasImage("JPG")
            activity.binding.llDownloadPanel.visibility = View.GONE
            activity.binding.fragmentContainer.visibility = View.VISIBLE
            activity.binding.llBottomTools.visibility = View.VISIBLE
            // Returns to the tool panel that was active before the download panel opened.
            // setToolsStatus stores that index in currentResultId.
            activity.setToolsStatus(activity.currentResultId)
            // Reports the click with the same 1015 id used for the auth check.
            GravityEngineHelper.trackAppClick(1015, AIFunctionType.functionNames[1015], "AIResult", "Result")
        }
    }

    /**
     * Assigned in createBinding. Any member that touches it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: CanvasEditBinding

    /**
     * Template position from the launching intent, -1 when the extra is missing. It is handed to
     * TemplateListFragment and can be changed through updateTemplatePosition.
     */
    private var childPosition: Int = -1
    // 操作记录管理器
    private lateinit var operationManager: OperationRecordManager
    //历史列表
    private val operationRecords: MutableList<OperationRecord> = mutableListOf()
    /**
     * True from startTextEditSession until resetTextEditState. While it is set,
     * ensurePendingTextElement remembers the first text element it creates as editingElementId,
     * which marks the session as adding new text.
     */
    private var awaitingNewText: Boolean = false
    // 从AI结果返回画布时恢复的工具面板索引
    private var currentResultId: Int = 0
    /**
     * Parent half of the template position, read from the intent with the same -1 default as
     * childPosition.
     */
    private var parentPosition: Int = -1
    private lateinit var pendingImagePath: String
    /**
     * Created in setupListeners. setupLayerList attaches it to rvLayerList, so setupListeners must
     * run first, as initView does.
     */
    private lateinit var layerAdapter: HistoryAdapter2
    private var lastActionLabel: String? = ""

    // 为 true 时输入框的文本变化不同步到画布
    private var isTemplateLoaded = false

    private var isModified = false

    // 记录移动开始时的元素数据
    private lateinit var elementMoveInitialData: String

    // 相机图片路径（用于处理相机回调）
    private var cameraImagePath: String? = null
    /**
     * FileProvider Uri for cameraImagePath. openCamera and openCamera2 overwrite both fields, and
     * both camera callbacks clear them after handling a result.
     */
    private var cameraImageUri: Uri? = null
    // 标记相机图片是否正在等待添加到画布
    private var cameraImagePending: Boolean = false
    // 循环保护标记：更新编辑栏控件期间为 true
    private var elementMoveInProgress: Boolean = false
    // Id of the text element created during the current edit; null when an existing text is edited
    private var editingElementId: Int? = null

    // 相机相关启动器
    private lateinit var cameraPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Its results go to onCameraImageResult, which adds the photo as an image element.
     * cameraBackgroundLauncher uses the same path fields but sets a background instead.
     */
    private lateinit var cameraLauncher: ActivityResultLauncher<Uri>
    /**
     * Decides what happens after the gallery permission is granted. True opens startPicker for a
     * background; false opens pickImage for an image element. onPermissionResult resets it after
     * every result.
     */
    private var galleryPermissionRequested: Boolean = false
    /**
     * The existing text element opened by startTextEditSession. restoreTextElementState writes
     * dragState back into it when the session is cancelled.
     */
    private var editingTextElement: TextElement? = null
    /**
     * One launcher serves both gallery flows. galleryPermissionRequested tells onPermissionResult
     * which picker to open.
     */
    private lateinit var galleryPermissionLauncher: ActivityResultLauncher<String>

    /**
     * TakePicture launcher for background photos; its results are handled by
     * onCameraBackgroundResult.
     */
    private lateinit var cameraBackgroundLauncher: ActivityResultLauncher<Uri>
    // 分类列表
    private var categories: List<CategaryBean> = emptyList()
    // 当前选中的页签类型；下次加载的素材列表对应的来源
    private var currentTabType: String = "material"
    /**
     * The style values go to applyFont with a null font name. Their display strings become the
     * labels of the fallback list built by createLabelAdapter.
     */
    private val fontCategories: List<FontItem> = listOf(
        FontItem(null, 0, "系统-常规"),
        FontItem(null, 1, "系统-加粗"),
        FontItem(null, 2, "系统-斜体"),
        FontItem(null, 3, "系统-粗斜体")
    )
    /**
     * Backing list of BackgroundAdapter. It is cleared and refilled in place, always with the
     * gallery entry first, because the adapter keeps a reference to this exact instance.
     */
    private val listItems: MutableList<BackgroundItem> = mutableListOf()
    // 模板列表
    private val templates: MutableList<TemplateBean> = mutableListOf()
    /**
     * Backing list of ElementListAdapter. setupSourceList fills it with only the camera and
     * gallery entries.
     */
    private val canvasElements: MutableList<ImageItem> = mutableListOf()
    /**
     * Backing list of SvgThumbnailAdapter. updateTemplateItems replaces its contents with material
     * templates from the presenter.
     */
    private val adapterItems: MutableList<MaterialItem> = mutableListOf()
    /**
     * Cleared at the start of each loadStrokeElements call.
     */
    val stickerViews: MutableList<StickerView> = mutableListOf()
    // Parent job of the adapter coroutine scopes, cancelled when the activity is destroyed
    private val adapterJob = SupervisorJob()
    // Snapshot of the text element taken before editing, used as the undo state
    private var dragState: TextElementSnapshot? = null
    /**
     * Material thumbnail adapter over adapterItems, read through the adapter getter. The first
     * access builds it, which setupMaterialPanel triggers.
     */
    private val lazyAdapter = lazy {
        SvgThumbnailAdapter(
            adapterItems
        )
    }
    /**
     * The adapter is built on first access and reads listItems then.
     */
    private val lazyAdapterHolder: Lazy<BackgroundAdapter> = lazy { createMaterialAdapter() }
    /**
     * Color grid adapter for rvTextColor. Taps go to onOpacityChanged, which sets the selected
     * text's color.
     */
    private val lazyEditorHelper: Lazy<ColorAdapter> = lazy { createColorAdapter(this@CanvasEditActivity) }
    /**
     * Adapter over three sample labels. A tap replaces the selected text with the matching sample
     * text.
     */
    private val lazyTextStyles: Lazy<StyleAdapter> = lazy { createStyleAdapter(this@CanvasEditActivity) }
    /**
     * Font adapter over templates. setTemplates swaps rvTextFont between this adapter and
     * styleAdapter, depending on whether any font templates arrived.
     */
    private val lazyTemplateAdapter: Lazy<FontListAdapter> = lazy { createTemplateAdapter(this@CanvasEditActivity) }
    /**
     * System font style labels from fontCategories. rvTextFont shows them when a font load returns
     * an empty list.
     */
    private val lazyShapeStyles: Lazy<StyleAdapter> = lazy { createLabelAdapter() }
    /**
     * Source list adapter for rvImageList, reached through getPanelAdapter.
     */
    private val lazyElementAdapter: Lazy<ElementListAdapter> = lazy { etHtmlInputSwihBack(this@CanvasEditActivity) }

    /**
     * ARGB swatches shown in list order by ColorAdapter, in a four-column grid.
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

    /**
     * Fallback adapter that setTemplates puts on rvTextFont when no font templates are available.
     */
    private val styleAdapter: StyleAdapter
        get() = lazyShapeStyles.value

    /**
     * Short name for the material thumbnail adapter. commitPendingMaterials, onConfirmEdit and
     * hideLoadingView clear its selection through this getter.
     */
    private val adapter
        get() = lazyAdapter.value

    /**
     * 颜色列表适配器
     */
    private val colorAdapter: ColorAdapter by lazy {
        ColorAdapter(colorPalette) { color ->
            val element = binding.canvasView.getSelectedElement()

            (element as TextElement).textColor = color;
            updateEditControls();
        }
    }

    @RequiresApi(26)
    override fun initView() {
        // Reads the template id and template position extras before any panel is built.
        lastActionLabel = intent.getStringExtra("templateid")
        // A missing extra gives -1. That keeps the auto-select log below quiet and passes -1 to
        // TemplateListFragment.
        parentPosition  =intent.getIntExtra("parentPosition",-1)
        childPosition = intent.getIntExtra("childPosition",-1)

        // Activity result launchers have to be registered before the activity reaches STARTED, so
        // registration happens before anything that can launch them.
        registerPermissionLaunchers()
        
        // Creates operationManager and layerAdapter. setupLayerList and bindClickListeners2, which
        // calls updateUndoRedoButtons, both read these, so this call has to stay ahead of them.
        setupListeners()
        setupEmptyState()
        bindClickListeners()
        // setOnClickListener replaces the previous listener, so the ivRevoke handler set here is
        // overridden when bindClickListeners2 runs further down.
        setupClickListeners()
        setupMaterialPanel()
        setupSourceList()
        setupTemplateGrid()
        setupDownloadButtons()
        setupLayerList()
        setupEditPanels()


        bindClickListeners2()
        // Padding depends on llBottomTools' measured height, so it is posted to run after the
        // views are attached.
        scheduleCanvasAdjust()

        // Asks the presenter for material categories. setupCategoryTabs builds the tabs when they
        // arrive.
        switchToTab()
        setupBottomNavigation()
        setClickListeners(binding.ivBack)
        
        // 如果有传入的位置参数，说明是首次进入，自动选中指定位置
        if (childPosition >= 0) {
            Log.d("CanvasEditActivity", "首次进入页面，自动选中模板位置: parentPosition=$parentPosition, childPosition=$childPosition")
        }

        // 初始化图标
        val iconDelete = BitmapFactory.decodeResource(resources, R.mipmap.icon_canvas_del)
        val iconRotate = BitmapFactory.decodeResource(resources, R.mipmap.icon_canvas_xz)
        val iconScale = BitmapFactory.decodeResource(resources, R.mipmap.icon_canvas_fd)
        // The icons are passed in delete, rotate, scale order.
        binding.canvasView.setIcons(iconDelete, iconRotate, iconScale)
    }

    override fun createBinding(): ViewBinding {
        // The binding is stored before being returned, because every other member reaches views
        // through this field rather than through the returned ViewBinding.
        binding = CanvasEditBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置FLAG_SECURE防止截屏和录屏
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, 
                       WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onDestroy() {
        // Both adapter CoroutineScopes use adapterJob as their Job, so cancelling it stops every
        // font download and SVG load. Because it is a SupervisorJob, one failing child does not
        // cancel the others.
        adapterJob.cancel()
        super.onDestroy()
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.ivBack) {
            // Hides the keyboard before finishing, so the soft input does not stay on screen over
            // the previous activity.
            hideKeyboard()
            finish()
        } else if (v == binding.tvYulan) {
            showPreview()
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 68 comes from pickImage (image element) and 67 from startPicker (background). Both read
        // the picker's select_result list, and every other code falls through to super.
        if (requestCode == 68) {
            // 处理图片选择结果 - 添加到画布
            if (data != null) {
                val selectedImages = data.getParcelableArrayListExtra<Media>("select_result")
                if (!selectedImages.isNullOrEmpty()) {
                    // Only the first Media is used, matching the max_select_count of 1 passed by
                    // both pickers.
                    val imagePath = selectedImages[0].path
                    val file = File(imagePath)
                    if (file.exists()) {
                        // The new element stays unconfirmed in activeIds until tvImageConfirm
                        // records it or tvImageCancel removes it. Meanwhile updateUndoRedoButtons
                        // disables undo and redo.
                        val elementId = binding.canvasView.addImageElement3(imagePath)
                        PendingTextState.addActiveId(elementId)
                        updateUndoRedoButtons()
                    } else {
                        Toast.makeText(this, "选择的图片文件不存在", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } else if (requestCode == 67) {
            // 处理背景选择结果
            if (data != null) {
                val selectedBackgrounds = data.getParcelableArrayListExtra<Media>("select_result")
                if (!selectedBackgrounds.isNullOrEmpty()) {
                    // A background path is only shown temporarily. confirmBackground later reads
                    // editingText as the after-state of the SET_BACKGROUND record.
                    val backgroundPath = selectedBackgrounds[0].path
                    val file = File(backgroundPath)
                    if (file.exists()) {
                        android.util.Log.d("CanvasEditActivity", "选择背景文件: $backgroundPath")
                        // 直接拿本地文件作为背景（不传网络URL）
                        binding.canvasView.setTemporaryBackground(file)
                        
                        // Setting editingText marks a pending background, which disables undo and
                        // redo until it is confirmed or cancelled.
                        PendingTextState.updateEditingText(backgroundPath)
                        updateUndoRedoButtons()
                    } else {
                        Toast.makeText(this, "选择的图片文件不存在", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun onTabOneClicked(activity: CanvasEditActivity, view: View) {
        // Index 1 opens the text panel and starts a text edit session through setToolsStatus.
        activity.setToolsStatus(1)
    }

    private fun onTransparentPngClicked(activity: CanvasEditActivity, view: View) {
        // Clearing the selection first keeps the export free of a selected element.
        // TRANSPARENT_PNG leaves unpainted pixels transparent instead of white.
        activity.binding.canvasView.clearSelection()
        activity.saveCanvasImage("TRANSPARENT_PNG")
        activity.binding.llDownloadPanel.setVisibility(View.GONE)
        activity.binding.fragmentContainer.setVisibility(View.VISIBLE)
        activity.binding.llBottomTools.setVisibility(View.VISIBLE)
        activity.setToolsStatus(activity.currentResultId)
        // Looks up the function name for 1015 to send along with the click event.
        val actionType = AIFunctionType.functionNames.get(1015)
        GravityEngineHelper.trackAppClick(1015, actionType, "AIResult", "Result")
    }

    private fun onTabTwoClicked(activity: CanvasEditActivity, view: View) {
        // setToolsStatus(2) already shows the material panel, and the extra visibility call leaves
        // it visible.
        activity.setToolsStatus(2)
        activity.binding.llMaterialPanel.setVisibility(View.VISIBLE)
    }

    private fun onOpacityChanged(activity: CanvasEditActivity, value: Int) {
        // Called by the color grid: the tapped color value is applied with setSelectedTextColor,
        // and a tap with no text element selected does nothing.
        if (activity.binding.canvasView.getSelectedElement() is TextElement) {
            activity.binding.canvasView.setSelectedTextColor(value)
        }
    }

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
            return dx > 5f || dy > 5f
        } catch (e: Exception) {
            Log.e(TAG, "判断位置变化失败: ${e.message}")
            return false
        }
    }

    /**
     * Posting defers showKeyboard until after the pending focus change, so the input method sees a
     * focused view. Any exception from posting is ignored.
     */
    private fun postToView(view: View) {
        try {
            view.post(Runnable { showKeyboard(view) })
        } catch (_: Exception) {}
    }

    /**
     * Builds the JSON state string used by records and the pending drag-state map. startX, scaleX,
     * scaleY, alpha and offsetX go under x, y, width, height and opacity, and
     * updateElementFromData, restoreElementBounds and the parse methods read the same keys back.
     * Callers compare these strings for equality, so any field change counts as a difference.
     */
    private fun serializeElement(animationParams: AnimationParams): String {
        try {
            val json = JSONObject()
            json.put("id", animationParams.index)
            json.put("x", animationParams.startX)
            json.put("y", animationParams.scaleX)
            json.put("width", animationParams.scaleY)
            json.put("height", animationParams.alpha)
            json.put("rotation", animationParams.rotation)
            json.put("opacity", animationParams.offsetX)
            json.put("isVisible", animationParams.enabled)
            json.put("type", animationParams.getDescription())

            // getDescription picks the type-specific keys: "text" adds the text style fields,
            // "image" adds imageUrl and svgData, and any other value gets only the common fields.
            val type = animationParams.getDescription()
            if (type == "text") {
                val textElement = animationParams as TextElement
                json.put("text", textElement.textContent)
                json.put("textSize", textElement.textSize)
                json.put("textColor", textElement.textColor)
                // A null typeface name is written as an empty string, which updateElementFromData
                // turns back into null.
                json.put("typefaceName", textElement.typefaceName ?: "")
                json.put("typefaceStyle", textElement.typefaceStyle)
                json.put("underline", textElement.underline)
                json.put("letterSpacing", textElement.letterSpacing)
                json.put("lineSpacingMultiplier", textElement.lineSpacingMultiplier)
                json.put("strikeThrough", textElement.strikeThrough)
                json.put("vertical", textElement.vertical)
                // A missing stroke color is written as 0. Every reader here treats 0 as no stroke.
                json.put("strokeColor", textElement.strokeColor ?: 0)
                json.put("strokeWidth", textElement.strokeWidth)
                // Alignments are stored by enum name and read back with valueOf. Renaming an enum
                // constant would make older stored states fail to parse.
                json.put("textAlign", textElement.textAlign.name)
                json.put("verticalAlign", textElement.verticalAlign.name)
            } else if (type == "image") {
                val imageElement = animationParams as ImageElement
                json.put("imageUrl", imageElement.imageUrl ?: "")
                json.put("svgData", imageElement.svgData ?: "")
            }
            return json.toString()
        } catch (e: Exception) {
            Log.e(TAG, "序列化元素失败: ${e.message}")
            // On failure the empty string is returned rather than null, so callers comparing
            // states see it as just another value.
            return ""
        }
    }

    private fun setupSourceList() {
        // Five-column grid that holds only the camera and gallery source entries.
        binding.rvImageList.setLayoutManager(GridLayoutManager(this, 5))
        binding.rvImageList.setAdapter(getPanelAdapter())
        // Cleared before the two entries are added, so calling this again does not duplicate them.
        canvasElements.clear()
        canvasElements.add(ImageItem("camera", "", R.mipmap.icon_canvas_pz, isCamera = true))
        canvasElements.add(ImageItem("gallery", "", R.mipmap.icon_canvas_add_selimage, isGallery = true))
        getPanelAdapter().notifyDataSetChanged()
        // Cancel removes every unconfirmed image in activeIds. Confirm records them as one
        // BATCH_ADD_IMAGES entry.
        binding.tvImageCancel.setOnClickListener { view -> onCancelPendingElementsClicked(view) }
        binding.tvImageConfirm.setOnClickListener { onConfirmImagesClick() }
    }

    // --- 权限 & 图片选择 ---
    private fun onPermissionResult(activity: CanvasEditActivity, isGranted: Boolean) {
        // On grant, the flag decides the picker: background selection when it is true, image
        // element selection when it is false.
        if (isGranted) {
            if (activity.galleryPermissionRequested) {
                activity.startPicker()
            } else {
                activity.pickImage()
            }
        } else {
            Toast.makeText(activity, "需要访问相册权限才能选择图片", Toast.LENGTH_SHORT).show()
        }
        // Reset after every result, granted or not, so the next permission request starts from the
        // default image flow.
        activity.galleryPermissionRequested = false
    }

    /**
     * Visibility state is read from operationManager, flipped there and then pushed to the canvas.
     * No operation record is added for the toggle.
     */
    private fun toggleElementVisibility(elementId: Int) {
        val isVisible = operationManager.isElementVisible(elementId)
        val newState = !isVisible
        operationManager.setElementVisible(elementId, newState)
        binding.canvasView.setElementVisible(elementId, newState)
        binding.canvasView.invalidate()
    }

    /**
     * Redo is refused while anything is unconfirmed: pending or active ids, an open text session,
     * or a pending background. The redo itself is applied by onRecordRedone or onBatchRedone when
     * OperationRecordManager calls back.
     */
    private fun onRedoClicked(activity: CanvasEditActivity, view: View) {
        val pendingState = PendingTextState
        if (pendingState.getAllIds().isNotEmpty() || pendingState.getEditingText() != null) {
            Toast.makeText(activity, "请先确认或取消当前操作", Toast.LENGTH_SHORT).show()
            return
        }
        Log.d(TAG, "恢复按钮点击 - 可撤销数量: ${activity.operationManager.getUndoCount()}")
        Log.d(TAG, "恢复按钮点击 - 可重做数量: ${activity.operationManager.getRedoCount()}")
        // redo returns the record it replayed, or null when nothing is left to redo.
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

    /**
     * select_mode and max_select_count are extras read by PickerActivity. The result returns to
     * onActivityResult under REQUEST_CODE.
     */
    private fun pickImage() {
        try {
            val intent = Intent()
            intent.setClass(this, PickerActivity::class.java)
            intent.putExtra("select_mode", 100)
            intent.putExtra("max_select_count", 1)
            startActivityForResult(intent, REQUEST_CODE)
        } catch (e: Exception) {
            // 如果直接跳转失败，使用统一处理
            pickWithManageStorage(this, REQUEST_CODE, 1)
        }
    }

    /**
     * The font adapter is built over activity.templates, the list setTemplates refills in place.
     */
    private fun createTemplateAdapter(activity: CanvasEditActivity): FontListAdapter {
        return activity.FontListAdapter(activity.templates)
    }

    /**
     * layerAdapter must already exist, so setupListeners must have run.
     */
    private fun setupLayerList() {
        binding.rvLayerList.setLayoutManager(LinearLayoutManager(this))
        binding.rvLayerList.setAdapter(layerAdapter)
        binding.ivTuceng.setOnClickListener { view -> systemUi(this@CanvasEditActivity, view) }
        binding.tvLayerClose.setOnClickListener { view -> systemUi(this@CanvasEditActivity, view) }
    }

    /**
     * confirmAddText reads the selected element, so clearSelection has to come after it.
     * finishEditing runs first so the canvas has applied the current text before it is serialized.
     */
    private fun onConfirmClicked(activity: CanvasEditActivity, view: View) {
        activity.refreshLayerList()
        activity.binding.canvasView.finishEditing()
        activity.confirmAddText()
        activity.binding.canvasView.clearSelection()
    }

    /**
     * Bound to btnStrike: flips strikeThrough on the selected text and refreshes the buttons. With
     * no text selected it does nothing.
     */
    private fun onToggleLockClicked(activity: CanvasEditActivity, view: View) {
        val selectedElement = activity.binding.canvasView.getSelectedElement()
        val textElement = if (selectedElement is TextElement) selectedElement else null
        if (textElement != null) {
            val isStrikeThrough = textElement.strikeThrough
            activity.binding.canvasView.updateSelectedTextStyle(strikeThrough = !isStrikeThrough)
            activity.updateEditControls()
        }
    }


    /**
     * 更新元素数据（用于更新操作）
     */
    private fun updateElementFromData(elementId: Int, elementType: ElementType, data: String) {

        // 首先确保元素存在
        val existingElement = binding.canvasView.findElementById(elementId)
        // An element missing from the canvas, for example one removed by an earlier undo, is
        // re-created from the same data, so the record can still be applied.
        if (existingElement == null) {
            // 如果元素不存在，则重新添加
            restoreElement(elementId, elementType, data)
            return
        }

        // The element is patched in place so its id stays the same, and later records that point
        // at that id still find it.
        try {
            val element = JSONObject(data)

            // 更新通用属性（保持元素ID不变，避免创建新元素）
            existingElement.startX = element.getDouble("x").toFloat()
            existingElement.scaleX = element.getDouble("y").toFloat()
            existingElement.scaleY = element.getDouble("width").toFloat()
            existingElement.alpha = element.getDouble("height").toFloat()
            existingElement.rotation = element.getDouble("rotation").toFloat()
            existingElement.offsetX = element.getDouble("opacity").toFloat()
            // States written without isVisible are treated as visible.
            val isVisible = if (element.has("isVisible")) element.getBoolean("isVisible") else true
            existingElement.setEnabledState(isVisible)

            // 根据元素类型恢复特定属性
            when (elementType) {
                ElementType.TEXT -> {
                    val textElement = existingElement as? TextElement
                    if (textElement != null) {
                        textElement.textContent = element.getString("text")
                        textElement.textColor = element.getInt("textColor")

                        // 获取字体名称
                        val typefaceName = if (element.has("typefaceName")) {
                            val name = element.getString("typefaceName")
                            if (name.isNotEmpty()) name else null
                        } else null
                        textElement.typefaceName = typefaceName

                        textElement.typefaceStyle = element.getInt("typefaceStyle")
                        textElement.underline = element.getBoolean("underline")
                        textElement.strikeThrough = element.getBoolean("strikeThrough")
                        textElement.textSize = element.getDouble("textSize").toFloat()
                        textElement.letterSpacing = element.getDouble("letterSpacing").toFloat()
                        textElement.lineSpacingMultiplier = element.getDouble("lineSpacingMultiplier").toFloat()

                        // 恢复竖排、描边、对齐属性
                        if (element.has("vertical")) {
                            textElement.vertical = element.getBoolean("vertical")
                        }
                        // A stored 0 clears the stroke and any other value sets it. A state saved
                        // with strokeColor 0 therefore removes a stroke added later.
                        if (element.has("strokeColor")) {
                            val sc = element.getInt("strokeColor")
                            textElement.strokeColor = if (sc != 0) sc else null
                        }
                        if (element.has("strokeWidth")) {
                            textElement.strokeWidth = element.getDouble("strokeWidth").toFloat()
                        }
                        if (element.has("textAlign")) {
                            // valueOf throws on an unknown name. The exception reaches the catch
                            // below, which re-adds the element from data.
                            textElement.textAlign = Paint.Align.valueOf(element.getString("textAlign"))
                        }
                        if (element.has("verticalAlign")) {
                            textElement.verticalAlign = VerticalPosition.valueOf(
                                element.getString("verticalAlign"))
                        }

                        // 所有属性恢复后输出当前尺寸与位置
                        Log.d("CanvasEditActivity", "updateElementFromData - 文字元素已恢复所有属性，使用保存的精确尺寸: width=${textElement.scaleY}, height=${textElement.alpha}, x=${textElement.startX}, y=${textElement.scaleX}")
                    }
                }
                ElementType.IMAGE, ElementType.MATERIAL -> {
                    val imageElement = existingElement as? ImageElement
                    if (imageElement != null) {
                        if (element.has("imageUrl")) {
                            imageElement.imageUrl = element.getString("imageUrl")
                        }
                        if (element.has("svgData")) {
                            imageElement.svgData = element.getString("svgData")
                        }
                    }
                }
                // Background states carry only backgroundPath. An http or https prefix loads it as
                // a URL, and anything else is treated as a local file path.
                ElementType.BACKGROUND -> {
                    val backgroundPath = element.getString("backgroundPath")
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
            if (elementType == ElementType.TEXT && binding.llTextPanel.visibility == View.VISIBLE) {
                val element = binding.canvasView.findElementById(elementId)
                if (element != null) {
                    val selectedElement = binding.canvasView.getSelectedElement()
                    if (selectedElement != null && selectedElement.index == elementId) {
                        updateEditControls()
                    }
                }
            }
        } catch (e: Exception) {
            // A parse failure falls back to restoreElement with the same data.
            Log.e("CanvasEditActivity", "更新元素失败: ${e.message}")
            // 如果更新失败，尝试重新添加
            restoreElement(elementId, elementType, data)
        }
    }

    /**
     * 切换选中文字元素的粗体样式
     */
    private fun toggleSelectedTextBold(view: View) {
        // Tests the same bold bit that updateEditControls reads through Typeface.BOLD. With
        // typefaceStyle 3 the test gives bold, so bold = false is sent.
        val textElement = binding.canvasView.getSelectedElement() as? TextElement ?: return
        val isBold = (textElement.typefaceStyle and 1) != 0
        binding.canvasView.updateSelectedTextStyle(bold = !isBold)
        updateEditControls()
    }

    /**
     * Wires OperationRecordManager callbacks to the undo and redo handlers, and canvas callbacks
     * to new records. Every callback ends by refreshing the undo and redo buttons.
     */
    private fun setupListeners() {
        // 初始化操作记录管理器
        operationManager = OperationRecordManager()


        // 设置操作记录监听器
        operationManager.setListener(object : OperationRecordManager.OperationRecordListener {
            // A new record changes the history shown in the layer list, so the list is rebuilt.
            override fun onRecordAdded(record: OperationRecord) {
                refreshLayerList()
                //更新撤销状态
                updateUndoRedoButtons()
            }

            // A single undone record is reversed on the canvas by undoRecord.
            override fun onRecordUndone(record: OperationRecord) {
                //执行单条撤销
                undoRecord(record)
                //更新撤销状态
                updateUndoRedoButtons()
            }

            // A single redone record is applied again by replayOperation.
            override fun onRecordRedone(record: OperationRecord) {
                //执行单条重做
                replayOperation(record)
                //更新撤销状态
                updateUndoRedoButtons()
            }

            // A batch is reversed as a whole by undoBatchRecord.
            override fun onBatchUndone(batchRecord: OperationRecord) {
                //执行批量撤销
                undoBatchRecord(batchRecord)
                //更新撤销状态
                updateUndoRedoButtons()
            }

            // A batch is applied again by handleBatchRedoOperation.
            override fun onBatchRedone(batchRecord: OperationRecord) {
                //执行批量重做
                handleBatchRedoOperation(batchRecord)
                //更新撤销状态
                updateUndoRedoButtons()
            }

            // A committed batch appears in the history as one entry, so the layer list is
            // refreshed.
            override fun onBatchCommitted(batchRecord: OperationRecord) {
                refreshLayerList()
                //更新撤销状态
                updateUndoRedoButtons()
            }

            // Any other change in the manager's state refreshes both the layer list and the
            // buttons.
            override fun onStateChanged() {
                refreshLayerList()
                //更新撤销状态
                updateUndoRedoButtons()
            }
        })

        // 画布元素点击、移动、缩放监听
        binding.canvasView.setOnElementOperationListener(object : EditableCanvasView.ElementListener {

            // Records COPY_ELEMENT with only after-data. undoRecord removes the element by id, and
            // replayOperation re-creates it from elementData.
            override fun onElementSelected(elementId: Int, elementType: ElementType, elementData: String) {
                operationManager.addRecord(
                    elementId, OperationType.COPY_ELEMENT, elementType,
                    "复制元素", elementData
                )
                refreshLayerList()
                //更新撤销状态
                updateUndoRedoButtons()
            }

            // Records SCALE_ELEMENT with both states. Undo and redo apply them through
            // restoreElementBounds, which restores geometry, rotation and text size only.
            override fun onElementStyleChanged(elementId: Int, elementType: ElementType, currentData: String, previousData: String) {
                operationManager.addRecord(elementId, OperationType.SCALE_ELEMENT, elementType,
                    "放大元素", currentData, previousData)
                refreshLayerList()
                //更新撤销状态
                updateUndoRedoButtons()
            }

            // The record type follows startNot, and both flags are stored as strings. undoRecord
            // and replayOperation for SHOW and HIDE only look up the element by id and set its
            // enabled state.
            override fun onElementToggled(elementId: Int, elementType: ElementType, startNot: Boolean, endNot: Boolean) {
                val opType = if (startNot) OperationType.SHOW_ELEMENT else OperationType.HIDE_ELEMENT
                val startDesc = if (startNot) "显示元素" else "隐藏元素"
                operationManager.addRecord(elementId, opType, elementType, startDesc,startNot.toString(), endNot.toString())
                refreshLayerList()
                //更新撤销状态
                updateUndoRedoButtons()
            }

            override fun onElementContentChanged(elementId: Int, elementType: ElementType, initialData: String) {

            // 记录移动开始时的元素数据；若该元素已被跟踪，同步更新其暂存数据
            elementMoveInitialData = initialData
            // Unconfirmed elements keep their data from the start of the drag in PendingTextState.
            // confirmImages and commitPendingMaterials compare it with the state at confirm time
            // to decide whether to add a MOVE_ELEMENT record.
            val pendingText = PendingTextState
            if (pendingText.isTracked(elementId)) {
                pendingText.putText(elementId, initialData)
            }
            }

            override fun onElementMoved(elementId: Int, elementType: ElementType, finalData: String) {

            // Unconfirmed elements are not recorded per drag. Their movement becomes part of the
            // confirm batch.
            if (!PendingTextState.isTracked(elementId)) {
                // Guards against a move end that arrives before any onElementContentChanged has
                // set the start data.
                if (this@CanvasEditActivity::elementMoveInitialData.isInitialized) {
                    // The strings are compared exactly, so a drag that ends where it began adds no
                    // record.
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

            // Records ROTATE_ELEMENT with both states, applied through restoreElementBounds like a
            // scale.
            override fun onElementUpdated(elementId: Int, elementType: ElementType, currentData: String, previousData: String) {

                operationManager.addRecord(
                    elementId, OperationType.ROTATE_ELEMENT, elementType,
                    "旋转元素", currentData, previousData
                )
                refreshLayerList()
                //更新撤销状态
                updateUndoRedoButtons()

            }
        })

        // 图层列表：点击眼睛显示 / 隐藏元素
        // Layer actions work through the record's element id, so they affect whichever element
        // currently has that id.
        layerAdapter = HistoryAdapter2 { elementId -> toggleElementVisibility(elementId) }
    }

    /**
     * 解析图片元素数据
     */
    private fun parseImageElement(elementId: Int, elementData: String): ImageElement? {
        // The element's id comes from the JSON "id" field, not from the elementId argument.
        // Missing imageUrl or svgData keys become null.
        return try {
            val json = JSONObject(elementData)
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
                // States without isVisible are restored as visible.
                setEnabledState(if (json.has("isVisible")) json.getBoolean("isVisible") else true)
            }
            imageElement
        } catch (e: Exception) {
            Log.e("CanvasEditActivity", "反序列化图片元素失败: ${e.message}")
            // Returning null makes restoreElement add nothing for this record.
            null
        }
    }


    /**
     * Same guard as redo: undo is refused while images, materials, a text session or a background
     * are still unconfirmed.
     */
    private fun onUndoClick(activity: CanvasEditActivity, view: View) {
        if (PendingTextState.getAllIds().isNotEmpty() || PendingTextState.getEditingText() != null) {
            Toast.makeText(activity, "请先确认或取消当前操作", Toast.LENGTH_SHORT).show()
            return
        }
        Log.d("CanvasEditActivity", "撤销按钮点击 - 当前操作数量: " + activity.operationManager.getUndoRecords().size)
        Log.d("CanvasEditActivity", "撤销按钮点击 - 可撤销数量: " + activity.operationManager.getUndoCount())
        Log.d("CanvasEditActivity", "撤销按钮点击 - 可重做数量: " + activity.operationManager.getRedoCount())
        Log.d("CanvasEditActivity", "撤销按钮点击 - 当前操作列表:")
        // Lists every undo record with its index, type and element id before undoing.
        for (typeValue in activity.operationManager.getUndoRecords().withIndex()) {
            var i = typeValue.index
            var record = typeValue.value
            Log.d(
                "CanvasEditActivity",
                "  [" + i + "] " + record.operationType.name + ": " + record.description + " (元素ID: " + record.elementId + ")"
            )
        }
        // The canvas is changed by the undo callbacks registered in setupListeners, not here. Only
        // the null result is handled in this method.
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
        Log.d("CanvasEditActivity", "撤销后操作数量: " + activity.operationManager.getUndoRecords().size)
        Log.d("CanvasEditActivity", "撤销后可撤销数量: " + activity.operationManager.getUndoCount())
        Log.d("CanvasEditActivity", "撤销后可重做数量: " + activity.operationManager.getRedoCount())
    }


    /**
     * Bound to tvDownloadClose: closes the download panel without saving and returns to the tool
     * panel stored in currentResultId.
     */
    private fun showResultPanel(activity: CanvasEditActivity, view: View) {
        activity.binding.llDownloadPanel.visibility = View.GONE
        activity.binding.fragmentContainer.visibility = View.VISIBLE
        activity.binding.llBottomTools.visibility = View.VISIBLE

        activity.setToolsStatus(activity.currentResultId)
    }



    /**
     * Bound to tvMaterialCancel. It drops an open batch, removes every unconfirmed material from
     * the canvas and returns to the template panel, so nothing from the material session reaches
     * the history.
     */
    private fun onConfirmEdit(activity: CanvasEditActivity, view: View) {
        if (activity.operationManager.isBatching()) {
            activity.operationManager.cancelBatch()
        }
        for (id in PendingTextState.getPendingIds()) {
            activity.binding.canvasView.removeElement2(id.toInt())
        }
        PendingTextState.clearPendingIds()
        // Clears the highlighted thumbnail, so the next material session starts with no selection.
        activity.adapter.clearSelection()
        activity.binding.llMaterialPanel.visibility = View.GONE
        activity.setToolsStatus(0)
        activity.updateUndoRedoButtons()
    }


    /**
     * A height of 0, as before the first layout, leaves padding untouched. A 160 px tool bar gives
     * the three text panels 160 px of bottom padding.
     */
    private fun adjustPanelPadding(activity: CanvasEditActivity) {
        var height = activity.binding.llBottomTools.height
        if (height > 0) {
            for (view in arrayOf<View>(
                activity.binding.rvTextColor,
                activity.binding.svTextStyle,
                activity.binding.rvTextFont
            )) {
                // With clipToPadding off, list content can scroll into the padded area instead of
                // being cut off above it.
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, height)
                (view as? ViewGroup)?.clipToPadding = false
            }
        }
    }


    private fun createStyleAdapter(activity: CanvasEditActivity): StyleAdapter {
        var styleItems = listOf("示例文本1", "示例文本2", "示例文本3")
        // Position i of these labels maps to the text "示例文本" + (i + 1) in onSampleTextSelected,
        // which matches the label shown.
        var adapter = activity.StyleAdapter(
            styleItems
        ) { activity.onSampleTextSelected(it) }
        return adapter
    }


    private fun onStyleSelected(activity: CanvasEditActivity, i: Int) {
        // Font names are null in fontCategories, so applyFont receives only a style change. A tap
        // with no text selected does nothing.
        var fontItem = activity.fontCategories[i]

        if (activity.binding.canvasView.getSelectedElement() is TextElement) {
            activity.binding.canvasView.applyFont(
                fontItem.name,
                fontItem.style
            )
        }

    }


    /**
     * Same picker setup as pickImage, but with request code 67, so onActivityResult treats the
     * result as a background.
     */
    private fun startPicker() {
        try {
            var intent: Intent?
            intent = Intent()
            intent.setClass(this, PickerActivity::class.java)
            intent.putExtra("select_mode", 100)
            intent.putExtra("max_select_count", 1)
            startActivityForResult(intent, 67)
        } catch (e: Exception) {
            pickWithManageStorage(this, 67, 1)
        }
    }


    private fun createColorAdapter(activity: CanvasEditActivity): ColorAdapter {
        // Taps are routed to onOpacityChanged, which applies the value as the text color.
        return activity.ColorAdapter(
            activity.colorPalette
        ) { activity.onOpacityChanged(activity, it) }
    }


    /**
     * Turns the open text session into one ADD_TEXT or EDIT_TEXT record, then closes the panel.
     * The new state comes from serializeElement, and the old state is rebuilt from the dragState
     * snapshot.
     */
    private fun confirmAddText() {
        val canvasView = binding.canvasView
        val selectedElement = canvasView.getSelectedElement()
        if (selectedElement is TextElement) {
            val newValue = serializeElement(selectedElement)

            // 先记录操作，再更新状态
            val isNewText = editingElementId != null
            // Logs the undo history before the record is added, so the two lists can be compared.
            Log.d("CanvasEditActivity", "confirmAddText - 记录前操作数量: " + operationManager.getUndoRecords().size)
            Log.d(
                "CanvasEditActivity",
                "confirmAddText - isNewText: " + isNewText + ", createdTextElementIdDuringEdit: " + editingElementId
            )
            Log.d(
                "CanvasEditActivity",
                "confirmAddText - hasSnapshot: " + (this.dragState != null)
            )
            Log.d("CanvasEditActivity", "confirmAddText - 当前操作列表:")
            for (typeValue in operationManager.getUndoRecords().withIndex()) {
                var i = typeValue.index
                var record = typeValue.value
                Log.d(
                    "CanvasEditActivity",
                    "  [" + i + "] " + record.operationType.name + ": " + record.description
                )
            }

            // The description includes the current text, so the history shows what was typed.
            var description =
                if (isNewText) "添加文本: " + selectedElement.textContent else "编辑文本: " + selectedElement.textContent
            var oldValue: String? = null

            val snapshot = this.dragState
            // A new element has no earlier state, so oldValue stays null. undoRecord removes an
            // ADD_TEXT element by id without reading previousData.
            if (isNewText || snapshot == null) {
                oldValue = null
            } else {
                // Rebuilt by hand with the same keys serializeElement writes. snapshot.x and
                // snapshot.y hold startX and scaleX, so the pairs match what updateElementFromData
                // reads back.
                var json = JSONObject()
                json.put("id", snapshot.id)
                json.put("text", snapshot.text)
                json.put("textColor", snapshot.textColor)
                json.put("typefaceName", snapshot.typefaceName ?: "")
                json.put("typefaceStyle", snapshot.typefaceStyle)
                json.put(
                    "textAlign",
                    snapshot.textAlign.name
                )
                json.put("underline", snapshot.underline)
                json.put("strikeThrough", snapshot.strikeThrough)
                json.put("textSize", snapshot.textSize)
                json.put("letterSpacing", snapshot.letterSpacing)
                json.put("lineSpacingMultiplier", snapshot.lineSpacingMultiplier)
                json.put("opacity", snapshot.opacity)
                json.put("x", snapshot.x)
                json.put("y", snapshot.y)
                json.put("width", snapshot.width)
                json.put("height", snapshot.height)
                json.put("rotation", snapshot.rotation)
                json.put("isVisible", snapshot.isVisible)
                json.put("type", "text")
                json.put(
                    "verticalAlign",
                    snapshot.verticalAlign.name
                )
                json.put("vertical", snapshot.vertical)
                json.put("strokeColor", snapshot.strokeColor ?: 0)
                json.put("strokeWidth", snapshot.strokeWidth)
                oldValue = json.toString()
            }
            // selectedElement.index is used as the record id, so undo and redo look the element up
            // by that value.
            operationManager.addRecord(
                selectedElement.index,
                if (isNewText) OperationType.ADD_TEXT else OperationType.EDIT_TEXT,
                ElementType.TEXT,
                description,
                newValue,
                oldValue
            )
            Log.d("CanvasEditActivity", "confirmAddText - 记录后操作数量: " + operationManager.getUndoRecords().size)
            Log.d("CanvasEditActivity", "confirmAddText - 更新后操作列表:")
            for (typeValue2 in operationManager.getUndoRecords().withIndex()) {
                var i2 = typeValue2.index
                var record2 = typeValue2.value
                Log.d(
                    "CanvasEditActivity",
                    "  [" + i2 + "] " + record2.operationType.name + ": " + record2.description
                )
            }
            // Drops any drag-start data kept for this element, since the session record now covers
            // it.
            PendingTextState.removeText(selectedElement.index)
        }
        // Session fields are cleared before the panel is hidden. When setToolsStatus(0) runs
        // below, it finds no snapshot or new id to roll back.
        resetTextEditState()
        var root_layout: View?
        root_layout = binding.root
        // selectedId is cleared one message later. A focus-loss callback raised while
        // hideEditPanel hides the panel in this turn still sees the session id and skips
        // recordTextContentEdit.
        root_layout.post {
            PendingTextState.clearSelectedId()
            updateUndoRedoButtons()
        }
        // The panel is hidden before setToolsStatus(0), so its text-panel-visible branch does not
        // roll back the confirmed edit.
        hideEditPanel()
        setToolsStatus(0)
    }

    /**
     * Gallery permission is checked first. The flag is false so that the permission result
     * continues into pickImage rather than startPicker.
     */
    private fun requestGalleryPicker() {
        if (!hasGalleryPermission()) {
            galleryPermissionRequested = false
            galleryPermissionLauncher.launch(getGalleryPermission())
            return
        }
        pickImage()
    }



    /**
     * 根据选中元素更新编辑栏显示
     */
    private fun updateEditControls() {
        // Copies the selected text element's properties into the text panel controls. With no text
        // element selected, each control shows its default.
        val element = binding.canvasView.getSelectedElement()
        val textElement = element as? TextElement

        // The TextWatcher on etTextInput returns early while this is true, so filling in the text
        // neither creates a text element nor writes back to the canvas.
        elementMoveInProgress = true
        try {
            val textToSet = textElement?.textContent.orEmpty()
            // setText is skipped when the text already matches, which keeps the cursor where the
            // user left it.
            if (binding.etTextInput.text?.toString() != textToSet) {
                binding.etTextInput.setText(textToSet)
                binding.etTextInput.setSelection(textToSet.length)
            }

            // A missing element shows 48. A textSize of 150 is shown as 120, the slider maximum,
            // and 5 is shown as 8.
            val fontSize = (textElement?.textSize ?: 48f).toInt().coerceIn(8, 120)
            binding.sbFontSize.progress = fontSize
            binding.tvFontSizeVal.text = fontSize.toString()

            // Opacity is stored in offsetX as 0 to 1. A value of 0.75 becomes progress 75.
            val opacity = ((textElement?.offsetX ?: 1f) * 100f).toInt().coerceIn(0, 100)
            binding.sbOpacity.progress = opacity
            binding.tvOpacityVal.text = opacity.toString()

            // Progress is letterSpacing × 200, so 0.05 gives 10. It is clamped to the slider's
            // max.
            val letterSpacingProgress = ((textElement?.letterSpacing ?: 0f) * 200f).toInt()
                .coerceIn(0, binding.sbLetterSpacing.max)
            binding.sbLetterSpacing.progress = letterSpacingProgress
            binding.tvLetterSpacingVal.text = letterSpacingProgress.toString()

            // Progress is the multiplier × 50, so 1.2 gives 60. The sbLineSpacing listener divides
            // by 50 again.
            val lineSpacingProgress = ((textElement?.lineSpacingMultiplier ?: 1f) * 50f).toInt()
                .coerceIn(0, binding.sbLineSpacing.max)
            binding.sbLineSpacing.progress = lineSpacingProgress
            binding.tvLineSpacingVal.text = lineSpacingProgress.toString()

            // Bold and italic are read as separate bits, so style 3 highlights both buttons.
            val typefaceStyle = textElement?.typefaceStyle ?: Typeface.NORMAL
            val isBold = (typefaceStyle and Typeface.BOLD) != 0
            val isItalic = (typefaceStyle and Typeface.ITALIC) != 0
            val isUnderline = textElement?.underline ?: false
            val isStrikeThrough = textElement?.strikeThrough ?: false

            setTabSelected(binding.btnBold, isBold)
            setTabSelected(binding.btnItalic, isItalic)
            setTabSelected(binding.btnUnderline, isUnderline)
            setTabSelected(binding.btnStrike, isStrikeThrough)

            // Exactly one horizontal and one vertical alignment button ends up highlighted, with
            // LEFT and TOP as defaults.
            val currentAlign = textElement?.textAlign ?: Paint.Align.LEFT
            setTabSelected(binding.btnAlignLeft, currentAlign == Paint.Align.LEFT)
            setTabSelected(binding.btnAlignCenter, currentAlign == Paint.Align.CENTER)
            setTabSelected(binding.btnAlignRight, currentAlign == Paint.Align.RIGHT)

            val currentVerticalAlign = textElement?.verticalAlign ?: VerticalPosition.TOP
            setTabSelected(
                binding.btnAlignTop,
                currentVerticalAlign == VerticalPosition.TOP
            )
            setTabSelected(
                binding.btnAlignMiddle,
                currentVerticalAlign == VerticalPosition.MIDDLE
            )
            setTabSelected(
                binding.btnAlignBottom,
                currentVerticalAlign == VerticalPosition.BOTTOM
            )
        } finally {
            // The flag is reset in finally, so an exception cannot leave the TextWatcher
            // permanently muted.
            elementMoveInProgress = false
        }
    }

    /**
     * Builds a fresh TextElement from a serializeElement-style state, with defaults for every
     * optional key. The id comes from the JSON, not from requestedId.
     */
    private fun parseTextElement(requestedId: Int, data: String): TextElement? {
        return try {
            val s = JSONObject(data)
            val id = s.getInt("id")
            val textContent = s.getString("text")
            val x = s.getDouble("x").toFloat()
            val y = s.getDouble("y").toFloat()
            val width = s.getDouble("width").toFloat()
            val height = s.getDouble("height").toFloat()
            val rotation = s.getDouble("rotation").toFloat()
            val alpha = s.getDouble("opacity").toFloat()
            val textSize = s.getDouble("textSize").toFloat()
            val textColor = s.getInt("textColor")
            val typefaceName = if (s.has("typefaceName")) s.getString("typefaceName") else null
            val typefaceStyle = if (s.has("typefaceStyle")) s.getInt("typefaceStyle") else Typeface.NORMAL
            val hasUnderline = if (s.has("underline")) s.getBoolean("underline") else false
            val letterSpacing = if (s.has("letterSpacing")) s.getDouble("letterSpacing").toFloat() else 0f
            val lineSpacingMultiplier = if (s.has("lineSpacingMultiplier")) s.getDouble("lineSpacingMultiplier").toFloat() else 1f
            val hasStrikeThrough = if (s.has("strikeThrough")) s.getBoolean("strikeThrough") else false
            val vertical = if (s.has("vertical")) s.getBoolean("vertical") else false
            // 描边颜色为 0 时视为无描边
            val strokeColor = if (s.has("strokeColor")) s.getInt("strokeColor").takeIf { it != 0 } else null
            val strokeWidth = if (s.has("strokeWidth")) s.getDouble("strokeWidth").toFloat() else 0f

            // 未列出的参数使用默认值
            val textElement = TextElement(id, textContent, x, y, width, height, rotation, alpha, textSize, textColor,
                typefaceName, typefaceStyle, underline = hasUnderline, letterSpacing = letterSpacing,
                lineSpacingMultiplier = lineSpacingMultiplier, strikeThrough = hasStrikeThrough, vertical = vertical,
                strokeColor = strokeColor, strokeWidth = strokeWidth)

            if (s.has("textAlign")) {
                val textAlignStr = s.getString("textAlign")
                // An unknown alignment name throws here, and the catch turns that into a null
                // result.
                textElement.textAlign = Paint.Align.valueOf(textAlignStr)
            }

            if (s.has("verticalAlign")) {
                val verticalAlignStr = s.getString("verticalAlign")
                textElement.verticalAlign = VerticalPosition.valueOf(verticalAlignStr)
            }

            // States without isVisible give a visible element.
            if (s.has("isVisible")) {
                textElement.enabled = s.getBoolean("isVisible")
            } else {
                textElement.enabled = true
            }

            textElement
        } catch (e: Exception) {
            Log.e("CanvasEditActivity", "反序列化文本元素失败: ${e.message}")
            null
        }
    }

    private fun onPanelButtonClick(activity: CanvasEditActivity, view: View) {
        // Index 3 shows the image panel. The visibility call after it repeats what setToolsStatus
        // already set.
        activity.setToolsStatus(3)
        activity.binding.llImagePanel.visibility = View.VISIBLE
    }
    /**
     * Draws the canvas view into a bitmap of its current size and inserts it into the device's
     * image collection. A view with zero width or height makes createBitmap throw, and the catch
     * reports that as a save failure.
     */
    private fun saveCanvasImage(outputFormat: String) {
        try {
            val canvasView = binding.canvasView
            // 获取画布 bitmap
            val bitmap: Bitmap = when (outputFormat) {
                "TRANSPARENT_PNG" -> {
                    // 透明PNG：不填充背景
                    Bitmap.createBitmap(canvasView.width, canvasView.height, Bitmap.Config.ARGB_8888)
                }
                "JPG" -> {
                    // JPG：需要白色背景
                    val width = canvasView.width
                    val height = canvasView.height
                    // JPEG has no alpha channel, so the bitmap is filled white first. Otherwise
                    // transparent areas would not come out white.
                    val jpgBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    jpgBitmap.eraseColor(android.graphics.Color.WHITE)
                    jpgBitmap
                }
                else -> {
                    // PNG：白色背景
                    val width = canvasView.width
                    val height = canvasView.height
                    // Plain PNG is also filled white. Only TRANSPARENT_PNG skips the fill.
                    val pngBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                    pngBitmap.eraseColor(android.graphics.Color.WHITE)
                    pngBitmap
                }
            }
            // 绘制 View 内容到 bitmap
            canvasView.draw(Canvas(bitmap))

            // 生成文件名
            val fileName = when (outputFormat) {
                "JPG" -> "AI_Logo_${System.currentTimeMillis()}.jpg"
                "TRANSPARENT_PNG" -> "AI_Logo_Transparent_${System.currentTimeMillis()}.png"
                else -> "AI_Logo_${System.currentTimeMillis()}.png"
            }

            // JPEG only for "JPG"; both PNG variants use PNG compression.
            val compressFormat = if (outputFormat == "JPG") Bitmap.CompressFormat.JPEG else Bitmap.CompressFormat.PNG

            // 使用 MediaStore API 保存到相册
            val collection = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // From Android 10 on, the primary external volume is addressed explicitly. Older
                // versions use the legacy external content Uri.
                MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
            } else {
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            }

            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, if (outputFormat == "JPG") "image/jpeg" else "image/png")

                // Android 10 及以上版本，先标记为待处理
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // IS_PENDING 1 keeps the entry hidden from other apps until the bytes are
                    // written and the flag is reset below.
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                }
            }

            val uri = contentResolver.insert(collection, contentValues)
            if (uri != null) {
                // use closes the stream after compress. Quality 100 only matters for JPEG, since
                // PNG compression is lossless.
                contentResolver.openOutputStream(uri)?.use { outputStream ->
                    // 保存图片
                    bitmap.compress(compressFormat, 100, outputStream)
                }

                // Android 10 及以上版本，更新文件状态
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // The values are cleared first, so the update only sets IS_PENDING back to 0.
                    contentValues.clear()
                    contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                    contentResolver.update(uri, contentValues, null, null)
                }

                Toast.makeText(this, "图片已保存到相册", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show()
            }

            // The bitmap is released once its pixels have been written.
            bitmap.recycle()
        } catch (e: Exception) {
            Log.e("CanvasEditActivity", "保存图片失败: ${e.message}")
            Toast.makeText(this, "保存失败: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 打开相机
     */
    private fun openCamera() {
        // 检查权限
        val hasCameraPermission = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_GRANTED

        // Without permission the request is launched and this call ends. onCameraPermissionResult
        // only shows a message on denial, so the user has to tap the camera entry again.
        if (!hasCameraPermission) {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            return
        }

        // 创建图片文件
        val photoFile = createImageFile()
        // Path and Uri are stored in fields because the TakePicture result only reports success,
        // and onCameraImageResult needs the file path.
        if (photoFile != null) {
            cameraImagePath = photoFile.absolutePath
            // 获取 Uri
            cameraImageUri = FileProvider.getUriForFile(
                this,
                "${packageName}.fileprovider",
                photoFile
            )
            cameraImagePending = false
            // 启动相机
            cameraLauncher.launch(cameraImageUri)
        } else {
            Toast.makeText(this, "创建图片文件失败", Toast.LENGTH_SHORT).show()
        }
    }

    private fun onAiResultClick(activity: CanvasEditActivity, view: View) {
        // 清除当前选中状态
        activity.binding.canvasView.clearSelection()
        // Bound to tvDownloadPNG. "PNG" reaches the white-background branch of saveCanvasImage.
        activity.saveCanvasImage("PNG")
        //重新显示画布编辑区域
        activity.binding.llDownloadPanel.visibility = View.GONE
        activity.binding.fragmentContainer.visibility = View.VISIBLE
        activity.binding.llBottomTools.visibility = View.VISIBLE
        activity.setToolsStatus(activity.currentResultId)
        GravityEngineHelper.trackAppClick(1015, AIFunctionType.functionNames[1015], "AIResult", "Result")
    }
    /**
     * 相机回调（用于设置画布背景）
     */
    private fun onCameraBackgroundResult(success: Boolean) {
        // On success with an existing file, the photo becomes a temporary background with its path
        // in editingText. confirmBackground or onCancelBackgroundClicked later settles it.
        val photoPath = cameraImagePath

        if (success && photoPath != null) {
            val photoFile = File(photoPath)
            if (photoFile.exists()) {
                // 将拍摄的照片设置为画布背景
                binding.canvasView.setTemporaryBackground(photoFile)
                PendingTextState.updateEditingText(photoPath)
                updateUndoRedoButtons()
                Toast.makeText(this, "照片已设置为背景", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(this, "拍摄的照片文件不存在", Toast.LENGTH_SHORT).show()
            }
        } else if (!success) {
            Toast.makeText(this, "拍照取消", Toast.LENGTH_SHORT).show()
        }

        // 清理临时变量
        cameraImagePath = null
        // Both camera fields are cleared whatever the outcome, so a later result cannot reuse an
        // old path.
        cameraImageUri = null
    }

    /**
     * 相机回调（用于添加图片到画布）
     */
    private fun onCameraImageResult(success: Boolean) {
        // A captured photo is added as an unconfirmed image element in activeIds, the same as a
        // gallery pick for requestCode 68.
        val photoPath = cameraImagePath

        if (success && photoPath != null) {
            val photoFile = File(photoPath)
            if (photoFile.exists()) {
                // 将照片添加到画布
                val canvasView = binding.canvasView
                val id = canvasView.addImageElement3(photoPath)
                PendingTextState.addActiveId(id)
                updateUndoRedoButtons()
            } else {
                Toast.makeText(this, "拍摄的照片文件不存在", Toast.LENGTH_SHORT).show()
            }
        } else if (!success) {
            Toast.makeText(this, "拍照取消", Toast.LENGTH_SHORT).show()
        }

        // 清理临时变量
        cameraImagePath = null
        cameraImageUri = null
    }

    private fun onTabSelected2(fragments: List<Fragment>, activity: CanvasEditActivity, item: MenuItem): Boolean {
        val index = when (item.itemId) {
            R.id.tab_template -> 0
            R.id.tab_text -> 1
            R.id.tab_sucai -> 2
            R.id.tab_addimage -> 3
            R.id.tab_backgroud -> 4
            else -> 0
        }

        //当前标记页，切换编辑界面
        if (index >= 0 && index < fragments.size) {
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, fragments[index])
                .commit()
        } else {
            // 默认显示模板页面
            activity.supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, fragments[0])
                .commit()
        }

        return true
    }



    /**
     * Records every unconfirmed material as one BATCH_ADD_MATERIALS entry, then closes the
     * material panel. With nothing pending it only hides the panel.
     */
    private fun commitPendingMaterials() {
        // 如果没有待提交的元素，隐藏全屏加载视图并返回
        if (PendingTextState.getPendingIds().isEmpty()) {
            hideLoadingView()
            return
        }

        // 开始批量操作
        operationManager.beginBatch()

        // 遍历所有待提交的元素，记录到操作管理器（ADD_MATERIAL 和 MOVE_ELEMENT）
        for (elementId in PendingTextState.getPendingIds()) {
            // Each child gets an ADD_MATERIAL record with its state at confirm time. Ids that no
            // longer match an ImageElement are skipped.
            val id = elementId.toInt()
            val element = binding.canvasView.findElementById(id)
            if (element is ImageElement) {
                // 记录添加操作（初始位置）
                val serializedData = serializeElement(element)
                operationManager.addRecord(
                    element.elementId,
                    OperationType.ADD_MATERIAL,
                    ElementType.MATERIAL,
                    "添加素材",
                    serializedData
                )

                // 检查是否有记录的初始位置，如果有则记录移动操作
                val recordedPosition = PendingTextState.getTextFor(id)
                // The stored string is the state from the start of the element's latest drag. If
                // it differs from the current state, a MOVE_ELEMENT child is added with that start
                // state as its previous data.
                if (recordedPosition != null && recordedPosition != serializedData) {
                    // 记录移动操作（从记录的初始位置到添加后的位置）
                    operationManager.addRecord(
                        id,
                        OperationType.MOVE_ELEMENT,
                        ElementType.MATERIAL,
                        "移动素材",
                        serializedData,
                        recordedPosition
                    )
                }

                // 清理该元素的状态
                PendingTextState.removeText(id)
            }
        }

        // 结束批量操作并提交到操作历史
        val description = if (PendingTextState.getPendingIds().size == 1) {
            "添加素材"
        } else {
            "批量添加 ${PendingTextState.getPendingIds().size} 个素材"
        }
        // Closes the batch opened by beginBatch above. cancelBatch in onConfirmEdit is the path
        // that drops an open batch instead.
        operationManager.commitBatch(OperationType.BATCH_ADD_MATERIALS, description)

        // 清空待提交列表
        PendingTextState.clearPendingIds()

        // 重置 adapter 选中状态
        adapter.clearSelection()

        // 隐藏全屏加载视图
        hideLoadingView()

        // 返回到模板面板
        setToolsStatus(0)

        // 清除选中状态
        binding.canvasView.clearSelection()

        // 更新撤销/重做按钮状态
        updateUndoRedoButtons()
    }


    /**
     * 创建图片文件
     */
    private fun createImageFile(): File? {
        // Creates an empty, uniquely named temporary JPEG for TakePicture to write to. The prefix
        // holds the timestamp and createTempFile adds a random suffix.
        return try {
            val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val imageFileName = "JPEG_${timeStamp}_"
            val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            // The app-specific pictures directory is created if it is missing. If
            // getExternalFilesDir returns null, createTempFile falls back to the default temporary
            // directory.
            if (storageDir != null && !storageDir.exists()) {
                storageDir.mkdirs()
            }
            File.createTempFile(imageFileName, ".jpg", storageDir)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }


    private fun onCancelBackgroundClicked(view: View) {
        Log.d(TAG, "点击背景取消按钮")
        // Drops the temporary background and the pending path. Clearing editingText is what
        // re-enables undo and redo.
        binding.canvasView.cancelTempBackground()
        PendingTextState.clearEditingText()
        Toast.makeText(this, "已取消背景设置", Toast.LENGTH_SHORT).show()
        binding.llBackgroundPanel.visibility = View.GONE
        setToolsStatus(0)
        updateUndoRedoButtons()
    }

    private fun hasGalleryPermission(): Boolean {
        // Checks whichever permission getGalleryPermission picks for this SDK level.
        return ContextCompat.checkSelfPermission(this, getGalleryPermission()) ==
                PackageManager.PERMISSION_GRANTED
    }

    private fun setupDownloadButtons() {

        // Close only returns to the tools. PNG, JPG and transparent PNG each save in their format
        // before returning.
        binding.tvDownloadClose.setOnClickListener { showResultPanel(this, it) }
        binding.tvDownloadPNG.setOnClickListener { onAiResultClick(this, it) }
        binding.tvDownloadJPG.setOnClickListener { onSaveClicked(this, it) }
        binding.tvDownloadTransparentPNG.setOnClickListener { onTransparentPngClicked(this, it) }
    }

    // 显示指定标签页的面板
    private fun showTabPanel(index: Int) {
        // 切换前隐藏键盘
        if (index != 0) {
            // The content tab keeps the keyboard, since it holds the text input. Every other tab
            // hides it.
            hideKeyboard()
        }
        // 文本内容面板：由 TabLayout 控制（仅内容 tab 显示）
        binding.llTextContent.visibility = if (index == 0) View.VISIBLE else View.GONE
        // Exactly one of the four tab panels is visible at a time.
        binding.rvTextColor.visibility = if (index == 1) View.VISIBLE else View.GONE
        binding.rvTextFont.visibility = if (index == 2) View.VISIBLE else View.GONE
        binding.svTextStyle.visibility = if (index == 3) View.VISIBLE else View.GONE

        when (index) {
            0 -> {
                // Focus is only requested when missing, so returning to the tab does not fire
                // another focus change into onEditFocusChange.
                if (!binding.etTextInput.hasFocus()) {
                    binding.etTextInput.requestFocus()
                    postToView(binding.etTextInput)
                }
            }
            // The font list is requested every time this tab opens. currentTabType makes
            // onSourceItemsLoaded send the response to setTemplates.
            2 -> {
                // 字体tab：parentId=121, source="font"
                currentTabType = "font"
                presenter.loadTemplatesWithSource(121L, "font")
            }
        }
    }

    // 刷新图层列表
    private fun refreshLayerList() {
        // Newest record first. The list is taken from the undo stack, so undone records leave the
        // layer list.
        val records = operationManager.getUndoRecords().reversed()
        layerAdapter.submitRecords(records)
    }

    /**
     * Bound to tvImageCancel. It removes only the unconfirmed images in activeIds, leaving pending
     * materials in place.
     */
    private fun onCancelPendingElementsClicked(view: View) {
        if (operationManager.isBatching()) {
            operationManager.cancelBatch()
        }
        for (id in PendingTextState.getActiveIds()) {
            binding.canvasView.removeElement2(id)
        }
        PendingTextState.clearActiveIds()
        binding.llImagePanel.visibility = View.GONE
        setToolsStatus(0)
        updateUndoRedoButtons()
    }

    private fun alignElementMiddle(view: View) {
        // Same guard-then-apply pattern as the other alignment handlers.
        binding.canvasView.getSelectedElement() as? TextElement ?: return
        binding.canvasView.updateSelectedTextStyle(verticalAlign = VerticalPosition.MIDDLE)
        updateEditControls()
    }

    // 更新模板列表
    private fun updateTemplateItems(items: List<TemplateBean>) {
        // Template ids and URLs are copied into MaterialItems. isMore is always false here, so
        // every tap adds a material.
        adapterItems.clear()
        items.forEach { template ->
            adapterItems.add(
                MaterialItem(template.templateId, "", template.templateUrl, false)
            )
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Replaces the selected text with the sample for the tapped index. A history record is written
     * only when the text changed and no text session owns the element.
     */
    private fun onSampleTextSelected(index: Int) {
        val selectedElement = binding.canvasView.getSelectedElement()
        if (selectedElement is TextElement) {
            val oldText = selectedElement.textContent
            val newText = "示例文本" + (index + 1)
            binding.canvasView.updateSelectedText(newText)
            if (oldText != newText) {
                Log.d(
                    TAG,
                    "示例文本变更 - pendingTextElementId: " + PendingTextState.getSelectedId() +
                            ", 当前元素ID: " + selectedElement.elementId
                )
                val pendingId = PendingTextState.getSelectedId()
                if (pendingId == null || pendingId != selectedElement.elementId) {
                    Log.d(TAG, "示例文本变更 - 记录实时操作")
                    recordTextContentEdit(selectedElement.elementId, oldText, newText)
                } else {
                    Log.d(TAG, "示例文本变更 - 跳过实时记录（编辑会话中）")
                }
            }
        }
    }

    // 隐藏键盘
    fun hideKeyboard() {
        // If nothing has focus, the input field's window token is used, which still closes a
        // keyboard opened for it. Errors are ignored.
        try {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            val currentView = getCurrentFocus() ?: binding.etTextInput
            imm.hideSoftInputFromWindow(currentView.windowToken, 0)
        } catch (_: Exception) {
        }
    }

    private fun formatStackFrame(element: StackTraceElement): CharSequence {
        return element.toString()
    }

    private fun createLabelAdapter(): StyleAdapter {
        // The labels follow fontCategories' order, so a tapped index maps directly back to the
        // same FontItem in onStyleSelected.
        val labels = fontCategories.map { it.display }
        return StyleAdapter(labels) { index -> onStyleSelected(this, index) }
    }

    // 设置文本编辑面板
    private fun setupEditPanels() {

        // 选项页：文本
        val optionLabels = listOf("内容", "颜色", "字体", "样式")
        // Tabs are removed before being added, so running this twice still leaves four tabs.
        binding.tabText.removeAllTabs()
        optionLabels.forEach { name ->
            binding.tabText.addTab(binding.tabText.newTab().setText(name))
        }
        binding.tabText.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val index = tab?.position ?: 0
                showTabPanel(index)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // 默认选中第一项并显示对应面板
        binding.tabText.getTabAt(0)?.select()

        // 文本面板确认/取消
        binding.tvTextCancel.setOnClickListener { onTextEditCancelClicked(it) }
        // Confirm records the session; cancel rolls it back through onTextEditCancelClicked.
        binding.tvTextConfirm.setOnClickListener { onConfirmClicked(this, it) }

        // 文本输入框焦点变化监听
        val lastKnownEditText = Ref.ObjectRef<String>().apply { element = "" }
        // The same ref object is passed on every focus change, which is how a blur can compare
        // against the text seen on focus gain.
        binding.etTextInput.setOnFocusChangeListener { view, hasFocus ->
            onEditFocusChange(this, lastKnownEditText, view, hasFocus)
        }

        // 实时将输入应用到画布中选中的文本元素
        binding.etTextInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every user keystroke is pushed straight to the canvas. Recording waits for confirm
            // or focus loss.
            override fun afterTextChanged(s: Editable?) {

                // Returning here also skips ensurePendingTextElement, so text filled in while the
                // flag is set neither creates a text element nor touches the selected element.
                if (elementMoveInProgress) {
                    return
                }

                // With no text element selected, ensurePendingTextElement creates one before the
                // update, so typing on an empty selection produces a new element that holds the
                // typed text.
                val text = s?.toString().orEmpty()
                ensurePendingTextElement()
                binding.canvasView.updateSelectedText(text)
            }
        })

        // 颜色
        binding.rvTextColor.layoutManager = GridLayoutManager(this, 4)
        // Four swatches per row.
        binding.rvTextColor.adapter = lazyEditorHelper.value

        // 字体
        binding.rvTextFont.layoutManager = GridLayoutManager(this, 4)
        // Starts on the font adapter. setTemplates may swap it for the style labels when a font
        // load comes back empty.
        binding.rvTextFont.adapter = lazyTemplateAdapter.value

        // 滑块初始化
        // 字号
        binding.sbFontSize.max = 120
        // Only user drags resize the text, so setting progress in updateEditControls changes just
        // the label. A drag to 3 applies size 8.
        binding.sbFontSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            private var serializedSnapshot: String? = null
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.tvFontSizeVal.text = progress.toString()
                if (fromUser && binding.canvasView.getSelectedElement() is TextElement) {
                    binding.canvasView.setSelectedTextSize(progress.coerceAtLeast(8))
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                val currentElement = binding.canvasView.getSelectedElement()
                if (currentElement is TextElement) {
                    serializedSnapshot = serializeElement(currentElement)
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                serializedSnapshot = null
            }
        })

        // 透明度
        binding.sbOpacity.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            private var serializedSnapshot: String? = null
            // Writes offsetX directly on every progress change, including programmatic ones.
            // updateEditControls sets the value read from the element, so 75 writes back 0.75. The
            // direct write is why the canvas is invalidated here.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.tvOpacityVal.text = progress.toString()
                val element = binding.canvasView.getSelectedElement() as? TextElement ?: return
                element.offsetX = (progress / 100f).coerceIn(0f, 1f)
                binding.canvasView.invalidate()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                val currentElement = binding.canvasView.getSelectedElement()
                if (currentElement is TextElement) {
                    serializedSnapshot = serializeElement(currentElement)
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                serializedSnapshot = null
            }
        })

        // 间距
        binding.sbLetterSpacing.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            private var serializedSnapshot: String? = null
            // Progress is divided by 200, so 10 gives a letter spacing of 0.05 and the maximum
            // progress gives max / 200.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.tvLetterSpacingVal.text = progress.toString()
                val element = binding.canvasView.getSelectedElement() ?: return
                if (element !is TextElement) return
                val factor = progress / 200f
                binding.canvasView.setSelectedTextSpacing(letterSpacing = factor)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                val currentElement = binding.canvasView.getSelectedElement()
                if (currentElement is TextElement) {
                    serializedSnapshot = serializeElement(currentElement)
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                serializedSnapshot = null
            }
        })

        // 行距
        binding.sbLineSpacing.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            private var serializedSnapshot: String? = null
            // Progress is divided by 50 with a floor of 0.2, so 60 gives 1.2 and 5 gives 0.2
            // rather than 0.1.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.tvLineSpacingVal.text = progress.toString()
                val element = binding.canvasView.getSelectedElement()
                if (element !is TextElement) return
                val lineSpacingExtra = (progress / 50f).coerceAtLeast(0.2f)
                binding.canvasView.setSelectedTextSpacing(lineSpacing = lineSpacingExtra)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                val currentElement = binding.canvasView.getSelectedElement()
                if (currentElement is TextElement) {
                    serializedSnapshot = serializeElement(currentElement)
                }
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                serializedSnapshot = null
            }
        })

        // 文字样式按钮
        binding.btnBold.setOnClickListener { toggleSelectedTextBold(it) }
        // Italic, underline and strike each toggle one property of the selected text and then
        // refresh the buttons.
        binding.btnItalic.setOnClickListener { onItalicClicked(it) }
        binding.btnUnderline.setOnClickListener { onUnderlineClicked(it) }
        binding.btnStrike.setOnClickListener { onToggleLockClicked(this, it) }

        // 对齐
        binding.btnAlignLeft.setOnClickListener { onTextAlignLeftClicked(it) }
        // Horizontal alignment uses Paint.Align and vertical alignment uses VerticalPosition. Each
        // handler refreshes the highlights afterwards.
        binding.btnAlignCenter.setOnClickListener { onAlignCenterClick() }
        binding.btnAlignRight.setOnClickListener { onAlignRightClick() }
        binding.btnAlignTop.setOnClickListener { onTextAlignTopClicked(it) }
        binding.btnAlignMiddle.setOnClickListener { alignElementMiddle(it) }
        binding.btnAlignBottom.setOnClickListener { alignElementBottom(this, it) }

        // 画布选择变化时，若文本面板可见则同步底部文本编辑UI
        binding.canvasView.setOnElementSelectedListener { _ ->
            if (binding.llTextPanel.visibility == View.VISIBLE) {
                // Selecting another element with the panel closed leaves the controls alone. They
                // are refreshed when the text panel next opens.
                updateEditControls()
            }
        }

    }

    private fun onUnderlineClicked(view: View) {
        val element = binding.canvasView.getSelectedElement() as? TextElement ?: return
        val underline = element.underline
        binding.canvasView.updateSelectedTextStyle(underline = !underline)
        updateEditControls()
    }

    private fun onItalicClicked(view: View) {
        val element = binding.canvasView.getSelectedElement() as? TextElement ?: return
        val italic = (element.typefaceStyle and Typeface.ITALIC) != 0
        binding.canvasView.updateSelectedTextStyle(italic = !italic)
        updateEditControls()
    }

    /**
     * Text and image states are parsed into new elements. A background state is applied directly
     * and yields null, so nothing is added for it.
     */
    private fun restoreElement(elementId: Int, elementType: ElementType, data: String) {
        val element: AnimationParams? = when (elementType) {
            ElementType.TEXT -> parseTextElement(elementId, data)
            ElementType.IMAGE -> parseImageElement(elementId, data)
            // Materials are stored as ImageElements, so they share the image parser.
            ElementType.MATERIAL -> parseImageElement(elementId, data)
            ElementType.BACKGROUND -> {
                try {
                    val backgroundPath = JSONObject(data).getString("backgroundPath")
                    if (!backgroundPath.startsWith("http://") && !backgroundPath.startsWith("https://")) {
                        binding.canvasView.setBackground(File(backgroundPath))
                    } else {
                        binding.canvasView.setBackground(backgroundPath)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "恢复背景失败: " + e.message)
                }
                null
            }
        }
        if (element != null) {
            // Parse failures leave the element null, and then nothing is added.
            binding.canvasView.addElement(element)
        }
    }

    /**
     * The first call builds the ElementListAdapter over canvasElements.
     */
    private fun getPanelAdapter(): ElementListAdapter = lazyElementAdapter.value

    private fun onPreviewClicked(view: View) {
        // Same preview as the tvYulan branch of onClick.
        showPreview()
    }


    private fun bindClickListeners() {
         // Each handler receives the clicked View.
         binding.ivBack.setOnClickListener(::onClick)
        // Save waits on the authorization check rather than exporting directly.
        binding.tvSave.setOnClickListener { requestFunctionAuth(this, it) }
       binding.tvYulan.setOnClickListener(::onPreviewClicked)
    }

    /**
     * 选中文字左对齐
     */
    private fun onTextAlignLeftClicked(v: View) {
        // A null from the safe cast means no text is selected, and the tap is ignored.
        if ((binding.canvasView.getSelectedElement() as? TextElement) == null) return
        binding.canvasView.updateSelectedTextStyle(textAlign = Paint.Align.LEFT)
        updateEditControls()
    }

    /**
     * 选中文字顶部对齐
     */
    private fun onTextAlignTopClicked(v: View) {
        // Sets vertical alignment to TOP and re-reads the buttons.
        if ((binding.canvasView.getSelectedElement() as? TextElement) == null) return
        binding.canvasView.updateSelectedTextStyle(verticalAlign = VerticalPosition.TOP)
        updateEditControls()
    }

    /**
     * 切换到模板面板
     */
    private fun onTemplateToolClicked(v: View) = setToolsStatus(0)

    /**
     * Undo 按钮
     */
    private fun onUndoClicked(v: View) = onUndoClick()

    /**
     * 取消文字编辑：还原元素并关闭文字面板
     */
    private fun onTextEditCancelClicked(v: View) {
        // Rolls the session back: an open batch is dropped, a newly created element is removed, or
        // an existing one gets its snapshot back. Then the session ids are cleared and the panel
        // is closed.
        hideKeyboard()
        if (operationManager.isBatching()) {
            operationManager.cancelBatch()
        }
        restoreTextElementState()
        // restoreTextElementState has already removed a new element, so this call only repeats the
        // removal for the same id.
        editingElementId?.let {
            binding.canvasView.removeElement2(it)
        }
        PendingTextState.clearSelectedId()
        resetTextEditState()
        binding.llTextPanel.visibility = View.GONE
        setToolsStatus(0)
        // Clearing selectedId and the session fields removes the text session from the pending
        // check, so undo and redo can be enabled again.
        updateUndoRedoButtons()
    }

    /*
       预览效果
    */
    private fun showPreview() {
        // Shows the exported canvas bitmap in a dialog without saving it. A null bitmap or any
        // exception ends in a toast.
        try {
            // 确保所有编辑都已保存
            // 确保文本编辑状态正确处理
            hideKeyboard()

            // 确保Canvas视图相关状态完成
            if (binding.canvasView.isContentLoaded == true) {
                // finishEditing is only called once the canvas reports its content as loaded.
                binding.canvasView.finishEditing()
            }

            // 获取预览图
            val bitmap = binding.canvasView.exportBitmap()

            if (bitmap != null) {
                // 创建ImageView并设置图片
                val imageView = ImageView(this)
                imageView.setImageBitmap(bitmap)
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER

                // 创建对话框
                val dialog = AlertDialog.Builder(this)
                    .setTitle("预览效果")
                    .setView(imageView)
                    .setPositiveButton("确定", null)
                    .create()

                // 设置对话框宽度占屏幕的90%，高度占80%
                dialog.window?.setLayout(
                    (resources.displayMetrics.widthPixels * 0.9).toInt(),
                    (resources.displayMetrics.heightPixels * 0.8).toInt()
                )

                // On a 1080 × 2400 screen the requested window size is 972 × 1920.
                dialog.show()
            } else {
                Toast.makeText(this, "生成预览失败", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "预览功能出错: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 设置工具状态
     */
    @SuppressLint("SetTextI18n")
    fun setToolsStatus(index: Int) {
        // The index is stored so the download panel handlers can return to the same tool
        // afterwards.
        currentResultId = index
        
        // 如果从文本编辑面板切换到其他面板，需要完成文本编辑
        if (index != 1 && binding.llTextPanel.visibility == View.VISIBLE) {
            // Leaving the open text panel for any other tool works like cancelling: unconfirmed
            // text changes are rolled back and the session ends. confirmAddText hides the panel
            // before calling this, so a confirmed edit is not touched.
            hideKeyboard()
            restoreTextElementState()
            PendingTextState.clearSelectedId()
            resetTextEditState()
            updateUndoRedoButtons()
        }
        
        when (index) {
            // Template tool: only the fragment container is shown. Every tool panel is hidden.
            0 -> {
                // 模板
                binding.ivTemplate.setImageResource(R.mipmap.icon_canvas_temp_sel)
                binding.tvTemplate.setTextColor(Color.parseColor("#3366CC"))

                binding.ivAddtext.setImageResource(R.mipmap.icon_canvas_text_nosel)
                binding.tvAddtext.setTextColor(Color.parseColor("#333333"))

                binding.ivSucai.setImageResource(R.mipmap.icon_canvas_sucai_nosel)
                binding.tvSucai.setTextColor(Color.parseColor("#333333"))

                binding.ivAddimage.setImageResource(R.mipmap.icon_canvas_pic_nosel)
                binding.tvAddimage.setTextColor(Color.parseColor("#333333"))

                binding.ivBackground.setImageResource(R.mipmap.icon_canvas_bg_nosel)
                binding.tvBackground.setTextColor(Color.parseColor("#333333"))

                // 显示模板相关内容
                binding.fragmentContainer.visibility = View.VISIBLE
                binding.llMaterialPanel.visibility = View.GONE
                binding.llImagePanel.visibility = View.GONE
                binding.llBackgroundPanel.visibility = View.GONE
                binding.llTextPanel.visibility = View.GONE
            }

            // Text tool: opens a session, shows the text panel on the content tab, fills the input
            // from the selection and focuses it.
            1 -> {
                Log.d(TAG, "setToolsStatus - 切换到文字编辑面板，index=$index")

                // 进入文字编辑模式
                startTextEditSession()
                binding.ivTemplate.setImageResource(R.mipmap.icon_canvas_temp_nosel)
                binding.tvTemplate.setTextColor(Color.parseColor("#333333"))

                binding.ivAddtext.setImageResource(R.mipmap.icon_canvas_text_sel)
                binding.tvAddtext.setTextColor(Color.parseColor("#3366CC"))

                binding.ivSucai.setImageResource(R.mipmap.icon_canvas_sucai_nosel)
                binding.tvSucai.setTextColor(Color.parseColor("#333333"))

                binding.ivAddimage.setImageResource(R.mipmap.icon_canvas_pic_nosel)
                binding.tvAddimage.setTextColor(Color.parseColor("#333333"))

                binding.ivBackground.setImageResource(R.mipmap.icon_canvas_bg_nosel)
                binding.tvBackground.setTextColor(Color.parseColor("#333333"))

                // 显示文本类控制
                binding.fragmentContainer.visibility = View.GONE
                binding.llMaterialPanel.visibility = View.GONE
                binding.llImagePanel.visibility = View.GONE
                binding.llBackgroundPanel.visibility = View.GONE
                binding.llTextPanel.visibility = View.VISIBLE

                // 选中第一个 Tab
                binding.tabText.getTabAt(0)?.select()

                // 默认显示第一个 Tab 的内容
                showTabPanel(0)

                // 填充当前已选中文字
                binding.etTextInput.setText(
                    (binding.canvasView.getSelectedElement() as? TextElement)?.textContent ?: ""
                )
                // The setText above runs outside updateEditControls' guard, so the TextWatcher may
                // already have created the element. ensurePendingTextElement only adds one when no
                // TextElement is selected, so this call adds no second element.
                ensurePendingTextElement()
                binding.etTextInput.requestFocus()
                // The keyboard request is posted so it runs after the focus request has taken
                // effect.
                postToView(binding.etTextInput)

                // 初始化属性控制
                updateEditControls()

            }

            // Material tool: only the material panel is visible.
            2 -> {
                // 素材
                binding.ivTemplate.setImageResource(R.mipmap.icon_canvas_temp_nosel)
                binding.tvTemplate.setTextColor(Color.parseColor("#333333"))

                binding.ivAddtext.setImageResource(R.mipmap.icon_canvas_text_nosel)
                binding.tvAddtext.setTextColor(Color.parseColor("#333333"))

                binding.ivSucai.setImageResource(R.mipmap.icon_canvas_sucai_sel)
                binding.tvSucai.setTextColor(Color.parseColor("#3366CC"))

                binding.ivAddimage.setImageResource(R.mipmap.icon_canvas_pic_nosel)
                binding.tvAddimage.setTextColor(Color.parseColor("#333333"))

                binding.ivBackground.setImageResource(R.mipmap.icon_canvas_bg_nosel)
                binding.tvBackground.setTextColor(Color.parseColor("#333333"))

                // 显示控制
                binding.fragmentContainer.visibility = View.GONE
                binding.llMaterialPanel.visibility = View.VISIBLE
                binding.llImagePanel.visibility = View.GONE
                binding.llBackgroundPanel.visibility = View.GONE
                binding.llTextPanel.visibility = View.GONE
            }

            // Image tool: only the image source panel is visible.
            3 -> {
                // 插入图片
                binding.ivTemplate.setImageResource(R.mipmap.icon_canvas_temp_nosel)
                binding.tvTemplate.setTextColor(Color.parseColor("#333333"))

                binding.ivAddtext.setImageResource(R.mipmap.icon_canvas_text_nosel)
                binding.tvAddtext.setTextColor(Color.parseColor("#333333"))

                binding.ivSucai.setImageResource(R.mipmap.icon_canvas_sucai_nosel)
                binding.tvSucai.setTextColor(Color.parseColor("#333333"))

                binding.ivAddimage.setImageResource(R.mipmap.icon_canvas_pic_sel)
                binding.tvAddimage.setTextColor(Color.parseColor("#3366CC"))

                binding.ivBackground.setImageResource(R.mipmap.icon_canvas_bg_nosel)
                binding.tvBackground.setTextColor(Color.parseColor("#333333"))

                binding.fragmentContainer.visibility = View.GONE
                binding.llMaterialPanel.visibility = View.GONE
                binding.llImagePanel.visibility = View.VISIBLE
                binding.llBackgroundPanel.visibility = View.GONE
                binding.llTextPanel.visibility = View.GONE
            }

            // Background tool: only the background panel is visible. onBackgroundClick also starts
            // the background list load.
            4 -> {
                // 背景
                binding.ivTemplate.setImageResource(R.mipmap.icon_canvas_temp_nosel)
                binding.tvTemplate.setTextColor(Color.parseColor("#333333"))

                binding.ivAddtext.setImageResource(R.mipmap.icon_canvas_text_nosel)
                binding.tvAddtext.setTextColor(Color.parseColor("#333333"))

                binding.ivSucai.setImageResource(R.mipmap.icon_canvas_sucai_nosel)
                binding.tvSucai.setTextColor(Color.parseColor("#333333"))

                binding.ivAddimage.setImageResource(R.mipmap.icon_canvas_pic_nosel)
                binding.tvAddimage.setTextColor(Color.parseColor("#333333"))

                binding.ivBackground.setImageResource(R.mipmap.icon_canvas_bg_sel)
                binding.tvBackground.setTextColor(Color.parseColor("#3366CC"))

                binding.fragmentContainer.visibility = View.GONE
                binding.llMaterialPanel.visibility = View.GONE
                binding.llImagePanel.visibility = View.GONE
                binding.llBackgroundPanel.visibility = View.VISIBLE
                binding.llTextPanel.visibility = View.GONE
            }
        }

    }

    /**
     * 还原正在编辑的文字元素：新建的元素直接删除，已有元素恢复编辑前的状态
     */
    private fun restoreTextElementState() {
        // A session that created its element is rolled back by deleting that element. Nothing else
        // needs restoring.
        val elementId = editingElementId
        if (elementId != null) {
            binding.canvasView.removeElement2(elementId)
            binding.canvasView.invalidate()
            return
        }
        val element = editingTextElement
        val snapshot = dragState
        // An existing element gets every field from the snapshot. With no snapshot, for example
        // when no session is open, nothing changes.
        if (element != null && snapshot != null) {
            element.textSize = snapshot.textSize
            element.textColor = snapshot.textColor
            element.typefaceName = snapshot.typefaceName
            element.typefaceStyle = snapshot.typefaceStyle
            element.vertical = snapshot.vertical
            element.underline = snapshot.underline
            element.strikeThrough = snapshot.strikeThrough
            element.letterSpacing = snapshot.letterSpacing
            element.lineSpacingMultiplier = snapshot.lineSpacingMultiplier
            element.textAlign = snapshot.textAlign
            element.verticalAlign = snapshot.verticalAlign
            element.strokeColor = snapshot.strokeColor
            element.strokeWidth = snapshot.strokeWidth
            // The snapshot's x, y, width, height and opacity go back into startX, scaleX, scaleY,
            // alpha and offsetX, matching how startTextEditSession filled them.
            element.startX = snapshot.x
            element.scaleX = snapshot.y
            element.setEnabledState(snapshot.isVisible)
            element.scaleY = snapshot.width
            element.alpha = snapshot.height
            element.offsetX = snapshot.opacity
            element.rotation = snapshot.rotation
            // Text of the selected element is restored through updateSelectedText. Any other
            // element gets the field set and refreshTextElement called.
            val selectedId = (binding.canvasView.getSelectedElement() as? TextElement)?.index
            if (selectedId == null || selectedId != element.index) {
                element.textContent = snapshot.text
                binding.canvasView.refreshTextElement(element)
            } else {
                binding.canvasView.updateSelectedText(snapshot.text)
            }
            binding.canvasView.invalidate()
        }
    }

    /**
     * Selected buttons are fully opaque with the highlight color. The others are at half alpha
     * with the plain text color.
     */
    private fun setTabSelected(tv: TextView, selected: Boolean) {
        tv.isSelected = selected
        tv.alpha = if (selected) 1f else 0.5f
        tv.setTextColor(Color.parseColor(if (selected) "#3366CC" else "#333333"))
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setTemplates(items: List<TemplateBean>) {
        templates.clear()
        templates.addAll(items)
        // The list is cleared and refilled in place because the FontListAdapter in
        // lazyTemplateAdapter holds this same list instance. An empty list switches the recycler to
        // styleAdapter.
        if (templates.isEmpty()) binding.rvTextFont.adapter = styleAdapter
        else {
            // The font adapter is only attached when another adapter is set, and then it is told the
            // shared list changed.
            if (binding.rvTextFont.adapter != lazyTemplateAdapter.value) binding.rvTextFont.adapter = lazyTemplateAdapter.value
            lazyTemplateAdapter.value.notifyDataSetChanged()
        }
    }

    /**
     * Clears canvas, history and pending state before loading, so the new template starts with an
     * empty undo stack.
     */
    private fun onTemplateConfirmed(templateDetail: LogoTemplateDetailBean, dialog: DialogInterface, which: Int) {
        clearCanvas()
        loadTemplateDetail(templateDetail)

    }

    /**
     * 重做操作
     */
    @SuppressLint("SetTextI18n")
    private fun replayOperation(record: OperationRecord) {
        // Applies a record's after-state. Add and copy records re-create the element, edit records
        // patch it, geometry records restore bounds, visibility records flip enabled, and batch
        // records hand over to handleBatchRedoOperation.
        when (record.operationType) {
            // 添加类操作的重做：添加元素
            OperationType.ADD_TEXT,
            OperationType.ADD_IMAGE,
            OperationType.ADD_MATERIAL -> {
                // Records without elementData are skipped.
                record.elementData?.let {
                    restoreElement(record.elementId, record.elementType, it)
                }
            }

            // 删除操作的重做：删除元素
            OperationType.DELETE_ELEMENT -> {
                // Redoing a delete removes the element again by id.
                binding.canvasView.removeElement2(record.elementId)
            }

            // 修改操作的重做：应用修改
            OperationType.EDIT_TEXT,
            OperationType.MODIFY_TEXT_STYLE -> {
                // Text edits and style changes patch the existing element with the stored
                // after-state.
                record.elementData?.let {
                    updateElementFromData(record.elementId, record.elementType, it)
                }
            }

            // 移动/调整操作的重做：应用新位置和大小
            OperationType.MOVE_ELEMENT,
            OperationType.RESIZE_ELEMENT,
            OperationType.ROTATE_ELEMENT,
            OperationType.SCALE_ELEMENT -> {
                // Geometry records restore bounds, rotation and text size from the stored
                // after-state.
                record.elementData?.let {
                    restoreElementBounds(record.elementId, it)
                }
            }

            // 隐藏操作的重做：隐藏元素
            OperationType.HIDE_ELEMENT -> {
                // The selection is cleared as well, so the hidden element keeps no selection on
                // the canvas.
                binding.canvasView.findElementById(record.elementId)?.let {
                    it.setEnabledState(false)
                    binding.canvasView.setSelectedElement(null)
                    binding.canvasView.invalidate()
                }
            }

            // 显示操作的重做：显示元素
            OperationType.SHOW_ELEMENT -> {
                binding.canvasView.findElementById(record.elementId)?.let {
                    it.setEnabledState(true)
                    binding.canvasView.invalidate()
                }
            }

            // 复制操作的重做：创建复制的元素
            OperationType.COPY_ELEMENT -> {
                record.elementData?.let {
                    restoreElement(record.elementId, record.elementType, it)
                }
            }

            // 背景操作的重做：应用背景
            OperationType.SET_BACKGROUND -> {
                // A background is applied from the after-state's path or URL. Unparseable data is
                // logged and the background stays as it is.
                record.elementData?.let { data ->
                    try {
                        val json = JSONObject(data)
                        val backgroundPath = json.getString("backgroundPath")

                        if (backgroundPath.startsWith("http://") || backgroundPath.startsWith("https://")) {
                            binding.canvasView.setBackground(backgroundPath)
                        } else {
                            val file = File(backgroundPath)
                            binding.canvasView.setBackground(file)
                        }
                    } catch (e: Exception) {
                        Log.e(TAG, "重做背景设置失败: ${e.message}")
                    }
                }
            }

            // 批量操作的重做
            OperationType.BATCH_ADD_MATERIALS,
            OperationType.BATCH_ADD_IMAGES,
            OperationType.BATCH_TEXT_SESSION,
            OperationType.BATCH_OPERATION -> {
                // Batch types reach this handler when a batch record comes through onRecordRedone
                // rather than onBatchRedone.
                handleBatchRedoOperation(record)
            }
        }
        binding.canvasView.invalidate()

    }


    private fun setupClickListeners() {
        with(binding) {
            // Bottom tool bar entries; each one calls setToolsStatus with its panel index,
            // directly or through a helper.
            llTemplate.setOnClickListener { onTemplateToolClicked(it) }
            llAddText.setOnClickListener { onTabOneClicked(this@CanvasEditActivity, it) }
            llSucai.setOnClickListener { onTabTwoClicked(this@CanvasEditActivity, it) }
            llAddImage.setOnClickListener { onPanelButtonClick(this@CanvasEditActivity, it) }
            llBackground.setOnClickListener { onBackgroundClick() }
            // The delete entry removes the selected element through the canvas. No record is added
            // here.
            llDelete.setOnClickListener { onApplyClick() }
            // This no-guard undo listener is replaced by bindClickListeners2 later in initView.
            ivRevoke.setOnClickListener { onUndoClick() }
        }
    }

    /**
     * BackgroundAdapter keeps the listItems instance, so updateTemplates refills that same list
     * rather than replacing it.
     */
    private fun createMaterialAdapter() = BackgroundAdapter(listItems)

    private fun getMaterialAdapter(): BackgroundAdapter {
        return lazyAdapterHolder.value
    }

    private fun setupMaterialPanel() {
        // Five material thumbnails per row.
        binding.rvMaterialList.layoutManager = GridLayoutManager(this, 5)
        binding.rvMaterialList.adapter = adapter

        // Confirm turns pending materials into one batch. Cancel (onConfirmEdit) removes them.
        binding.tvMaterialConfirm.setOnClickListener { commitPendingMaterials() }
        binding.tvMaterialCancel.setOnClickListener { onConfirmEdit(this, it) }

        binding.tabMaterial.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The tab tag, set to the category id by setupCategoryTabs, comes first, with the
                // category at the same position as fallback. tabId is null when neither value is a
                // Number, and then nothing is loaded.
                val tabId = (tab?.tag as? Number)?.toLong()
                    ?: (categories.getOrNull(tab?.position ?: -1)?.id as? Number)?.toLong()
                tabId?.let { presenter.loadTemplates(it) }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
        })
    }

    private fun scheduleCanvasAdjust() {
        // If llBottomTools still has height 0 when the post runs, adjustPanelPadding leaves the
        // padding unchanged.
        binding.flCanvasContainer.post { adjustPanelPadding(this) }
    }

    /**
     * Undo without the pending-changes check. The ivRevoke listener that uses it is replaced
     * during initView.
     */
    private fun onUndoClick() {
        Log.d(TAG, "撤销按钮点击 - 尝试撤销操作")
        Log.d(TAG, "当前操作历史数量: ${operationManager.getUndoRecords().size}")
        Log.d(TAG, "当前可撤销操作数量: ${operationManager.getUndoCount()}")
        Log.d(TAG, "当前可重做操作数量: ${operationManager.getRedoCount()}")

        val record = operationManager.undo()
        if (record != null) {
            Log.d(TAG, "撤销成功 - 操作: ${record.description}")
        } else {
            Log.d(TAG, "撤销失败 - 没有可撤销的操作")
            Toast.makeText(this, "没有可撤销的操作", Toast.LENGTH_SHORT).show()
        }
    }

    private fun showKeyboard(view: View) {
        // SHOW_IMPLICIT asks for the keyboard as if the user had tapped the field.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /**
     * Only the activity's session fields are cleared. PendingTextState.selectedId is cleared
     * separately by each caller.
     */
    private fun resetTextEditState() {
        awaitingNewText = false
        dragState = null
        editingTextElement = null
        editingElementId = null
    }

    private fun onAlignCenterClick() {
        // Center alignment needs a selected text element. Any other selection is ignored.
        if (binding.canvasView.getSelectedElement() !is TextElement) {
            return
        }
        binding.canvasView.updateSelectedTextStyle(textAlign = Paint.Align.CENTER)
        updateEditControls()
    }

    private fun onAlignRightClick() {
        // Right alignment follows the same guard.
        if (binding.canvasView.getSelectedElement() !is TextElement) {
            return
        }
        binding.canvasView.updateSelectedTextStyle(textAlign = Paint.Align.RIGHT)
        updateEditControls()
    }

    /**
     * Commits the temporary background and records SET_BACKGROUND with the pending path as the
     * after-state. Without a temporary background it only shows a toast.
     */
    private fun confirmBackground() {
        Log.d(TAG, "点击背景确认按钮")
        if (!binding.canvasView.hasTempBackground()) {
            Toast.makeText(this, "没有待确认的背景", Toast.LENGTH_SHORT).show()
            return
        }
        // 获取背景ID和路径
        val bgId = PendingTextState.getEditingText()
        // Read before confirmTempBackground and used as the before-state of the record.
        val bgPath = binding.canvasView.getBackgroundPath()

        // 确认背景变更
        binding.canvasView.confirmTempBackground()

        // 只有在背景ID不为空时才记录操作
        if (!bgId.isNullOrEmpty()) {
            // 保存为JSON格式
            val afterState = JSONObject().apply {
                // The after-state holds the path or URL from editingText under backgroundPath, the
                // key undo and redo read.
                put("backgroundPath", bgId)
            }.toString()

            // With no earlier path the before-state is null, and undoRecord then clears the
            // background.
            val beforeState = if (!bgPath.isNullOrEmpty()) {
                JSONObject().apply {
                    put("backgroundPath", bgPath)
                }.toString()
            } else {
                null
            }

            // Backgrounds have no element, so the record uses -1 as its id.
            operationManager.addRecord(
                -1, // 背景使用-1作为特殊ID
                OperationType.SET_BACKGROUND,
                ElementType.BACKGROUND,
                "设置背景",
                afterState,
                beforeState
            )
        }
        // Clearing editingText ends the pending background, which lets updateUndoRedoButtons
        // enable the buttons again.
        PendingTextState.clearEditingText()
        hideOverlay()
        setToolsStatus(0)
        updateUndoRedoButtons()
    }

    /**
     * Opens a text session. A selected text element gets a full snapshot for rollback and becomes
     * selectedId. Otherwise the session waits for ensurePendingTextElement to create a new
     * element.
     */
    private fun startTextEditSession() {
        Log.d(TAG, "beginTextEditSession - 开始文本编辑会话")
        awaitingNewText = true
        editingElementId = null
        val selected = binding.canvasView.getSelectedElement()
        if (selected is TextElement) {
            Log.d(TAG, "beginTextEditSession - 为已有文本元素创建快照: ${selected.elementId}")
            editingTextElement = selected
            // Arguments are positional in TextElementSnapshot's declaration order: scaleY lands in
            // width, alpha in height, startX in x, offsetX in opacity and scaleX in y.
            dragState = TextElementSnapshot(
                selected.elementId,
                selected.textContent,
                selected.textColor,
                selected.typefaceName,
                selected.typefaceStyle,
                selected.textAlign,
                selected.underline,
                selected.strikeThrough,
                selected.textSize,
                selected.letterSpacing,
                selected.lineSpacingMultiplier,
                selected.scaleY,
                selected.alpha,
                selected.startX,
                selected.rotation,
                selected.offsetX,
                selected.enabled,
                selected.scaleX,
                selected.verticalAlign,
                selected.vertical,
                selected.strokeColor,
                selected.strokeWidth
            )
            Log.d(TAG, "beginTextEditSession - 设置pendingTextElementId为已有元素: ${selected.elementId}")
            // While selectedId names this element, recordTextContentEdit, recordTextStyleChange
            // and the blur handler skip it, and getAllIds keeps undo and redo disabled.
            PendingTextState.assignSelectedId(selected.elementId)
            Log.d(TAG, "beginTextEditSession - 设置完成，pendingTextElementId = ${PendingTextState.getSelectedId()}")
            updateUndoRedoButtons()
        } else {
            Log.d(TAG, "beginTextEditSession - 没有选中的文本元素")
            // Clearing both fields means a cancel has nothing to restore unless a new element gets
            // created.
            editingTextElement = null
            dragState = null
        }
        Log.d(TAG, "beginTextEditSession - 文本编辑会话已启动")
    }

    /**
     * Mirrors commitPendingMaterials for the unconfirmed images in activeIds: ADD_IMAGE children,
     * optional MOVE_ELEMENT children, and one BATCH_ADD_IMAGES commit.
     */
    private fun confirmImages() {
        if (PendingTextState.getActiveIds().isEmpty()) {
            hideBottomBar()
            return
        }
        // All pending images are recorded as one batch so they can be undone together
        operationManager.beginBatch()
        for (number in PendingTextState.getActiveIds()) {
            val elementId = number.toInt()
            val element = binding.canvasView.findElementById(elementId)
            if (element is ImageElement) {
                // The after-state is taken at confirm time, so ADD_IMAGE re-creates the image
                // where it sits now.
                val afterState = serializeElement(element)
                operationManager.addRecord(
                    element.elementId,
                    OperationType.ADD_IMAGE,
                    ElementType.IMAGE,
                    "添加图片",
                    afterState
                )
                val initialState = PendingTextState.getTextFor(elementId)
                // Same rule as for materials: a stored drag-start state that differs from now adds
                // a MOVE_ELEMENT child.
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
                PendingTextState.removeText(elementId)
            }
        }
        // Counted before clearActiveIds. One image gives "添加图片" and two give "批量添加 2 张图片".
        val description = if (PendingTextState.getActiveIds().size == 1) "添加图片"
        else "批量添加 ${PendingTextState.getActiveIds().size} 张图片"
        operationManager.commitBatch(OperationType.BATCH_ADD_IMAGES, description)
        PendingTextState.clearActiveIds()
        hideBottomBar()
        setToolsStatus(0)
        binding.canvasView.invalidate()
        updateUndoRedoButtons()
    }

    private fun onConfirmImagesClick() {
        // tvImageConfirm goes through this wrapper.
        confirmImages()
    }

    private fun onApplyClick() {
        // Bound to llDelete. The canvas performs the deletion.
        binding.canvasView.deleteSelectedElement()
    }


    /**
     * Reverses a batch record. Add batches remove each child's element by id. Text sessions and
     * generic batches undo their children last to first, so children [A, B] undo B and then A.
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
        // One redraw covers all child changes.
        binding.canvasView.invalidate()
    }

    /**
     * Undo and redo are enabled only when nothing is pending and the manager has a record in that
     * direction. An open text session counts as pending because getAllIds includes selectedId.
     */
    private fun updateUndoRedoButtons() {
        // Undo and redo stay disabled while changes are still waiting for confirmation
        val hasPendingChanges =
            PendingTextState.getAllIds().isNotEmpty() || PendingTextState.getEditingText() != null
        // With pending ids [4] the buttons stay disabled even though hasUndo is true.
        val canUndo = !hasPendingChanges && operationManager.hasUndo()
        binding.ivRevoke.setImageResource(
            if (canUndo) R.mipmap.icon_canvas_revoke_sel else R.mipmap.icon_canvas_revoke_nosel
        )
        binding.ivRevoke.isEnabled = canUndo
        binding.ivRevoke.alpha = if (canUndo) 1.0f else 0.5f
        val canRedo = !hasPendingChanges && operationManager.hasRedo()
        binding.ivRestore.setImageResource(
            if (canRedo) R.mipmap.icon_canvas_restore_sel else R.mipmap.icon_canvas_restore_nosel
        )
        binding.ivRestore.isEnabled = canRedo
        binding.ivRestore.alpha = if (canRedo) 1.0f else 0.5f
    }

    /**
     * Opens the background tool and loads the background list. currentTabType makes the response
     * go to updateTemplates.
     */
    private fun onBackgroundClick() {
        Log.d(TAG, "点击背景按钮")
        setToolsStatus(4)
        binding.llBackgroundPanel.visibility = View.VISIBLE
        currentTabType = "background"
        presenter.loadTemplates(120L) // 加载背景模板

        // FIT is set for backgrounds chosen in this panel.
        binding.canvasView.setBackgroundScaleMode(EditableCanvasView.ScaleMode.FIT)
    }

    private fun onCameraPermissionResult(isGranted: Boolean) {
        // A grant only closes the dialog. The camera opens on the next tap.
        if (!isGranted) {
            Toast.makeText(this, "需要相机权限才能拍照", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Registers the two permission requests and the two TakePicture launchers. Image captures and
     * background captures have separate result handlers.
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
            onPermissionResult(this, isGranted)
        }
        cameraLauncher = registerForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { success -> onCameraImageResult(success) }
        cameraBackgroundLauncher = registerForActivityResult(
            ActivityResultContracts.TakePicture()
        ) { success -> onCameraBackgroundResult(success) }
    }


    /**
     * 绑定撤销重做按钮
     */
    private fun bindClickListeners2() {
        // ivRestore triggers redo and ivRevoke triggers undo.
        binding.ivRestore.setOnClickListener { view ->
            onRedoClicked(this, view)
        }
        // These are the ivRevoke and ivRestore listeners that stay in effect. Both refuse to act
        // while changes are pending.
        binding.ivRevoke.setOnClickListener { view ->
            onUndoClick(this, view)
        }

        // Sets the initial button state from the freshly created, empty history.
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
            // Same permission flow as openCamera: request and return without opening the camera.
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

            // The capture goes to cameraBackgroundLauncher, so onCameraBackgroundResult sets it as
            // a temporary background.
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
        // The bean is serialized with Gson and handed to canvasView.loadJson. Pending state is
        // reset and the selection cleared. operationManager is not cleared here; clearCanvas does
        // that on the confirmed-replace path.
        try {
            // 将 LogoTemplateDetailBean 转换为 JSON 字符串
            val jsonString = GsonUtils.beanToJson(templateDetail)

            if (jsonString.isNotEmpty()) {
                // 从 JSON 字符串加载模板详情
                binding.canvasView.loadJson(jsonString);

                // 模板加载成功后，重置待编辑文字状态、取消选中并刷新撤销重做按钮
                PendingTextState.reset()
                binding.canvasView.clearSelection()
                updateUndoRedoButtons()
            } else {
                // An empty JSON string leaves the canvas unchanged and only shows a message.
                ToastUtils.showToast(baseContext,"加载模板失败：文件为空");
            }
        } catch (e: Exception) {
            ToastUtils.showToast(baseContext,"加载模板失败："+e.message);
        }
    }
/**
     * 加载笔画元素
     */
    private fun loadStrokeElements(config: TemplateDetailBean) {
        // Rebuilds the stroke sticker list. The Glide loads are asynchronous, so
        // StickerBitmapTarget receives each sticker after this method returns.
        stickerViews.clear()
        // 只保留笔画元素并排序
        config.elements.filter {
            // Only elements of type "stroke" are loaded, in ElementZIndexComparator order. The
            // StickerView is handed to StickerBitmapTarget once Glide delivers the image.
            it.type == "stroke"
        }.sortedWith(ElementZIndexComparator()).forEach { element ->
            val stickerView = StickerView(this)

            //笔画距离处理
            stickerView.setPadding(30,30,30,30)

            // 使用Glide加载元素图片
            Glide.with(this)
                .asBitmap()
                .load(element.url)
                .into(StickerBitmapTarget(stickerView, element, this))
        }
    }
    /**
     * 初始化背景列表
     */
    private fun setupTemplateGrid(){
        // Five-column background grid. Its list always starts with the gallery entry.
        binding.rvBackgroundList.layoutManager = GridLayoutManager(this, 5)
        binding.rvBackgroundList.adapter = getMaterialAdapter();
        listItems.clear();

        //插入添加背景按钮
         listItems.add(BackgroundItem("gallery", "", R.mipmap.icon_canvas_add_selimage, isGallery = true))

        // The adapter already holds listItems, so notifying it is enough after refilling.
        getMaterialAdapter().notifyDataSetChanged()
        // 绑定addimage点击事件
        binding.tvBackgroundCancel.setOnClickListener { view ->
            onCancelBackgroundClicked(view)
        }
        binding.tvBackgroundConfirm.setOnClickListener { view ->
            confirmBackground()
        }
    }
    /**
     * 用模板列表刷新背景列表
     */
    private fun updateTemplates(items: List<TemplateBean>) {
        // Replaces the background items but keeps the gallery entry at index 0. Each template's
        // URL becomes the item icon, which a tap uses as the temporary background.
        listItems.clear()
        listItems.add(BackgroundItem("gallery", "", R.mipmap.icon_canvas_add_selimage, isGallery = true))
        for (bean in items) {
            listItems.add(BackgroundItem(bean.templateId, "", bean.templateUrl, false, false))
        }
        getMaterialAdapter().notifyDataSetChanged()
    }

    private fun onTemplateListLoaded(items: List<TemplateBean>) {}

    /**
     * 检查相册权限，有权限时打开相册
     */
    private fun checkGalleryPermissionAndPick() {
        // Sets the flag to true so the permission result opens startPicker for a background.
        if (!hasGalleryPermission()) {
            galleryPermissionRequested = true
            galleryPermissionLauncher.launch(getGalleryPermission())
            return
        }
        startPicker()
    }

    private fun getGalleryPermission(): String {
        // API 33 and later use READ_MEDIA_IMAGES; older versions use READ_EXTERNAL_STORAGE.
        return if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_IMAGES"
        else "android.permission.READ_EXTERNAL_STORAGE"
    }
    /**
     * 确保编辑框可以处理交互
     */
    private fun ensurePendingTextElement() {
        // Creates an empty text element when none is selected and takes getSelectedElement
        // afterwards as the new element. Only the first element created during a session becomes
        // editingElementId and selectedId.
        if (binding.canvasView.getSelectedElement() !is TextElement) {
            binding.canvasView.addNewTextElement("")
            if (awaitingNewText && editingElementId == null) {
                val newElement = binding.canvasView.getSelectedElement() as? TextElement
                editingElementId = newElement?.elementId
                editingTextElement = newElement
                newElement?.let {
                    android.util.Log.d("CanvasEditActivity", "设置pendingTextElementId为新创建元素: ${it.elementId}")
                    PendingTextState.assignSelectedId(it.elementId)
                }
                // A new session element counts as pending, so the buttons are refreshed to disable
                // undo and redo.
                updateUndoRedoButtons()
            }
        }
    }
    /**
     * 撤销操作
     */
    private fun undoRecord(record: OperationRecord) {
        // Reverses one record. Adds and copies remove the element, deletes re-create it, geometry
        // records restore previousData bounds, text records patch from previousData, and
        // visibility records flip enabled. A record whose previousData is needed but missing is
        // only logged.
        when (record.operationType) {
            OperationType.ADD_TEXT -> {

                // A new text element is undone by removing it by its id.
                binding.canvasView.removeElement2(record.elementId)
            }

            OperationType.DELETE_ELEMENT -> {
                // 重新创建元素
                if (record.elementData != null) {
                    // A delete is undone by rebuilding the element from the data stored when it
                    // was deleted.
                    restoreElement(record.elementId, record.elementType, record.elementData)
                }
            }

            OperationType.MOVE_ELEMENT -> {
                // 恢复元素位置
                if (record.previousData != null) {
                    // Move, resize, rotate and scale share restoreElementBounds, so only geometry,
                    // rotation and text size are reverted.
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

            // The copied element is removed by its id.
            OperationType.COPY_ELEMENT -> {
                // 撤销复制：删除复制的元素
                binding.canvasView.removeElement2(record.elementId)
                binding.canvasView.invalidate()
            }

            OperationType.SET_BACKGROUND -> {
                // 恢复背景：从previousData中恢复背景路径
                if (record.previousData != null) {
                    // Restores the earlier path or URL. Unparseable data clears the background
                    // rather than leaving the newer one.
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
                    // Undoing a hide makes the element visible and selects it again.
                    element.enabled = true
                    binding.canvasView.setSelectedElement(element)
                    binding.canvasView.invalidate()
                }
            }

            OperationType.SHOW_ELEMENT -> {
                // 撤销显示操作
                val element = binding.canvasView.findElementById(record.elementId)
                if (element != null) {
                    // Undoing a show hides the element again without changing the selection.
                    element.enabled = false
                    binding.canvasView.invalidate()
                }
            }

            OperationType.MODIFY_TEXT_STYLE,OperationType.EDIT_TEXT -> {
                // 恢复之前的文字内容或样式
                if (record.previousData != null) {
                    // The before-state is applied to the existing element, or re-added if the
                    // element is missing.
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

            // A batch record reaching this method is passed on to undoBatchRecord.
            OperationType.BATCH_ADD_MATERIALS,
            OperationType.BATCH_ADD_IMAGES,
            OperationType.BATCH_TEXT_SESSION,
            OperationType.BATCH_OPERATION -> {
                // 撤销批量操作
                undoBatchRecord(record)
            }

        }

        binding.canvasView.invalidate()
    }

    /**
     * 恢复元素位置和大小
     */
    private fun restoreElementBounds(elementId: Int, dataString: String) {
        // Applies x, y, width and height to startX, scaleX, scaleY and alpha, plus rotation and
        // text size when present. Colour, font and text stay unchanged. A missing element or bad
        // JSON is only logged.
        try {
            val json = org.json.JSONObject(dataString)
            val element = binding.canvasView.findElementById(elementId)
            if (element != null) {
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
                    // Scaling text changes its textSize as well, so undoing a scale needs this
                    // field to return the text to the size stored in the state.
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



    /**
     * 处理批量重做操作
     */
    private fun handleBatchRedoOperation(batchRecord: OperationRecord) {
        // Add batches re-add every child from its elementData in list order. Text sessions and
        // generic batches replay their children forward, the reverse of undoBatchRecord.
        when (batchRecord.operationType) {
            OperationType.BATCH_ADD_MATERIALS, OperationType.BATCH_ADD_IMAGES -> {
                // 重新添加所有元素
                batchRecord.childRecords?.forEach { childRecord ->
                    childRecord.elementData?.let { data ->
                        restoreElement(childRecord.elementId, childRecord.elementType, data)
                    }
                }
            }
            OperationType.BATCH_TEXT_SESSION, OperationType.BATCH_OPERATION -> {
                // 逐个执行子操作的重做
                batchRecord.childRecords?.forEach { childRecord ->
                    replayOperation(childRecord)
                }
            }
            else -> {
                Log.w("CanvasEditActivity", "handleBatchRedoOperation called for non-batch operation: ${batchRecord.operationType}")
            }
        }
        binding.canvasView.invalidate()
    }

    fun setupBottomNavigation() {
        // A single template list fragment, created with type 5 and the intent's positions.
        // updateTemplatePosition accepts only type 5.
        val fragments = listOf(
            TemplateListFragment.newInstance(5,parentPosition,childPosition),
        )

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragments[0])
            .commit()

        // The listener accepts every item tap and does nothing else.
        binding.bottomNav.setOnItemSelectedListener { item ->
            true
        }
    }

    fun setupEmptyState() {
    }

    fun onTemplateDetailLoaded(templateDetail: LogoTemplateDetailBean) {
        // Results of a template detail load go through the empty-canvas check before anything is
        // replaced.
        confirmApplyTemplate(templateDetail)
    }

    /**
     * 画布为空时直接应用模板，否则先确认是否清空当前内容
     */
    fun confirmApplyTemplate(templateDetail: LogoTemplateDetailBean) {
        // An empty canvas loads the template directly. Otherwise a dialog that cannot be dismissed
        // by back or outside taps asks first, and confirming clears the canvas before the load.
        if (isCanvasEmpty()) {
            loadTemplateDetail(templateDetail)
        } else {
            AlertDialog.Builder(this)
                .setTitle("应用新模版")
                .setMessage("当前画布有正在编辑的内容，应用新模版将清空当前内容，是否确认继续？")
                .setPositiveButton("确认") { dialog, which -> onTemplateConfirmed(templateDetail, dialog, which) }
                .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                .setCancelable(false)
                .show()
        }
    }

    /**
     * 画布上既没有操作记录，也没有待处理的内容时视为空
     */
    fun isCanvasEmpty(): Boolean {
        // Empty means no undo records and nothing pending. A single pending material id or a
        // pending background path makes the canvas non-empty.
        val state = PendingTextState
        val hasPendingContent = if (state.getAllIds().isEmpty()) {
            !state.getEditingText().isNullOrEmpty()
        } else {
            true
        }
        return operationManager.getUndoRecords().isEmpty() && !hasPendingContent
    }

    /**
     * Sends items by the given source name. Unlike onSourceItemsLoaded, it leaves currentTabType
     * unchanged.
     */
    fun showItemsForSource(source: String, items: List<TemplateBean>) {
        when (source) {
            "background" -> updateTemplates(items)
            "font" -> setTemplates(items)
            "image" -> onTemplateListLoaded(items)
            "material" -> updateTemplateItems(items)
        }
    }

    /**
     * Sends the loaded list by currentTabType, then resets it to "material". A font or background
     * request therefore only redirects its own response, and later loads go to the material grid.
     */
    fun onSourceItemsLoaded(items: List<TemplateBean>) {
        when (currentTabType) {
            "background" -> updateTemplates(items)
            "font" -> setTemplates(items)
            "image" -> onTemplateListLoaded(items)
            "material" -> updateTemplateItems(items)
        }
        currentTabType = "material"
    }

    /**
     * Only type 5, the type given to TemplateListFragment, updates the stored positions.
     */
    public fun updateTemplatePosition(type:Int, parentPosition:Int,childPosition:Int){
        if (type == 5){
            this.parentPosition = parentPosition
            this.childPosition = childPosition
        }
    }

    public fun resetPositions() {
        // Clears both positions back to the -1 default used when the intent has none.
        this.parentPosition = -1
        this.childPosition = -1
    }

    fun showBottomBar(){
        binding.llImagePanel.visibility = View.VISIBLE
    }

    fun hideBottomBar(){
        // Hides the image source panel.
        binding.llImagePanel.visibility = View.GONE
    }

    fun hideEditPanel(){
        // Hides the keyboard and then the text panel.
        hideKeyboard()
        binding.llTextPanel?.visibility = View.GONE
    }

    fun showOverlay() {
        binding.llBackgroundPanel.visibility = View.VISIBLE
    }

    fun hideOverlay() {
        // Hides the background panel.
        binding.llBackgroundPanel.visibility = View.GONE
    }

    fun showLoadingView() {
        binding.llMaterialPanel.visibility = View.VISIBLE
    }
    
    fun hideLoadingView() {
        // Hides the material panel and clears the highlighted thumbnail, so both empty and
        // completed confirms leave no selection.
        binding.llMaterialPanel.visibility = View.GONE
        adapter.clearSelection()
    }

    fun switchToTab() {
        // Requests categories with id 7. setupCategoryTabs receives the result.
        presenter.loadCategories(7)
    }
    fun setupCategoryTabs(titles: List<CategaryBean>) {
        // Kept for onTabSelected, which uses it when a tab carries no numeric tag.
        this.categories = titles

        binding.tabMaterial.removeAllTabs()
        titles.forEach {
            val tab = binding.tabMaterial.newTab().setText(it.classificationName)
            // The category id is stored as the tab tag. The material tab listener reads it back to
            // load that category.
            tab.tag = it.id
            binding.tabMaterial.addTab(tab )
        }

        if(titles.isNotEmpty()){
            // The first category is selected and its templates are requested explicitly.
            binding.tabMaterial.getTabAt(0)?.select()
            // 加载第一个 Tab 对应的数据
            presenter.loadTemplates(titles[0].id.toLong())
        }

    }

    public fun openTemplateList(tab: Int, parentPosition: Int) {
        val intent: Intent = Intent(this,TemplateListActivity::class.java)
        // The result comes back under code 666, which onActivityResult passes to super.
        intent.putExtra("pageType",tab)
        intent.putExtra("tabIndex",parentPosition)
        startActivityForResult(intent, 666)
    }

    /**
     * 清空画布内容、操作记录和待处理状态
     */
    fun clearCanvas() {
        // Wipes elements, background, history and the shared pending state, then redraws and
        // refreshes the buttons.
        binding.canvasView.clearElements()
        binding.canvasView.clearBackground()
        operationManager.clear()
        PendingTextState.reset()
        binding.canvasView.clearSelection()
        binding.canvasView.invalidate()
        updateUndoRedoButtons()
    }

    /**
     * 记录文本内容编辑操作
     */
    fun recordTextContentEdit(elementId: Int, previousData: String, currentData: String) {
        // Records an EDIT_TEXT with full before and after states, but skips the element while a
        // text session owns it. It also skips a repeat EDIT_TEXT on the same element within one
        // second of the last record.
        Log.d("CanvasEditActivity", "recordTextContentEdit 被调用 - elementId: $elementId")
        Log.d("CanvasEditActivity", "recordTextContentEdit - pendingTextElementId: ${PendingTextState.getSelectedId()}")
        Log.d("CanvasEditActivity", "recordTextContentEdit - 是否应该跳过: ${PendingTextState.getSelectedId() == elementId}")
        
        // 输出调用堆栈，看看是从哪里调用的
        val stackTrace = Thread.currentThread().stackTrace
        Log.d("CanvasEditActivity", "recordTextContentEdit - 调用堆栈: ${stackTrace.take(5).joinToString { it.toString() }}")
        
        // 如果是正在编辑的文字元素，跳过实时记录
        if (PendingTextState.getSelectedId() == elementId) {
            Log.d("CanvasEditActivity", "recordTextContentEdit - 跳过实时记录（编辑会话中）")
            return
        }
        
        // 避免重复记录 - 检查最近的操作记录
        val lastRecord = operationManager.getUndoRecords().lastOrNull()
        // The last record is an EDIT_TEXT on element 12 made 400 ms ago: a new edit on 12 is
        // dropped. At 1200 ms it is recorded.
        if (lastRecord != null && lastRecord.elementId == elementId && 
            lastRecord.operationType == OperationType.EDIT_TEXT && 
            System.currentTimeMillis() - lastRecord.timestamp < 1000) { // 1秒内的重复操作
            Log.d("CanvasEditActivity", "recordTextContentEdit - 跳过重复记录（与最近操作重复）")
            return
        }
        
        // 实时记录文本内容编辑操作
        Log.d("CanvasEditActivity", "recordTextContentEdit - 执行实时记录")
        // addRecord takes the current state before the previous one, the same order as every other
        // call here.
        operationManager.addRecord(
            elementId,
            OperationType.EDIT_TEXT,
            ElementType.TEXT,
            "编辑文字内容",
            currentData,
            previousData
        )
    }

    /**
     * 记录元素移动操作
     */
    fun recordElementMove(elementId: Int, elementType: ElementType, previousData: String, currentData: String) {
        // Called by onElementMoved for confirmed elements whose start and end states differ.
        Log.d("CanvasEditActivity", "记录元素移动操作 - 元素ID: $elementId")
        Log.d("CanvasEditActivity", "  操作前总数量: ${operationManager.getUndoRecords().size}")
        
        operationManager.addRecord(
            elementId,
            OperationType.MOVE_ELEMENT,
            elementType,
            "移动元素",
            currentData,
            previousData
        )
        
        Log.d("CanvasEditActivity", "  操作后总数量: ${operationManager.getUndoRecords().size}")
    }

    /**
     * 记录文本样式修改操作
     */
    fun recordTextStyleChange(elementId: Int, previousData: String, currentData: String) {
        // Same session check as recordTextContentEdit, without the one-second repeat check.
        Log.d("CanvasEditActivity", "recordTextStyleChange 被调用 - elementId: $elementId")
        Log.d("CanvasEditActivity", "recordTextStyleChange - pendingTextElementId: ${PendingTextState.getSelectedId()}")
        Log.d("CanvasEditActivity", "recordTextStyleChange - 是否应该跳过: ${PendingTextState.getSelectedId() == elementId}")
        
        // 如果是正在编辑的文字元素，跳过实时记录
        if (PendingTextState.getSelectedId() == elementId) {
            Log.d("CanvasEditActivity", "recordTextStyleChange - 跳过实时记录（编辑会话中）")
            return
        }
        
        Log.d("CanvasEditActivity", "recordTextStyleChange - 执行实时记录")
        operationManager.addRecord(
            elementId,
            OperationType.MODIFY_TEXT_STYLE,
            ElementType.TEXT,
            "修改文字样式",
            currentData,
            previousData
        )
    }


    /**
     * Lists font templates and downloads a tapped font into the cache before applying it to the
     * selected text. Each row shows whether its font is cached or still downloading.
     */
    inner class FontListAdapter(
        private val templates: List<TemplateBean>
    ) : RecyclerView.Adapter<FontListAdapter.TemplateViewHolder>() {

        /**
         * Built on first use, when the Glide path fails.
         */
        private val client: OkHttpClient by lazy { OkHttpClient() }
        /**
         * adapterJob is this scope's Job, so onDestroy cancels every download launched here.
         */
        private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + adapterJob)
        /**
         * URLs currently downloading. Rows for these URLs are disabled, and a second tap on the
         * same URL is ignored.
         */
        val loadingUrls: MutableSet<String> = mutableSetOf()

        /**
         * Maps a URL to a file in cacheDir/fonts. A last path segment of "abc.otf?v=2" gives
         * abc.otf, "abc?x=1" gives abc.ttf, and an empty segment gives font_<millis>.ttf.
         */
        private fun getFontFile(templateUrl: String): File {
            val cacheDir: File = File(this@CanvasEditActivity.cacheDir, "fonts")
            if (!cacheDir.exists()) {
                cacheDir.mkdirs()
            }
            val rawName: String = templateUrl.substringAfterLast('/').substringBefore('?')
            val fileName: String = if (rawName.isNotEmpty()) rawName else "font_${System.currentTimeMillis()}"
            val safeName: String = if (fileName.endsWith(".ttf", ignoreCase = true) || fileName.endsWith(".otf", ignoreCase = true)) {
                fileName
            } else {
                "$fileName.ttf"
            }
            return File(cacheDir, safeName)
        }

        // Returns the cached font file, otherwise takes it from Glide's cache or downloads it directly.
        fun downloadFont(templateUrl: String): File? {
            // A non-empty cached file is reused with no network access.
            val dest: File = getFontFile(templateUrl)
            if (dest.exists() && dest.length() > 0L) {
                return dest
            }

            try {
                // submit().get() blocks until Glide has the file, so this must not run on the main
                // thread. The click handler calls it on Dispatchers.IO.
                val glideFile: File = Glide.with(this@CanvasEditActivity)
                    .downloadOnly()
                    .load(templateUrl)
                    .submit()
                    .get()
                if (glideFile.exists() && glideFile.length() > 0L) {
                    // Glide's cache file is copied to the fonts cache, so later lookups find it
                    // through getFontFile.
                    glideFile.copyTo(dest, overwrite = true)
                    return dest
                }
            } catch (e: Exception) {
            }

            return try {
                val request: Request = Request.Builder()
                    .url(templateUrl)
                    .addHeader("Accept", "*/*")
                    .addHeader("Connection", "close")
                    .addHeader("User-Agent", "Android-Glide-Font/1.0")
                    .build()

                // execute is synchronous, so the response is complete before the copy starts.
                val response: Response = client.newCall(request).execute()

                response.use { response ->
                    if (!response.isSuccessful) return null
                    val body: ResponseBody = response.body ?: return null
                    body.byteStream().use { inStream ->
                        FileOutputStream(dest).use { out ->
                            inStream.copyTo(out)
                        }
                    }
                    // A zero-length result gives null. The empty file stays, and the next call
                    // sees length 0 and tries again.
                    if (dest.length() > 0L) dest else null
                }
            } catch (e: Exception) {
                null
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TemplateViewHolder {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_material, parent, false)
            // Font rows show both the label and the icon.
            view.findViewById<TextView>(R.id.tvName)!!.visibility = View.VISIBLE
            view.findViewById<ImageView>(R.id.ivIcon)!!.apply {
                scaleType = ImageView.ScaleType.CENTER_INSIDE
                adjustViewBounds = false
            }
            return TemplateViewHolder(view)
        }

        override fun getItemCount(): Int = templates.size

        override fun onBindViewHolder(holder: TemplateViewHolder, position: Int) {
            val bean: TemplateBean = templates[position]
            val url: String = bean.templateUrl ?: ""
            // A row counts as downloaded when its cache file exists and is non-empty.
            val isDownloaded: Boolean = url.isNotEmpty() && getFontFile(url).let { it.exists() && it.length() > 0L }
            val isDownloading: Boolean = url.isNotEmpty() && loadingUrls.contains(url)

            holder.icon.visibility = View.VISIBLE
            holder.label.visibility = View.VISIBLE
            holder.label.text = buildString {
                append(bean.templateLabel.orEmpty())
                // A download in progress takes precedence over the downloaded label.
                when {
                    isDownloading -> append("（下载中）")
                    isDownloaded -> append("（已下载）")
                }
            }

            val iconUrl: String? = bean.templateUrl
            if (!iconUrl.isNullOrEmpty()) {
                holder.icon.scaleType = ImageView.ScaleType.CENTER_INSIDE
                Glide.with(holder.itemView)
                    .load(iconUrl)
                    .centerInside()
                    .into(holder.icon)
            } else {
                holder.icon.setImageResource(R.mipmap.icon_canvas_text_nosel)
            }

            // Disabled rows can't be tapped during their own download.
            holder.itemView.isEnabled = !isDownloading
            holder.icon.alpha = if (isDownloading) 0.4f else 1f
            // Any job started from an earlier bind of this holder is cancelled before a new click
            // handler is set.
            holder.job?.cancel()

            holder.itemView.setOnClickListener {
                // Ensures a text element exists before the font is fetched, so there is an element
                // to apply it to.
                ensurePendingTextElement()
                if (url.isEmpty() || loadingUrls.contains(url)) {
                    return@setOnClickListener
                }
                loadingUrls.add(url)
                // Rebinding the row shows the downloading label right away.
                notifyItemChanged(position)
                holder.job = scope.launch {
                    try {
                        val dest: File? = withContext(Dispatchers.IO) {
                            downloadFont(url)
                        }

                        // The font is applied to the canvas only after a non-empty file arrives. On
                        // failure the row just returns to its normal state.
                        if (dest != null && dest.exists() && dest.length() > 0) {
                            // The current typeface style is kept, with 0 when no text element is
                            // selected.
                            binding.canvasView.applyFont(dest.absolutePath, (binding.canvasView.getSelectedElement() as? TextElement)?.typefaceStyle ?: 0)
                            updateUndoRedoButtons()
                        }
                    } finally {
                        // finally also runs on cancellation, so the URL is removed from
                        // loadingUrls even when the job is cancelled.
                        loadingUrls.remove(url)
                        notifyItemChanged(position)
                    }
                }
            }
        }

        /**
         * job holds the download coroutine started from this row's click.
         */
        inner class TemplateViewHolder(
            v: View
        ) : RecyclerView.ViewHolder(v) {
            val label: TextView = v.findViewById(R.id.tvName)!!
            val icon: ImageView = v.findViewById(R.id.ivIcon)!!
            var job: Job? = null
        }
    }

    /**
     * name is a font name or null. style is passed to applyFont. display is the label shown in the
     * list.
     */
    data class FontItem(
        val name: String?,
        val style: Int,
        val display: String
    )

    /**
     * Background grid. Resource icons are set directly, URL icons are loaded with Glide, and a
     * tapped URL item becomes the temporary background.
     */
    inner class BackgroundAdapter(
        private val items: List<BackgroundItem>
    ) : RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BackgroundViewHolder {
            val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_material, parent, false)
            return BackgroundViewHolder(view)
        }

        override fun onBindViewHolder(holder: BackgroundViewHolder, position: Int) {
            val item: BackgroundItem = items[position]
            holder.label.text = item.title

            when (val iconValue: Any? = item.icon) {
                is Int -> holder.icon.setImageResource(iconValue)
                is String -> {
                    // An empty URL string leaves the icon as it was.
                    if (iconValue.isNotEmpty()) {
                        Glide.with(holder.itemView)
                            .load(iconValue)
                            .into(holder.icon)
                    }
                }
                else -> holder.icon.setImageResource(R.mipmap.icon_canvas_bg_nosel)
            }

            holder.itemView.setOnClickListener {
                // Camera items open the background camera and gallery items the background picker.
                // Items with a URL icon set that URL as the pending background.
                if (item.isCamera) {
                    openCamera2()
                } else if (item.isGallery) {
                    checkGalleryPermissionAndPick()
                } else {
                    val iconValue: Any? = item.icon
                    if (iconValue is String) {
                        Log.d(TAG, "选择背景图片: $iconValue")
                        binding.canvasView.setTemporaryBackground(iconValue)
                        // The URL becomes the pending background that confirmBackground later
                        // records.
                        PendingTextState.updateEditingText(iconValue)
                        updateUndoRedoButtons()
                    }
                }
            }
        }

        override fun getItemCount(): Int = items.size

        inner class BackgroundViewHolder(
            view: View
        ) : RecyclerView.ViewHolder(view) {
            val label: TextView = view.findViewById(R.id.tvName)!!
            val icon: ImageView = view.findViewById(R.id.ivIcon)!!
        }
    }

    /**
     * icon holds either a drawable resource id or an image URL. BackgroundAdapter checks which one
     * it is when binding.
     */
    data class BackgroundItem(
        val id: String = "",
        val title: String,
        val icon: Any? = null,
        val isCamera: Boolean = false,
        val isGallery: Boolean = false
    )


    /**
     * 素材列表适配器
     */
    inner class SvgThumbnailAdapter(private val items: List<MaterialItem>) :
        RecyclerView.Adapter<SvgThumbnailAdapter.ThumbnailViewHolder>() {

        /**
         * Position of the highlighted thumbnail. NO_POSITION means nothing is selected.
         */
        private var selectedPosition = RecyclerView.NO_POSITION
        /**
         * Built on first SVG bind.
         */
        val svgLoader by lazy { SvgLoader() }
        /**
         * Shares adapterJob with the font adapter, so SVG loads stop when the activity is
         * destroyed.
         */
        private val scope = CoroutineScope(Dispatchers.Main + adapterJob)

        inner class ThumbnailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val iconView: ImageView = view.findViewById(R.id.ivIcon)!!
            val nameView: TextView = view.findViewById(R.id.tvName)!!
            var job: Job? = null
        }

        /**
         * Only the previously highlighted row is rebound.
         */
        fun clearSelection() {
            val prev = selectedPosition
            selectedPosition = RecyclerView.NO_POSITION
            if (prev != RecyclerView.NO_POSITION) notifyItemChanged(prev)
        }

        /**
         * Selected rows get the highlight background and full alpha. Others get no background and
         * alpha 0.8.
         */
        private fun updateSelection(holder: ThumbnailViewHolder, isSelected: Boolean) {
            if (isSelected) {
                holder.itemView.background = null
                holder.iconView.setBackgroundResource(R.drawable.bg_material_selected)
                holder.iconView.alpha = 1f
                holder.nameView.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.c_BD8DFF))
            } else {
                holder.itemView.background = null
                holder.iconView.background = null
                holder.iconView.alpha = 0.8f
                holder.nameView.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.c_333))
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThumbnailViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_material, parent, false)
            return ThumbnailViewHolder(view)
        }

        override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
            val item = items[position]
            holder.nameView.text = item.title
            // Cancels an SVG load still running for the item this holder showed before.
            holder.job?.cancel()
            // The placeholder is set first, so a recycled row does not show the previous item's
            // image while loading.
            holder.iconView.setImageResource(R.mipmap.icon_canvas_sucai_nosel)
            updateSelection(holder, position == selectedPosition)

            when (val icon = item.icon) {
                is Int -> holder.iconView.setImageResource(icon)
                is String -> {
                    // The extension check ignores case, so "A.SVG" also takes the SVG path.
                    if (icon.lowercase(Locale.ROOT).endsWith(".svg")) {
                        // The tag marks which icon the view is waiting for. The coroutine sets the
                        // drawable only if the tag still matches.
                        holder.iconView.tag = icon
                        holder.iconView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                        holder.job = scope.launch {
                            val drawable = svgLoader.load(holder.iconView.context, icon)
                            // 仅在视图仍对应该图标时设置，避免复用后错位
                            if (holder.iconView.tag == icon) {
                                holder.iconView.setImageDrawable(drawable)
                            }
                        }
                    } else {
                        // Non-SVG URLs are loaded with Glide.
                        Glide.with(holder.itemView).load(icon).into(holder.iconView)
                    }
                }
                else -> holder.iconView.setImageResource(R.mipmap.icon_canvas_sucai_nosel)
            }

            holder.itemView.setOnClickListener {
                val prev = selectedPosition
                // Rebinds the old and new rows so only one highlight shows, and skips rebinding
                // when the same row is tapped twice.
                selectedPosition = position
                if (prev != RecyclerView.NO_POSITION && prev != position) notifyItemChanged(prev)
                if (prev != position) notifyItemChanged(position)

                // A "more" item switches to the material tool instead of adding anything.
                if (item.isMore) {
                    setToolsStatus(2)
                } else {
                    when (val icon = item.icon) {
                        is String -> {
                            // String icons are added to the canvas as unconfirmed materials in
                            // pendingIds.
                            val idx = binding.canvasView.addImageElement3(icon)
                            PendingTextState.addPendingId(idx)
                            updateUndoRedoButtons()
                        }
                        is Int -> {
                            // 资源图标无需处理
                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int = items.size

        /**
         * Cancelling the job and clearing the drawable keeps a recycled holder from finishing an
         * old load into its next item.
         */
        override fun onViewRecycled(holder: ThumbnailViewHolder) {
            super.onViewRecycled(holder)
            holder.job?.cancel()
            holder.iconView.setImageDrawable(null)
        }
    }

    /**
     * 图片项数据类（用于元素列表适配器）
     */
    data class ImageItem(
        val id: String = "",
        val title: String,
        val icon: Any? = null,
        val isCamera: Boolean = false,
        val isGallery: Boolean = false
    )

    /**
     * 画布元素列表适配器
     */
    inner class ElementListAdapter(private val items: List<ImageItem>) :
        RecyclerView.Adapter<ElementListAdapter.ImageViewHolder>() {

        /**
         * Both views are taken from item_material, the layout shared by all adapters here.
         */
        inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val iconView: ImageView = view.findViewById(R.id.ivIcon)!!
            val nameView: TextView = view.findViewById(R.id.tvName)!!
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_material, parent, false)
            return ImageViewHolder(view)
        }

        /**
         * Source entries use their resource icon. A URL icon is loaded with Glide, and an empty
         * URL leaves the view unchanged.
         */
        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            val item = items[position]
            holder.nameView.text = item.title

            when (val icon = item.icon) {
                is Int -> holder.iconView.setImageResource(icon)
                is String -> {
                    if (icon.isNotEmpty()) {
                        Glide.with(holder.itemView).load(icon).into(holder.iconView)
                    }
                }
                else -> holder.iconView.setImageResource(R.mipmap.icon_canvas_pic_nosel)
            }

            holder.itemView.setOnClickListener {
                handleClick(item)
            }
        }

        /**
         * Camera opens openCamera (the photo becomes an image element) and gallery goes through
         * the permission check to pickImage. A URL item is added as an unconfirmed image in
         * activeIds.
         */
        private fun handleClick(item: ImageItem) {
            when {
                item.isCamera -> openCamera()
                item.isGallery -> requestGalleryPicker()
                else -> {
                    when (val icon = item.icon) {
                        is String -> {
                            val idx = binding.canvasView.addImageElement3(icon)
                            PendingTextState.addActiveId(idx)
                            updateUndoRedoButtons()
                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int = items.size
    }

    /**
     * 素材项数据类
     */
    data class MaterialItem(
        val id: String? = null,
        val title: String,
        val icon: Any? = null,
        val isMore: Boolean = false
    )


    // Nested helper types of CanvasEditActivity: the colour and text list adapters, the text
    // element snapshot, and the shared state of tracked text element ids.
    private data class TextElementSnapshot(
        val id: Int,
        val text: String,
        val textColor: Int,
        val typefaceName: String?,
        val typefaceStyle: Int,
        val textAlign: Paint.Align,
        val underline: Boolean,
        val strikeThrough: Boolean,
        val textSize: Float,
        val letterSpacing: Float,
        val lineSpacingMultiplier: Float,
        val width: Float,
        val height: Float,
        val x: Float,
        val rotation: Float,
        val opacity: Float,
        val isVisible: Boolean,
        val y: Float,
        val verticalAlign: VerticalPosition,
        val vertical: Boolean,
        val strokeColor: Int?,
        val strokeWidth: Float
    )

    /**
     * Pending state lives in a process-wide object, so it is shared by every instance of the
     * activity and survives recreation. reset in loadTemplateDetail and clearCanvas is the only
     * full wipe.
     */
    private object PendingTextState {
        /**
         * Unconfirmed material ids from SvgThumbnailAdapter. commitPendingMaterials records them,
         * and onConfirmEdit removes them.
         */
        private val pendingIds = mutableListOf<Int>()
        /**
         * Unconfirmed image ids from the pickers, camera and source list. confirmImages records
         * them, and onCancelPendingElementsClicked removes them.
         */
        private val activeIds = mutableListOf<Int>()
        /**
         * The text element owned by the open text session. Recording methods skip it while it is
         * set.
         */
        private var selectedId: Int? = null
        /**
         * Path or URL of the pending temporary background, set by the background pickers and
         * cleared on confirm or cancel.
         */
        private var editingText: String? = null
        /**
         * Serialized state per tracked element from the start of its latest drag. The confirm
         * methods use it to add MOVE_ELEMENT records.
         */
        private val textByElementId = mutableMapOf<Int, String>()

        fun reset() {
            pendingIds.clear()
            activeIds.clear()
            selectedId = null
            editingText = null
            textByElementId.clear()
        }

        /**
         * Duplicates are ignored, and list order is add order, which is the order the confirm
         * batch records follow.
         */
        fun addPendingId(id: Int) {
            if (!pendingIds.contains(id)) {
                pendingIds.add(id)
            }
        }

        /**
         * Duplicates are ignored here as well.
         */
        fun addActiveId(id: Int) {
            if (!activeIds.contains(id)) {
                activeIds.add(id)
            }
        }

        fun clearPendingIds() {
            pendingIds.clear()
        }

        fun clearActiveIds() {
            activeIds.clear()
        }

        fun getPendingIds(): List<Int> = pendingIds

        fun getActiveIds(): List<Int> = activeIds

        /**
         * Returns a new list, so callers only read a snapshot. With pendingIds [4], no active ids
         * and selectedId 9 the result is [4, 9].
         */
        fun getAllIds(): List<Int> {
            val ids = mutableListOf<Int>()
            ids.addAll(pendingIds)
            ids.addAll(activeIds)
            selectedId?.let { ids.add(it) }
            return ids
        }

        /**
         * An element counts as tracked when it is unconfirmed or is the session text element.
         */
        fun isTracked(id: Int): Boolean {
            return pendingIds.contains(id) || activeIds.contains(id) || selectedId == id
        }

        fun assignSelectedId(id: Int?) {
            selectedId = id
        }

        fun updateSelectedId(id: Int?) {
            selectedId = id
        }

        fun updateEditingText(text: String?) {
            editingText = text
        }

        fun setEditingText(text: String?) {
            editingText = text
        }

        fun clearEditingText() {
            editingText = null
        }

        fun clearSelectedId() {
            selectedId = null
        }

        // Only texts of tracked element ids are stored
        fun putText(id: Int, initialData: String) {
            // Drag data for untracked elements is dropped. Confirmed elements are recorded by
            // onElementMoved instead.
            if (isTracked(id)) {
                textByElementId[id] = initialData
            }
        }

        fun removeText(id: Int) {
            textByElementId.remove(id)
        }

        fun getTextByElementId(): Map<Int, String> = textByElementId

        /**
         * Null when the element was never dragged while tracked, and then no MOVE_ELEMENT child is
         * added.
         */
        fun getTextFor(id: Int): String? = textByElementId[id]

        fun getEditingText(): String? = editingText

        fun getSelectedId(): Int? = selectedId
    }

    /**
     * Color swatches: the label is hidden, the icon's background is the color, and a tap passes
     * the color value to onClick.
     */
    inner class ColorAdapter(
        private val colors: List<Int>,
        private val onClick: (Int) -> Unit
    ) :
        RecyclerView.Adapter<ColorAdapter.ColorViewHolder>() {

        inner class ColorViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            val icon: ImageView = v.findViewById(R.id.ivIcon)!!
        }

        override fun getItemCount(): Int = colors.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
            val v = layoutInflater
                .inflate(R.layout.item_material, parent, false)
            v.findViewById<TextView>(R.id.tvName)!!.visibility = View.GONE
            return ColorViewHolder(v)
        }

        override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
            val color = colors[position]
            // Any drawable is cleared, so only the background color shows.
            holder.icon.setImageDrawable(null)
            holder.icon.setBackgroundColor(color)
            holder.itemView.setOnClickListener { onClick(color) }
        }
    }

    /**
     * Text-only rows: the icon is hidden, and a tap passes the row position to onClick.
     */
    inner class StyleAdapter(
        private val texts: List<String>,
        private val onClick: (Int) -> Unit
    ) :
        RecyclerView.Adapter<StyleAdapter.TextViewHolder>() {

        inner class TextViewHolder(v: View) : RecyclerView.ViewHolder(v) {
            val label: TextView = v.findViewById(R.id.tvName)!!
        }

        override fun getItemCount(): Int = texts.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
            val v = layoutInflater
                .inflate(R.layout.item_material, parent, false)
            v.findViewById<ImageView>(R.id.ivIcon)!!.visibility = View.GONE
            return TextViewHolder(v)
        }

        override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
            holder.label.text = texts[position]
            // The position is captured when the row is bound and passed to onClick on tap.
            holder.itemView.setOnClickListener { onClick(position) }
        }
    }

}
