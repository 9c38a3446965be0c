package com.velvabex.logoai.aiui.activity

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Paint
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.velvabex.logoai.R
import com.velvabex.logoai.base.BaseMvpActivity
import com.velvabex.logoai.bean.LogoTemplateDetailBean
import com.velvabex.logoai.bean.OperationRecord
import com.velvabex.logoai.bean.OperationType
import com.velvabex.logoai.network.bean.CategaryBean
import com.velvabex.logoai.network.bean.TemplateBean
import org.json.JSONObject
import java.io.File
import unnamed.CanvasEditBinding
import unnamed.OperationRecordManager
import unnamed.TemplateCategoryLoader
import unnamed.TextElement
import unnamed.VerticalPosition

/**
 * 画布编辑页面
 */
class CanvasEditActivity : BaseMvpActivity<TemplateCategoryLoader>() {

    /* ---------- 基本字段 ---------- */
    public lateinit var binding: CanvasEditBinding
    private var currentResultId = 0
    private val adapterItems: MutableList<CanvasItem> = ArrayList()
    /**
     * The thumbnail adapter is built on first use of adapter and works on adapterItems as that
     * list changes.
     */
    private val lazyAdapter = lazy {
        SvgThumbnailAdapter(
            adapterItems
        )
    }    /* ---------- 分类数据 ---------- */
    private var categories: List<CategaryBean> = emptyList()
    private val adapter
        get() = lazyAdapter.value    /* ---------- 模板/图层数据 ---------- */
    private val templates: MutableList<TemplateBean> = ArrayList()
    private var editingElementId: Int? = null
    private var editingTextElement: TextElement? = null    /* ---------- 模板适配器 ---------- */
    private val lazyAdapterHolder = lazy { FontListAdapter(templates) }
    private var dragState: TextElementSnapshot? = null
    
    // 操作记录管理器
    private lateinit var operationManager: OperationRecordManager

    companion object {
        public const val TAG = "CanvasEditActivity"
        public const val REQUEST_CODE = 68
    }

    private fun bindClickListeners() {
         // These handlers are passed as method references, so each must accept a single View.
         binding.ivBack.setOnClickListener(::saveAndExit)
        binding.tvSave.setOnClickListener(::requestAiPermission)
       binding.tvYulan.setOnClickListener(::onPreviewClicked)
    }

    /**
     * 选中文字左对齐
     */
    private fun onTextAlignLeftClicked(v: View) {
        // Alignment changes are ignored unless the current selection is a text element.
        if ((binding.canvasView.selectedElement as? TextElement) == null) return
        binding.canvasView.updateTextStyle(textAlign = Paint.Align.LEFT)
        updateEditControls()
    }

    /**
     * 选中文字顶部对齐
     */
    private fun onTextAlignTopClicked(v: View) {
        if ((binding.canvasView.selectedElement as? TextElement) == null) return
        binding.canvasView.updateTextStyle(verticalAlign = VerticalPosition.TOP)
        updateEditControls()
    }

    /**
     * 切换到模板面板
     */
    private fun onTemplateToolClicked(v: View) = setToolsStatus(0)

    /**
     * Undo 按钮
     */
    private fun onUndoClicked(v: View) = undo()

    /**
     * 取消文字编辑：还原元素并关闭文字面板
     */
    private fun onTextEditCancelClicked(v: View) {
        // The edit is finished first, then any open batch is dropped before the element is rolled
        // back. cancelBatch is only called while a batch is open.
        finishTextEdit()
        if (operationManager.isBatching()) {
            operationManager.cancelBatch()
        }
        restoreTextElementState()
        // This removes the newly created element again after the restore; the id is still set
        // until resetTextEditState clears it.
        editingElementId?.let {
            binding.canvasView.removeElement2(it)
        }
        EditSession.reset()
        resetTextEditState()
        binding.llTextPanel.visibility = View.GONE
        setToolsStatus(0)
        updateUndoRedoButtons()
    }

