package com.velvabex.logoai.aiui.activity

import android.content.pm.PackageManager
import android.graphics.Typeface
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.SeekBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.velvabex.logoai.base.BaseMvpActivity
import com.velvabex.logoai.bean.ElementType
import com.velvabex.logoai.network.bean.TemplateBean
import com.velvabex.logoai.widget.StickerView
import java.io.File
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import unnamed.AnimationParams
import unnamed.CanvasEditBinding
import unnamed.HistoryAdapter2
import unnamed.OperationRecordManager
import unnamed.TemplateCategoryLoader
import unnamed.TextElement
import unnamed.VerticalPosition

class CanvasEditActivity : BaseMvpActivity<TemplateCategoryLoader>() {

    companion object {
        const val TAG = "CanvasEditActivity"
        const val REQUEST_CODE = 67
    }

    private lateinit var operationManager: OperationRecordManager

    // 为 true 时输入框的文本变化不同步到画布
    private var isTemplateLoaded = false

    private lateinit var layerAdapter: HistoryAdapter2

    private var currentResultId = 0

    lateinit var binding: CanvasEditBinding

    private var parentPosition = -1
    private var childPosition = -1

    private val stickerViews = mutableListOf<StickerView>()

    private val adapterItems = mutableListOf<CanvasItem>()

    // 当前选中的页签类型
    private var currentTabType: String

    private val labelOptions: List<LabelOption>

    // 模板列表
    private val templates: List<TemplateBean>

    private val panelAdapterLazy: Lazy<PanelAdapter>

    private val panelItems: List<PanelItem>

    private fun onCancelBackgroundClicked(view: View) {
        Log.d(TAG, "点击背景取消按钮")
        binding.canvasView.cancelTempBackground()
        PendingTextState.clearEditingText()
        // The editing text state is cleared together with the temporary background.
        Toast.makeText(this, "已取消背景设置", Toast.LENGTH_SHORT).show()
        binding.ivCancelBackground.visibility = View.GONE
        // Tool status 0 is restored after either cancel, followed by the undo and redo buttons.
        setToolsStatus(0)
        updateUndoRedoButtons()
    }

    private fun hasGalleryPermission(): Boolean {
        return ContextCompat.checkSelfPermission(this, getGalleryPermission()) ==
                PackageManager.PERMISSION_GRANTED
    }

    private fun setupDownloadButtons() {

        binding.tvDownloadClose.setOnClickListener { onDownloadCloseClicked(it) }
        binding.tvDownloadPNG.setOnClickListener { onAiResultClick(it) }
        binding.tvDownloadJPG.setOnClickListener { exportAsJpg(it) }
        binding.tvDownloadTransparentPNG.setOnClickListener { onTransparentPngClicked(it) }
    }

    // 显示指定标签页的面板
    private fun showTabPanel(index: Int) {
        // 切换前隐藏键盘
        if (index != 0) {
            hideKeyboard()
        }
        // 文本内容面板：由 TabLayout 控制（仅内容 tab 显示）
        binding.llTextContent.visibility = if (index == 0) View.VISIBLE else View.GONE
        binding.rvTextColor.visibility = if (index == 1) View.VISIBLE else View.GONE
        binding.rvTextFont.visibility = if (index == 2) View.VISIBLE else View.GONE
        binding.svTextStyle.visibility = if (index == 3) View.VISIBLE else View.GONE

        when (index) {
            0 -> {
                // Focus is requested only when missing, so returning to the tab does not post
                // again for a field that already has focus.
                if (!binding.etTextInput.hasFocus()) {
                    binding.etTextInput.requestFocus()
                    postToView(binding.etTextInput)
                }
            }
            2 -> {
                // 字体tab：parentId=121, source="font"
                currentTabType = "font"
                // The font list is requested every time this tab is shown, not just the first
                // time.
                mPresenter.loadTemplatesWithSource(121L, "font")
            }
        }
    }

    // 刷新图层列表
    private fun refreshLayerList() {
        // The list shows undo records in the reverse of the order getUndoRecords returns them.
        val records = operationManager.getUndoRecords().reversed()
        layerAdapter.submitRecords(records)
    }

