/*
 * An editing screen that loads a template from a bundled JSON file into a canvas view and lets the
 * user change it. initView wires the header buttons, the canvas element callbacks and the bottom
 * toolbar, then fills the canvas. Each toolbar click goes through selectTab, which restyles all
 * five tabs and shows either the template panel or the edit panel. Opening the template panel asks
 * the presenter for categories; onCategoriesLoaded and onTemplatesLoaded are the entry points for
 * those lists, feeding the category tabs and the template grid. Text is added or edited through
 * dialogs, preview exports the canvas to a bitmap, and save and close both finish the activity.
 */
package com.velvabex.logoai.aiui.activity

import androidx.viewbinding.ViewBinding
import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast

import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.tabs.TabLayout
import com.velvabex.logoai.R
import com.velvabex.logoai.base.BaseMvpActivity
import com.velvabex.logoai.network.bean.CategaryBean
import com.velvabex.logoai.network.bean.TemplateBean
import com.velvabex.logoai.utils.FileUtil

import unnamed.TextElement
import unnamed.TemplatePresenter
import unnamed.TemplateJsonViewBinding
import unnamed.AnimationParams

class TemplateJsonViewActivity:BaseMvpActivity<TemplatePresenter>() {
    /**
     * Assigned only in createBinding and read by every other method; because it is lateinit, any
     * read before that assignment throws.
     */
    private lateinit var binding: TemplateJsonViewBinding
    /**
     * Keeps the listener attached by the last populateCategoryTabs call so the next call can
     * detach it; it stays null until categories have arrived once.
     */
    private var categoryTabListener: TabLayout.OnTabSelectedListener? = null

    override fun createBinding(): ViewBinding {
        binding = TemplateJsonViewBinding.inflate(layoutInflater)
        return binding
    }


    /**
     * The listeners are in place before loadTemplateJson fills the canvas, and that step shows and
     * hides the progress bar itself.
     */
    override fun initView() {
        initHeaderListeners()
        bindElementListeners()
        bindClickListeners()
        loadTemplateJson()
    }

    private fun initHeaderListeners() {
        binding.ivBack.setOnClickListener { onCloseClick(this,it) }
        binding.tvSave.setOnClickListener { onSaveClick(this,it) }
        binding.tvYulan.setOnClickListener { onPreviewClick(this,it) }

        intent.getStringExtra("templateName")
    }

    /**
     * Each toolbar entry maps to a selectTab index from 0 to 4; the text and picture entries also
     * act on the canvas after switching tabs.
     */
    private fun bindClickListeners() {
        binding.llTemplate.setOnClickListener { onTemplateTabClick(this,it) }     // 模版
        binding.llAddText.setOnClickListener { onTextAddClick(this,it) }          // 文字
        binding.llSucai.setOnClickListener { onMaterialTabClick(this,it) }        // 素材
        binding.llAddImage.setOnClickListener { onPictureTabClick(this,it) }      // 图片
        binding.llBackground.setOnClickListener { onBackgroundTabClick(this,it) } // 背景
        binding.llDelete.setOnClickListener { onClearClick(this,it) }             // 删除
        binding.llUndo.setOnClickListener { onUndoClick(this,it) }                // 撤销
    }

    fun onCategoriesLoaded(tabData:List<CategaryBean>) {
        populateCategoryTabs(tabData)
    }

    private fun populateCategoryTabs(tabData: List<CategaryBean>) {
        // The previous listener goes first, so re-adding the tabs selects the first one unheard.
        categoryTabListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
        binding.tabLayout.removeAllTabs()
        // Each tab stores its CategaryBean as its tag, so the listener can recover the category id
        // without looking it up by position.
        tabData.forEach {
            binding.tabLayout.newTab().apply {
                text = it.classificationName
                tag = it
                binding.tabLayout.addTab(this)
            }
        }
        // Only onTabSelected does any work, so tapping the tab that is already selected does not
        // reload its templates.
        categoryTabListener = object :
            TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The safe cast gives null for a tab without a CategaryBean tag, and then no load
                // is requested.
                val tab = tab.tag as? CategaryBean
                tab?.let {
                    presenter.loadTemplates(it.id)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        }
        // The non-null assertion holds because the listener was assigned just above.
        binding.tabLayout.addOnTabSelectedListener(categoryTabListener!!)

        // The listener was attached after the tabs were added, so it never heard the first tab
        // being auto-selected; that category's templates are therefore requested here. With an
        // empty list, no tabs exist and no request is made.
        if (tabData.isNotEmpty()) {
            presenter.loadTemplates(tabData.first().id)
        }


    }

