package com.velvabex.logoai.aiui.activity

import androidx.viewbinding.ViewBinding
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.dmcbig.mediapicker.entity.Media
import com.velvabex.logoai.R
import com.velvabex.logoai.base.BaseMvpActivity
import com.velvabex.logoai.bean.ElementType
import com.velvabex.logoai.bean.LogoTemplateDetailBean
import com.velvabex.logoai.bean.OperationRecord
import com.velvabex.logoai.bean.OperationType
import com.velvabex.logoai.network.bean.CategaryBean
import com.velvabex.logoai.network.bean.TemplateBean
import java.io.File
import unnamed.ApiLevel
import unnamed.CanvasEditBinding
import unnamed.TemplateCategoryLoader
import unnamed.TemplateListFragment
import unnamed.OperationRecordManager

class CanvasEditActivity : BaseMvpActivity<TemplateCategoryLoader>() {

    lateinit var binding: CanvasEditBinding // 使用View Binding
    private lateinit var operationManager: OperationRecordManager
    var parentPosition:Int = -1;
    var childPosition:Int = -1;

    var lastActionLabel: String? = ""

    private lateinit var categories: List<CategaryBean>

    // 下次加载的素材列表对应的来源
    private var pendingSource: String = "material"

    /**
     * 处理批量重做操作
     */
    private fun handleBatchRedoOperation(batchRecord: OperationRecord) {
        // Add batches restore each child from its stored elementData, and children with no data
        // are skipped. Session and generic batches replay the children in their stored order.
        when (batchRecord.operationType) {
            OperationType.BATCH_ADD_MATERIALS, OperationType.BATCH_ADD_IMAGES -> {
                // 重新添加所有元素
                batchRecord.getChildRecords()?.forEach { childRecord ->
                    childRecord.elementData?.let { data ->
                        restoreElement(childRecord.elementId, childRecord.elementType, data)
                    }
                }
            }
            OperationType.BATCH_TEXT_SESSION, OperationType.BATCH_OPERATION -> {
                // 逐个执行子操作的重做
                batchRecord.getChildRecords()?.forEach { childRecord ->
                    replayOperation(childRecord)
                }
            }
            else -> {
                Log.w("CanvasEditActivity", "handleBatchRedoOperation called for non-batch operation: ${batchRecord.operationType}")
            }
        }
        // The canvas is redrawn once after all children, not per child.
        binding.canvasView.invalidate()
    }

    @ApiLevel(26)
    override fun initView() {
        lastActionLabel = intent.getStringExtra("templateid")
        // -1 means no position was passed; a child position of 0 or more marks an initial
        // selection.
        parentPosition  =intent.getIntExtra("parentPosition",-1)
        childPosition = intent.getIntExtra("childPosition",-1)

        registerPermissionLaunchers()
        
        setupListeners()
        setupEmptyState()
        bindClickListeners()
        setupClickListeners()
        setupMaterialPanel()
        setupSourceList()
        setupTemplateGrid()
        setupToolbar()
        setupLayerList()
        setupTextPanel()


        bindClickListeners2()
        postDeferredInit()

        switchToTab()
        setupBottomNavigation()
        setClickListeners(binding.ivBack)
        
        // 如果有传入的位置参数，说明是首次进入，自动选中指定位置
        if (childPosition >= 0) {
            Log.d("CanvasEditActivity", "首次进入页面，自动选中模板位置: parentPosition=$parentPosition, childPosition=$childPosition")
        }

        // 初始化图标
        val iconDelete = BitmapFactory.decodeResource(resources, R.mipmap.icon_canvas_del)
        val iconResize = BitmapFactory.decodeResource(resources, R.mipmap.icon_canvas_xz)
        val iconFlip = BitmapFactory.decodeResource(resources, R.mipmap.icon_canvas_fd)
        // The icons are passed in delete, resize, flip order.
        binding.canvasView.setIcons(iconDelete, iconResize, iconFlip)
    }

    fun setupBottomNavigation() {
        // The fragment receives the positions read from the intent, which are -1 when none were
        // passed.
        val fragments = listOf(
            TemplateListFragment.newInstance(5,parentPosition,childPosition),
        )

        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragments[0])
            .commit()