    private fun onCancelPendingElementsClicked(view: View) {
        // An open batch is cancelled before the elements go; with no batch open this step is
        // skipped.
        if (operationManager.isBatching()) {
            operationManager.cancelBatch()
        }
        // The ids are cleared only after every element is removed; clearing first would leave the
        // loop nothing to remove.
        for (id in PendingTextState.activeIds) {
            binding.canvasView.removeElement2(id)
        }
        PendingTextState.clearActiveIds()
        binding.ivCancelElements.visibility = View.GONE
        setToolsStatus(0)
        updateUndoRedoButtons()
    }

    private fun alignElementMiddle(view: View) {
        // Alignment applies only to a text element; any other selection or none leaves things
        // unchanged.
        binding.canvasView.getSelectedElement() as? TextElement ?: return
        binding.canvasView.updateSelectedTextStyle(verticalAlign = VerticalPosition.MIDDLE)
        updateEditControls()
    }

    // 更新模板列表
    private fun updateTemplateItems(items: List<TemplateBean>) {
        // Items are rebuilt from scratch with a full refresh, so an empty list clears the grid.
        adapterItems.clear()
        items.forEach { template ->
            adapterItems.add(
                CanvasItem(template.templateId, "", template.templateUrl, false)
            )
        }
        adapter.notifyDataSetChanged()
    }