    private fun onBackgroundTabClick(
        templateJsonViewActivity: TemplateJsonViewActivity,
        view: View?
    ) {
        selectTab(4)
    }

    private fun bindElementListeners() {
        binding.canvasView.setOnElementSelectedListener { handleElement(it) }
        binding.canvasView.setOnElementChangedListener { onElementChanged(it) }
    }

    private fun onElementChanged(element: AnimationParams) {

    }

    /**
     * A null element returns at once, so clearing the selection on the canvas has no effect here.
     */
    private fun handleElement(it: AnimationParams?) {
        if (it == null) return
        val isTextElement = it is TextElement
    }

    /**
     * Closes without saving or asking for confirmation.
     */
    private fun onCloseClick(activity: TemplateJsonViewActivity, view: View?) {
        activity.finish()
    }


    private fun onTemplateTabClick(templateJsonViewActivity: TemplateJsonViewActivity,view: View?) {
        selectTab(0)
    }
    /**
     * The editing panel is shown first, then the dialog; cancelling the dialog leaves the canvas
     * unchanged.
     */
    private fun onTextAddClick(templateJsonViewActivity: TemplateJsonViewActivity,view: View?) {
        selectTab(1)
        showAddTextDialog()
    }
    private fun onMaterialTabClick(templateJsonViewActivity: TemplateJsonViewActivity,view: View?) {
        selectTab(2)
    }
    /**
     * Every visit to the picture tab sets the canvas background to the same fixed URL again.
     */
    private fun onPictureTabClick(templateJsonViewActivity: TemplateJsonViewActivity,view: View?) {
        selectTab(3)
        loadDefaultImage()
    }
    private fun onPreviewClick(templateJsonViewActivity: TemplateJsonViewActivity,view: View?) {
        showPreviewDialog()
    }

    /**
     * Removes all canvas elements in one step, with no confirmation.
     */
    private fun onClearClick(templateJsonViewActivity: TemplateJsonViewActivity,view: View?) {
        binding.canvasView.clearElements()
    }

    private fun onUndoClick(templateJsonViewActivity: TemplateJsonViewActivity,view: View?) {
        Toast.makeText(templateJsonViewActivity, "撤销功能暂未实现", Toast.LENGTH_SHORT).show()
    }

    /**
     * Goes straight to onSaveSuccess, which shows a toast and closes the screen; nothing from the
     * canvas is read here.
     */
    private fun onSaveClick(templateJsonViewActivity: TemplateJsonViewActivity,view: View?) {
        onSaveSuccess()
    }