        binding.bottomNav.setOnItemSelectedListener { item ->
            true
        }
    }

    fun setupEmptyState() {
    }

    fun onTemplateDetailLoaded(templateDetail: LogoTemplateDetailBean) {
        confirmApplyTemplate(templateDetail)
    }

    /**
     * 画布为空时直接应用模板，否则先确认是否清空当前内容
     */
    fun confirmApplyTemplate(templateDetail: LogoTemplateDetailBean) {
        if (isCanvasEmpty()) {
            applyTemplate(templateDetail)
        } else {
            // The dialog cannot be closed by back or an outside tap, so one of the two buttons
            // always decides.
            AlertDialog.Builder(this)
                .setTitle("应用新模版")
                .setMessage("当前画布有正在编辑的内容，应用新模版将清空当前内容，是否确认继续？")
                .setPositiveButton("确认") { _, _ -> applyTemplate(templateDetail) }
                .setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
                .setCancelable(false)
                .show()
        }
    }

    /**
     * 画布上既没有操作记录，也没有待处理的内容时视为空
     */
    fun isCanvasEmpty(): Boolean {
        val state = PendingTextState.instance
        // Content counts as pending if any pending element id exists, or, when none exist, if the
        // editing text is non-empty.
        val hasPendingContent = if (state.getPendingElementIds().isEmpty()) {
            !state.getEditingText().isNullOrEmpty()
        } else {
            true
        }
        // Only undo history and pending state are checked. Redo records do not keep the canvas
        // from counting as empty.
        return operationManager.getUndoRecords().isEmpty() && !hasPendingContent
    }

    /**
     * A source string other than the four listed is silently ignored.
     */
    fun showItemsForSource(source: String, items: List<TemplateBean>) {
        when (source) {
            "background" -> showBackgroundItems(items)
            "font" -> showFontItems(items)
            "image" -> showImageItems(items)
            "material" -> showMaterialItems(items)
        }
    }

    fun onSourceItemsLoaded(items: List<TemplateBean>) {
        when (pendingSource) {
            "background" -> showBackgroundItems(items)
            "font" -> showFontItems(items)
            "image" -> showImageItems(items)
            "material" -> showMaterialItems(items)
        }
        // The source falls back to "material" after every load, so each later load needs its
        // source set again. An unrecognised source shows nothing but is still reset.
        pendingSource = "material"
    }

    override fun createBinding(): ViewBinding {
        binding = CanvasEditBinding.inflate(layoutInflater)
        return binding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 设置FLAG_SECURE防止截屏和录屏
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, 
                       WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // Tool panels are hidden before the activity finishes.
        if (v == binding.ivBack) {
            hideToolPanels()
            finish()
        } else if (v == binding.tvYulan) {
            showPreview()
        }
    }
    public fun updateTemplatePosition(type:Int, parentPosition:Int,childPosition:Int){
        // Only type 5 is stored, the same type the template fragment is created with.
        if (type == 5){
            this.parentPosition = parentPosition
            this.childPosition = childPosition
        }
    }

    public fun resetPositions() {
        this.parentPosition = -1
        this.childPosition = -1
    }

    fun showBottomBar(){
        binding.llImagePanel.visibility = View.VISIBLE
    }

    fun hideBottomBar(){
        binding.llImagePanel.visibility = View.GONE
    }

    fun hideEditPanel(){
        hideToolPanels()
        binding.llTextPanel?.visibility = View.GONE
    }

    fun showOverlay() {
        binding.layoutOverlay.visibility = View.VISIBLE
    }

    fun hideOverlay() {
        binding.layoutOverlay.visibility = View.GONE
    }

    fun showLoadingView() {
        binding.llMaterialPanel.visibility = View.VISIBLE
    }
    
    fun hideLoadingView() {
        binding.llMaterialPanel.visibility = View.GONE
        // Hiding the panel also drops the adapter's current selection.
        adapter.clearSelection()
    }

    fun switchToTab() {
        presenter.loadCategories(7)
    }
    fun setupCategoryTabs(titles: List<CategaryBean>) {
        this.categories = titles

        binding.tabMaterial.removeAllTabs()
        titles.forEach {
            val tab = binding.tabMaterial.newTab().setText(it.classificationName)
            // The tab tag holds the category id, so later selections can read it back.
            tab.tag = it.id
            binding.tabMaterial.addTab(tab )
        }

        // With no categories, no tab is selected and no templates are requested.
        if(titles.isNotEmpty()){
            binding.tabMaterial.getTabAt(0)?.select()
            // 加载第一个 Tab 对应的数据
            presenter.loadTemplates(titles[0].id.toLong())
        }

    }

    public fun openTemplateList(tab: Int, parentPosition: Int) {
        val intent: Intent = Intent(this,TemplateListActivity::class.java)
        intent.putExtra("pageType",tab)
        intent.putExtra("tabIndex",parentPosition)
        startActivityForResult(intent, 666)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 68 is the image pick and 67 the background pick; every other code goes to super.
        // resultCode is not checked, and a null or empty selection does nothing. Only the first
        // picked item is used.
        if (requestCode == 68) {
            // 处理图片选择结果 - 添加到画布
            if (data != null) {
                val selectedImages = data.getParcelableArrayListExtra<Media>("select_result")
                if (!selectedImages.isNullOrEmpty()) {
                    val imagePath = selectedImages[0].path
                    val file = File(imagePath)
                    if (file.exists()) {
                        val elementId = binding.canvasView.addImageElement3(imagePath)
                        // A picked image is tracked as a pending element rather than recorded as
                        // an operation. That alone makes isCanvasEmpty return false.
                        PendingTextState.instance.addPendingTextElementId(elementId)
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
                    val backgroundPath = selectedBackgrounds[0].path
                    val file = File(backgroundPath)
                    if (file.exists()) {
                        android.util.Log.d("CanvasEditActivity", "选择背景文件: $backgroundPath")
                        // 直接拿本地文件作为背景（不传网络URL）
                        binding.canvasView.setTemporaryBackground(file)
                        
                        // Storing the background path as editing text makes isCanvasEmpty report
                        // content even though no operation record was added.
                        PendingTextState.instance.updateEditingText(backgroundPath)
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

    /**
     * 清空画布内容、操作记录和待处理状态
     */
    fun clearCanvas() {
        // Elements, background, history and pending state are all cleared before the redraw. The
        // buttons are then refreshed so undo/redo reflect the emptied history.
        binding.canvasView.clearElements()
        binding.canvasView.clearBackground()
        operationManager.clearRecords()
        PendingTextState.instance.reset()
        binding.canvasView.resetSelection()
        binding.canvasView.invalidate()
        updateUndoRedoButtons()
    }

    /**
     * 记录文本内容编辑操作
     */
    fun recordTextContentEdit(elementId: Int, previousData: String, currentData: String) {
        Log.d("CanvasEditActivity", "recordTextContentEdit 被调用 - elementId: $elementId")
        Log.d("CanvasEditActivity", "recordTextContentEdit - pendingTextElementId: ${PendingTextState.instance.getPendingTextElementId()}")
        Log.d("CanvasEditActivity", "recordTextContentEdit - 是否应该跳过: ${PendingTextState.instance.getPendingTextElementId() == elementId}")
        
        // 输出调用堆栈，看看是从哪里调用的
        val stackTrace = Thread.currentThread().stackTrace
        Log.d("CanvasEditActivity", "recordTextContentEdit - 调用堆栈: ${stackTrace.take(5).joinToString { it.toString() }}")
        
        // 如果是正在编辑的文字元素，跳过实时记录
        if (PendingTextState.instance.getPendingTextElementId() == elementId) {
            Log.d("CanvasEditActivity", "recordTextContentEdit - 跳过实时记录（编辑会话中）")
            return
        }
        
        // 避免重复记录 - 检查最近的操作记录
        val lastRecord = operationManager.getUndoRecords().lastOrNull()
        // Consecutive EDIT_TEXT records for the same element are collapsed when the previous one
        // is under 1000 ms old. For example, a last record at t=5000 makes an edit at 5800 get
        // dropped, while one at 6000 is recorded.
        if (lastRecord != null && lastRecord.elementId == elementId && 
            lastRecord.operationType == OperationType.EDIT_TEXT && 
            System.currentTimeMillis() - lastRecord.timestamp < 1000) { // 1秒内的重复操作
            Log.d("CanvasEditActivity", "recordTextContentEdit - 跳过重复记录（与最近操作重复）")
            return
        }
        
        // 实时记录文本内容编辑操作
        Log.d("CanvasEditActivity", "recordTextContentEdit - 执行实时记录")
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
        Log.d("CanvasEditActivity", "recordTextStyleChange 被调用 - elementId: $elementId")
        Log.d("CanvasEditActivity", "recordTextStyleChange - pendingTextElementId: ${PendingTextState.instance.getPendingTextElementId()}")
        Log.d("CanvasEditActivity", "recordTextStyleChange - 是否应该跳过: ${PendingTextState.instance.getPendingTextElementId() == elementId}")
        
        // 如果是正在编辑的文字元素，跳过实时记录
        if (PendingTextState.instance.getPendingTextElementId() == elementId) {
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
}