    /*
       预览效果
    */
    private fun showPreview() {
        try {
            // 确保所有编辑都已保存
            // 确保文本编辑状态正确处理
            finishTextEdit()

            // 确保Canvas视图相关状态完成
            if (binding.canvasView.isContentLoaded == true) {
                // A null isContentLoaded counts as not loaded, so finishEditing is skipped.
                binding.canvasView.finishEditing()
            }

            // 获取预览图
            val bitmap = binding.canvasView.renderPreviewBitmap()

            // A null bitmap means rendering failed; the user gets a toast and no dialog.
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

                dialog.show()
            } else {
                Toast.makeText(this, "生成预览失败", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception from rendering or the dialog is caught, and its message is shown
            // rather than crashing the page.
            Toast.makeText(this, "预览功能出错: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 设置工具状态
     */
    @SuppressLint("SetTextI18n")
    private fun setToolsStatus(index: Int) {
        // The index is stored even if it is outside 0..4, where the when below changes nothing.
        currentResultId = index
        
        // 如果从文本编辑面板切换到其他面板，需要完成文本编辑
        if (index != 1 && binding.llTextPanel.visibility == View.VISIBLE) {
            finishTextEdit()
        }
        
        // Each branch highlights exactly one tool in #3366CC, greys the others in #333333, and
        // leaves exactly one of the five panels VISIBLE.
        when (index) {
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

            1 -> {
                Log.d(TAG, "setToolsStatus - 切换到文字编辑面板，index=$index")

                // 进入文字编辑模式
                beginTextEditSession()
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
                resetToolTab(0)

                // 填充当前已选中文字
                binding.etTextInput.setText(
                    (binding.canvasView.selectedElement as? TextElement)?.textContent ?: ""
                )
                ensurePendingTextElement()
                binding.etTextInput.requestFocus()
                postToView(binding.etTextInput)

                // 初始化属性控制
                updateEditControls()

            }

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
        // A non-null editingElementId marks a text element created during this session, so it is
        // removed instead of rolled back, and the return skips the snapshot restore.
        val elementId = editingElementId
        if (elementId != null) {
            binding.canvasView.removeElement2(elementId)
            binding.canvasView.invalidate()
            return
        }
        val element = editingTextElement
        val snapshot = dragState
        // Nothing is restored unless both the edited element and its snapshot exist, so a session
        // that never took a snapshot leaves the element as it is.
        if (element != null && snapshot != null) {
            element.fontSize = snapshot.fontSize
            element.textColor = snapshot.textColor
            element.fontPath = snapshot.fontPath
            element.isBold = snapshot.isBold
            element.isItalic = snapshot.isItalic
            element.isUnderline = snapshot.isUnderline
            element.isStrikeThrough = snapshot.isStrikeThrough
            element.letterSpacing = snapshot.letterSpacing
            element.lineSpacing = snapshot.lineSpacing
            element.textAlign = snapshot.textAlign
            element.verticalAlign = snapshot.verticalAlign
            element.strokeColor = snapshot.strokeColor
            element.strokeWidth = snapshot.strokeWidth
            element.shadowColor = snapshot.shadowColor
            element.shadowRadius = snapshot.shadowRadius
            // Visibility goes back to its pre-edit value along with the style fields.
            element.setEnabledState(snapshot.enabledState)
            element.shadowDx = snapshot.shadowDx
            element.shadowDy = snapshot.shadowDy
            element.opacity = snapshot.opacity
            element.rotation = snapshot.rotation
            // The selected element's content must go through the canvas's selection path. Any
            // other element gets its content restored directly and is then refreshed.
            val selectedId = (binding.canvasView.selectedElement as? TextElement)?.id
            if (selectedId == null || selectedId != element.id) {
                element.restoreContent(snapshot.content)
                binding.canvasView.refreshTextElement(element)
            } else {
                binding.canvasView.updateSelectedContent(snapshot.content)
            }
            binding.canvasView.invalidate()
        }
    }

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
        // lazyAdapterHolder holds this same list instance. An empty list switches the recycler to
        // styleAdapter.
        if (templates.isEmpty()) binding.rvTextFont.adapter = styleAdapter
        else {
            // layerAdapter is only attached when another adapter is set, and then it is told the
            // shared list changed.
            if (binding.rvTextFont.adapter != layerAdapter) binding.rvTextFont.adapter = layerAdapter
            layerAdapter.notifyDataSetChanged()
        }
    }

    private fun onTemplateConfirmed(templateDetail: LogoTemplateDetailBean, dialog: DialogInterface, which: Int) {
        // The canvas is cleared first so the template's elements are not added on top of the
        // current ones.
        resetCanvas()
        loadTemplateDetail(templateDetail)

    }

    /**
     * 重做操作
     */
    @SuppressLint("SetTextI18n")
    private fun replayOperation(record: OperationRecord) {
        // Redo re-applies the state stored in the record. Records whose elementData is null are
        // skipped for add, edit, bounds and copy.
        when (record.operationType) {
            // 添加类操作的重做：添加元素
            OperationType.ADD_TEXT,
            OperationType.ADD_IMAGE,
            OperationType.ADD_MATERIAL -> {
                record.elementData?.let {
                    addElementFromData(record.elementId, record.elementType, it)
                }
            }

            // 删除操作的重做：删除元素
            OperationType.DELETE_ELEMENT -> {
                binding.canvasView.removeElement2(record.elementId)
            }

            // 修改操作的重做：应用修改
            OperationType.EDIT_TEXT,
            OperationType.MODIFY_TEXT_STYLE -> {
                record.elementData?.let {
                    updateElementFromData(record.elementId, record.elementType, it)
                }
            }

            // 移动/调整操作的重做：应用新位置和大小
            OperationType.MOVE_ELEMENT,
            OperationType.RESIZE_ELEMENT,
            OperationType.ROTATE_ELEMENT,
            OperationType.SCALE_ELEMENT -> {
                record.elementData?.let {
                    restoreElementBounds(record.elementId, it)
                }
            }

            // 隐藏操作的重做：隐藏元素
            OperationType.HIDE_ELEMENT -> {
                binding.canvasView.findElementById(record.elementId)?.let {
                    it.setEnabledState(false)
                    // The selection is cleared so a hidden element does not stay selected.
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
                    addElementFromData(record.elementId, record.elementType, it)
                }
            }

            // 背景操作的重做：应用背景
            OperationType.SET_BACKGROUND -> {
                record.elementData?.let { data ->
                    try {
                        val json = JSONObject(data)
                        // getString throws when the key is missing. The catch then logs it and the
                        // background stays unchanged.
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
                handleBatchRedoOperation(record)
            }
        }
        // The canvas is redrawn once after every record type, including the ones that already
        // invalidated.
        binding.canvasView.invalidate()

    }
}