    /**
     * Every branch sets the chosen tab to its _sel icon and colour #3366CC and the other four to
     * their _nosel icons and #333333. Index 0 shows the template panel and indexes 1 to 4 show the
     * edit panel; any other index changes nothing. For example, selectTab(2) highlights only the
     * material tab and shows the edit panel.
     */
    private fun selectTab(index: Int) {
        when (index) {
            0 -> { // 模版
                binding.ivTemplate.setImageResource(R.mipmap.icon_canvas_temp_sel)
                binding.tvTemplate.setTextColor(Color.parseColor("#3366CC"))
                binding.ivAddText.setImageResource(R.mipmap.icon_canvas_text_nosel)
                binding.tvAddText.setTextColor(Color.parseColor("#333333"))
                binding.ivSucai.setImageResource(R.mipmap.icon_canvas_sucai_nosel)
                binding.tvSucai.setTextColor(Color.parseColor("#333333"))
                binding.ivAddImage.setImageResource(R.mipmap.icon_canvas_pic_nosel)
                binding.tvAddImage.setTextColor(Color.parseColor("#333333"))
                binding.ivBackground.setImageResource(R.mipmap.icon_canvas_bg_nosel)
                binding.tvBackground.setTextColor(Color.parseColor("#333333"))
                showTemplatePanel()
            }
            1 -> { // 文字
                binding.ivTemplate.setImageResource(R.mipmap.icon_canvas_temp_nosel)
                binding.tvTemplate.setTextColor(Color.parseColor("#333333"))
                binding.ivAddText.setImageResource(R.mipmap.icon_canvas_text_sel)
                binding.tvAddText.setTextColor(Color.parseColor("#3366CC"))
                binding.ivSucai.setImageResource(R.mipmap.icon_canvas_sucai_nosel)
                binding.tvSucai.setTextColor(Color.parseColor("#333333"))
                binding.ivAddImage.setImageResource(R.mipmap.icon_canvas_pic_nosel)
                binding.tvAddImage.setTextColor(Color.parseColor("#333333"))
                binding.ivBackground.setImageResource(R.mipmap.icon_canvas_bg_nosel)
                binding.tvBackground.setTextColor(Color.parseColor("#333333"))
                showEditPanel()
            }
            2 -> { // 素材
                binding.ivTemplate.setImageResource(R.mipmap.icon_canvas_temp_nosel)
                binding.tvTemplate.setTextColor(Color.parseColor("#333333"))
                binding.ivAddText.setImageResource(R.mipmap.icon_canvas_text_nosel)
                binding.tvAddText.setTextColor(Color.parseColor("#333333"))
                binding.ivSucai.setImageResource(R.mipmap.icon_canvas_sucai_sel)
                binding.tvSucai.setTextColor(Color.parseColor("#3366CC"))
                binding.ivAddImage.setImageResource(R.mipmap.icon_canvas_pic_nosel)
                binding.tvAddImage.setTextColor(Color.parseColor("#333333"))
                binding.ivBackground.setImageResource(R.mipmap.icon_canvas_bg_nosel)
                binding.tvBackground.setTextColor(Color.parseColor("#333333"))
                showEditPanel()
            }
            3 -> { // 图片
                binding.ivTemplate.setImageResource(R.mipmap.icon_canvas_temp_nosel)
                binding.tvTemplate.setTextColor(Color.parseColor("#333333"))
                binding.ivAddText.setImageResource(R.mipmap.icon_canvas_text_nosel)
                binding.tvAddText.setTextColor(Color.parseColor("#333333"))
                binding.ivSucai.setImageResource(R.mipmap.icon_canvas_sucai_nosel)
                binding.tvSucai.setTextColor(Color.parseColor("#333333"))
                binding.ivAddImage.setImageResource(R.mipmap.icon_canvas_pic_sel)
                binding.tvAddImage.setTextColor(Color.parseColor("#3366CC"))
                binding.ivBackground.setImageResource(R.mipmap.icon_canvas_bg_nosel)
                binding.tvBackground.setTextColor(Color.parseColor("#333333"))
                showEditPanel()
            }
            4 -> { // 背景
                binding.ivTemplate.setImageResource(R.mipmap.icon_canvas_temp_nosel)
                binding.tvTemplate.setTextColor(Color.parseColor("#333333"))
                binding.ivAddText.setImageResource(R.mipmap.icon_canvas_text_nosel)
                binding.tvAddText.setTextColor(Color.parseColor("#333333"))
                binding.ivSucai.setImageResource(R.mipmap.icon_canvas_sucai_nosel)
                binding.tvSucai.setTextColor(Color.parseColor("#333333"))
                binding.ivAddImage.setImageResource(R.mipmap.icon_canvas_pic_nosel)
                binding.tvAddImage.setTextColor(Color.parseColor("#333333"))
                binding.ivBackground.setImageResource(R.mipmap.icon_canvas_bg_sel)
                binding.tvBackground.setTextColor(Color.parseColor("#3366CC"))
                showEditPanel()
            }
        }
    }

    /**
     * The two panels are toggled together, so only one of them is visible at a time. Each visit to
     * the template tab requests the categories again, which rebuilds the tabs through
     * populateCategoryTabs.
     */
    private fun showTemplatePanel() {
        // 显示模板面板
        binding.rlTemplateInfo.visibility = View.VISIBLE
        binding.rlOperate.visibility = View.GONE
        presenter.loadCategories()
    }

    fun onTemplatesLoaded(templateList:List<TemplateBean>) {
        showTemplates(templateList)
    }

    /**
     * The grid layout manager with two columns is created only on the first load and reused
     * afterwards; the toast reports how many templates arrived.
     */
    private fun showTemplates(templateList: List<TemplateBean>) {
        if (binding.rvTemplateList.layoutManager == null) {
            binding.rvTemplateList.layoutManager =  GridLayoutManager(this, 2)
        }

        Toast.makeText(this, "加载了 ${templateList.size} 个模版", Toast.LENGTH_SHORT).show()
    }
    private fun showEditPanel() {
        // 显示编辑工具面板
        binding.rlTemplateInfo.visibility = View.GONE
        binding.rlOperate.visibility = View.VISIBLE
    }