    private fun onSampleTextSelected(index: Int) {
        val selectedElement = binding.canvasView.getSelectedElement()
        if (selectedElement is TextElement) {
            val oldText = selectedElement.textContent
            val newText = "示例文本" + (index + 1)
            binding.canvasView.updateSelectedText(newText)
            // Picking the sample text the element already shows records nothing.
            if (oldText != newText) {
                Log.d(
                    TAG,
                    "示例文本变更 - pendingTextElementId: " + PendingTextState.pendingTextElementId +
                            ", 当前元素ID: " + selectedElement.elementId
                )
                val pendingId = PendingTextState.pendingTextElementId
                // A null pending id means no edit session is open, so the change is recorded at
                // once. An edit on the element the session owns is not recorded here.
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
    private fun hideKeyboard() {
        try {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // With nothing focused, the input box supplies the window token so hiding still has a
            // view to act on. Any failure is ignored.
            val currentView = getCurrentFocus() ?: binding.etTextInput
            imm.hideSoftInputFromWindow(currentView.windowToken, 0)
        } catch (_: Exception) {
        }
    }

    private fun formatStackFrame(element: StackTraceElement): CharSequence {
        return element.toString()
    }

    private fun createLabelAdapter(): LabelAdapter {
        val labels = labelOptions.map { it.label }
        return LabelAdapter(labels) { index -> onLabelOptionClicked(index) }
    }

    // 设置文本编辑面板
    private fun setupEditPanels() {

        // 选项页：文本
        val optionLabels = listOf("内容", "颜色", "字体", "样式")
        binding.tabText.removeAllTabs()
        optionLabels.forEach { name ->
            binding.tabText.addTab(binding.tabText.newTab().setText(name))
        }
        binding.tabText.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab is treated as the content tab.
                val index = tab?.position ?: 0
                showTabPanel(index)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // 默认选中第一项并显示对应面板
        binding.tabText.getTabAt(0)?.select()

        // 文本面板确认/取消
        binding.tvTextCancel.setOnClickListener { onUndoClicked2(it) }
        binding.tvTextConfirm.setOnClickListener { onConfirmClicked(it) }

        // 文本输入框焦点变化监听
        val lastKnownEditText = Ref.ObjectRef<String>().apply { element = "" }
        binding.etTextInput.setOnFocusChangeListener { view, hasFocus ->
            onEditFocusChanged(lastKnownEditText, view, hasFocus)
        }

        // 实时将输入应用到画布中选中的文本元素
        binding.etTextInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {

                // Returning here also skips refreshOperationPanel, so text filled in while the
                // flag is set neither refreshes the panel nor touches the selected element.
                if (isTemplateLoaded) {
                    return
                }

                val text = s?.toString().orEmpty()
                refreshOperationPanel()
                binding.canvasView.updateSelectedText(text)
            }
        })

        // 颜色
        binding.rvTextColor.layoutManager = GridLayoutManager(this, 4)
        binding.rvTextColor.adapter = optionAdapter

        // 字体
        binding.rvTextFont.layoutManager = GridLayoutManager(this, 4)
        binding.rvTextFont.adapter = fontAdapter

        // 滑块初始化
        // 字号
        binding.sbFontSize.max = 120
        binding.sbFontSize.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            private var serializedSnapshot: String? = null
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.tvFontSizeVal.text = progress.toString()
                if (fromUser && binding.canvasView.getSelectedElement() is TextElement) {
                    // Only user drags resize text. The bar runs 0 to 120 but sizes below 8 are
                    // applied as 8, so progress 3 shows "3" while the text is set to 8.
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
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.tvOpacityVal.text = progress.toString()
                val element = binding.canvasView.getSelectedElement() as? TextElement ?: return
                // Progress maps to a 0 to 1 fraction written to offsetX, e.g. 50 gives 0.5. There
                // is no fromUser check, so setting the progress from code also writes the value.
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
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.tvLetterSpacingVal.text = progress.toString()
                val element = binding.canvasView.getSelectedElement() ?: return
                if (element !is TextElement) return
                // Spacing factor is progress divided by 200, e.g. 40 gives 0.2.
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
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                binding.tvLineSpacingVal.text = progress.toString()
                val element = binding.canvasView.getSelectedElement()
                if (element !is TextElement) return
                // Line spacing is progress divided by 50 with a floor of 0.2: 0 to 10 give 0.2, 50
                // gives 1.0, 100 gives 2.0.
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
        binding.btnBold.setOnClickListener { toggleElementLock(it) }
        binding.btnItalic.setOnClickListener { onItalicClicked(it) }
        binding.btnUnderline.setOnClickListener { onUnderlineClicked(it) }
        binding.btnStrike.setOnClickListener { onToggleLockClicked(it) }

        // 对齐
        binding.btnAlignLeft.setOnClickListener { alignElementLeft(it) }
        binding.btnAlignCenter.setOnClickListener { alignTextCenter(it) }
        binding.btnAlignRight.setOnClickListener { alignTextRight(it) }
        binding.btnAlignTop.setOnClickListener { alignElementTop(it) }
        binding.btnAlignMiddle.setOnClickListener { alignElementMiddle(it) }
        binding.btnAlignBottom.setOnClickListener { alignElementBottom(it) }

        // 画布选择变化时，若文本面板可见则同步底部文本编辑UI
        binding.canvasView.setOnElementSelectedListener { _ ->
            if (binding.llTextPanel.visibility == View.VISIBLE) {
                updateEditControls()
            }
        }

    }

    private fun onUnderlineClicked(view: View) {
        // Nothing happens unless a text element is selected; the new state is the opposite of the
        // element's current one.
        val element = binding.canvasView.getSelectedElement() as? TextElement ?: return
        val underline = element.hasUnderline()
        binding.canvasView.updateSelectedTextStyle(underline = !underline)
        updateEditControls()
    }

    private fun onItalicClicked(view: View) {
        val element = binding.canvasView.getSelectedElement() as? TextElement ?: return
        // Tests the italic bit alone, so a bold italic style also counts as italic.
        val italic = (element.typefaceStyle and Typeface.ITALIC) != 0
        binding.canvasView.updateSelectedTextStyle(italic = !italic)
        updateEditControls()
    }

    private fun restoreElement(elementId: Int, elementType: ElementType, data: String) {
        val element: AnimationParams? = when (elementType) {
            ElementType.TEXT -> parseTextElement(elementId, data)
            // Image and material data share one parser.
            ElementType.IMAGE -> parseImageElement(elementId, data)
            ElementType.MATERIAL -> parseImageElement(elementId, data)
            ElementType.BACKGROUND -> {
                try {
                    val backgroundPath = JSONObject(data).getString("backgroundPath")
                    // Only http and https strings load as URLs. Any other string, including other
                    // schemes, is treated as a local file path.
                    if (!backgroundPath.startsWith("http://") && !backgroundPath.startsWith("https://")) {
                        binding.canvasView.setBackground(File(backgroundPath))
                    } else {
                        binding.canvasView.setBackground(backgroundPath)
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "恢复背景失败: " + e.message)
                }
                // The background is applied directly, so a null is returned and nothing is added
                // as an element.
                null
            }
        }
        if (element != null) {
            binding.canvasView.addElement(element)
        }
    }

    private fun getPanelAdapter(): PanelAdapter = panelAdapterLazy.value

    private fun onPreviewClicked(view: View) {
        showPreview()
    }
}