    /**
     * The field starts pre-filled, so confirming without typing adds an element with that default
     * text.
     */
    private fun showAddTextDialog() {
        val input = EditText(this)
        input.hint = "请输入文本内容"
        input.setText("新文本")

        AlertDialog.Builder(this)
            .setTitle("添加文本")
            .setView(input)
            .setPositiveButton("确定") { dialog, which ->
                onTextEditConfirm(input, this, dialog, which)
            }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * Input is trimmed before the check, so "  Logo " adds "Logo" and whitespace-only input gets
     * the empty-text toast. The dialog closes either way.
     */
    private fun onTextEditConfirm(
        input: EditText,
        templateJsonViewActivity: TemplateJsonViewActivity,
        dialog: DialogInterface?,
        which: Int
    ) {
        val text = input.text.toString().trim()
        if (text.isNotEmpty()) {
            binding.canvasView.addNewTextElement(text)
        } else {
            Toast.makeText(
                templateJsonViewActivity,
                "文本内容不能为空",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Uses the same trim and empty rule as onTextEditConfirm, but it replaces the text of the
     * canvas's current selection instead of adding an element.
     */
    private fun onEditTextConfirm(
        input: EditText,
        activity: TemplateJsonViewActivity,
        dialog: DialogInterface,
        which: Int
    ) {
        val text = input.text.toString().trim()
        if (text.isNotEmpty()) {
            binding.canvasView.updateSelectedText(text)
        } else {
            Toast.makeText(activity, "文本内容不能为空", Toast.LENGTH_SHORT).show()
        }
    }

    private fun loadDefaultImage() {
        binding.canvasView.setBackground("https://storage.example/logo/files/1f/1f176ea48521b40973affc3e3c6687f2.png")
    }

    /**
     * The progress bar is shown first and hidden either on success or through showError.
     */
    private fun loadTemplateJson(){
        binding.progressBar.visibility = View.VISIBLE

        try {
            // If readJson returns null, the assertion throws a NullPointerException that the catch
            // below handles, so both a null result and an empty result end in showError.
            val jsonContent = FileUtil.readJson(this, "template-test.json")!!

            if (jsonContent.isNotEmpty()) {
                binding.canvasView.loadJson(jsonContent)
                binding.progressBar.visibility = View.GONE
            } else {
                showError("加载模板失败：文件为空")
            }
        } catch (e: Exception) {
            showError("加载模板失败：${e.message}")
        }
    }

    /**
     * The dialog is pre-filled with the element's current text; the element is not passed on, and
     * updateSelectedText acts on whatever the canvas currently targets.
     */
    fun showEditTextDialog(element: TextElement) {
        val input = EditText(this)
        input.setText(element.textContent)

        AlertDialog.Builder(this)
            .setTitle("编辑文本")
            .setView(input)
            .setPositiveButton("确定") { dialog, which ->
                onEditTextConfirm(input, this, dialog, which)
            }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * 显示预览对话框
     */
    private fun showPreviewDialog() {
        // Any exception from clearing the selection, exporting the bitmap or building the dialog
        // is caught below, printed and shown in a toast.
        try {
            // 1. 取消选中状态
            if (binding.canvasView.hasSelectedElement()) {
                binding.canvasView.clearSelection()
            }

            // 2. 导出画布为 Bitmap
            val bitmap = binding.canvasView.exportBitmap()

            if (bitmap != null) {
                // 3. 创建图片视图
                val imageView = ImageView(this)
                imageView.setImageBitmap(bitmap)
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER

                // 4. 创建对话框
                val dialog = AlertDialog.Builder(this)
                    .setTitle("预览效果")
                    .setView(imageView)
                    .setPositiveButton("确定", null)
                    .create()

                // The window size is set after show(); on a 1080×2340 screen the dialog becomes
                // 972×1872 pixels (90% of the width, 80% of the height).
                dialog.show()

                // 5. 设置对话框大小
                dialog.window?.setLayout(
                    (resources.displayMetrics.widthPixels * 0.9).toInt(),
                    (resources.displayMetrics.heightPixels * 0.8).toInt()
                )
            } else {
                Toast.makeText(this, "生成预览失败", Toast.LENGTH_SHORT).show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "预览功能出错: ${e.message}", Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * Finishes right after the toast, so the toast is the only feedback the user sees.
     */
    private fun onSaveSuccess() {
        Toast.makeText(this@TemplateJsonViewActivity, "保存成功", Toast.LENGTH_SHORT).show()
        finish()
    }

    /**
     * 显示错误信息
     */
    private fun showError(message: String) {
        // Hiding the bar here means no failure path in loadTemplateJson leaves the spinner
        // running.
        binding.progressBar.visibility = View.GONE
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * 处理返回键，如果有选中元素则取消选中
     */
    override fun onBackPressed() {
        // With an element selected, leaving the screen takes two back presses: the first clears
        // the selection and the second goes back.
        if (binding.canvasView.hasSelectedElement()) {
            binding.canvasView.clearSelection()
        } else {
            super.onBackPressed()
        }
    }
}
