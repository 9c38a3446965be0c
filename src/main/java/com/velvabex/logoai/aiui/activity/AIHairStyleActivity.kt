/*
 * Lets the user upload a portrait, choose a hairstyle template from tabbed categories, then
 * generate and save a restyled image. The image comes from the "imageSelect" extra or from a pick
 * with pickRequestCode. Either way it is uploaded, and imagePath is then replaced by the URL from
 * CommonSetting. bindCategories fills the tabs and template grid and keeps templateId on the
 * highlighted template, and the confirm button sends imagePath and templateId to the presenter.
 * showResult stores the result URL and switches the confirm button to save mode, where saveResult
 * downloads that URL into the gallery.
 */
package com.velvabex.logoai.aiui.activity

import androidx.viewbinding.ViewBinding
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dmcbig.mediapicker.entity.Media
import com.google.android.material.tabs.TabLayout
import com.velvabex.logoai.BaseApplication
import com.velvabex.logoai.R
import com.velvabex.logoai.base.BaseMvpActivity
import com.velvabex.logoai.bean.AIPortraitBean
import com.velvabex.logoai.utils.CommonSetting
import unnamed.AIFunctionType
import unnamed.AIHairStyleBinding
import unnamed.AIHairStylePresenter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.request.target.CustomTarget
import unnamed.DensityUtils
import unnamed.GravityEngineHelper
import unnamed.MediaUploader
import com.bumptech.glide.request.transition.Transition
import unnamed.ToastUtils
import unnamed.UploadFileManager
import unnamed.loadImage
import unnamed.pickWithManageStorage

class AIHairStyleActivity : BaseMvpActivity<AIHairStylePresenter>() {

    lateinit var binding: AIHairStyleBinding

    /**
     * Read from the "type" extra, defaulting to 0. It is used as an index into
     * AIFunctionType.typeNames and as a tracking value, so it must be a valid index.
     */
    private var styleType: Int = 0
    /**
     * Result URL stored by showResult and downloaded by saveResult; it stays empty until a result
     * arrives.
     */
    var imageUrl: String = ""
    var imagePath: String? = null
    /**
     * Template passed to generate. It is set by bindCategories, tab changes and grid clicks, and
     * an empty value blocks generation with a toast.
     */
    var templateId = ""

    // 标识用于选择图片的请求码
    var pickRequestCode = 70


    private fun setupTitleBar() {
        binding.titleBar.titleTv.text = "AI换发型"
        binding.titleBar.rightTv.visibility = View.VISIBLE
        binding.titleBar.rootLl.setBackgroundColor(resources.getColor(R.color.transparent))
        binding.titleBar.rightTv.text = "更换图片"
        binding.titleBar.rightTv.setBackgroundResource(R.drawable.rect_ff3366cc_r15)
    }

    private fun requestTemplates() {
        presenter.loadTemplates()
    }

    override fun initView() {
        initImmersionBar(binding.titleBar.rootLl, true)

        requestTemplates()
        styleType = intent.getIntExtra("type", 0)
        imagePath = intent.getStringExtra("imageSelect")
        binding.titleBar.rootLl.setBackgroundColor(resources.getColor(R.color.transparent))
        setupTitleBar()
        // 绑定监听事件
        setClickListeners(binding.uploadArea, binding.titleBar.rightTv, binding.confirmButton)
        // An image handed in by the caller skips the upload area and is uploaded straight away.
        if (imagePath != null) {
            binding.uploadArea.visibility = View.GONE
            uploadImage(imagePath!!)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any returning result hides the previous result, even a cancelled pick with no data.
        binding.resultContainer.visibility = View.GONE
        if (data != null) {
            binding.uploadArea.visibility = View.GONE
            // 处理选择的图片
            if (requestCode == pickRequestCode) {
                val selectedMedia = data.getParcelableArrayListExtra<Media>("select_result")
                if (selectedMedia != null && !selectedMedia.isEmpty()) {
                    // Only the first picked item is uploaded. Only a success callback is passed,
                    // so nothing here reacts to a failed upload.
                    UploadFileManager.getInstance(this@AIHairStyleActivity).uploadFile(
                        this@AIHairStyleActivity, "hairstyle",
                        selectedMedia[0].path, "png",
                        object : MediaUploader.SuccessCallback {
                            override fun onSuccess(path: String) {
                                // imagePath becomes the URL from CommonSetting instead of the
                                // local file, and that URL is what generate later receives.
                                imagePath = CommonSetting.instance().getAIToolsUrl()
                                binding.resultImage.loadImage(imagePath, 0f)
                            }
                        })
                }
            }
        } else {
            binding.uploadArea.visibility = View.VISIBLE
            ToastUtils.showToast(this, "照片文件出错，请重新选择文件！")
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        if (v == binding.uploadArea) {
            pickWithManageStorage(pickRequestCode, 1)
        } else if (binding.titleBar.rightTv == v) {
            binding.confirmButton.text = "开始制作"
            pickWithManageStorage(pickRequestCode, 1)
            binding.tabLayout.visibility = View.VISIBLE
            binding.templateList.visibility = View.VISIBLE
        } else if (binding.confirmButton == v) {
            // The button's text is its mode. showResult sets "保存图片", and any other text means
            // generate.
            if (binding.confirmButton.text == "保存图片") {
                saveResult()
                // 事件跟踪
                GravityEngineHelper.trackAppClick(
                    AIFunctionType.BUILD,
                    AIFunctionType.typeNames[styleType],
                    "AIBuild", "Build"
                )
            } else {
                // Copied to a local so the null check holds for the call below; with no image yet,
                // the click does nothing.
                val path = imagePath
                if (path != null) {
                    if (templateId.isNotEmpty()) {
                        presenter.generate(path, arrayOf(templateId), 0)
                    } else {
                        ToastUtils.showToast(this, "当前发型不可用,请更换其他发型重试")
                    }
                }
            }
        }
    }

    /**
     * Hides the template picker, shows the result and stores imgUrl so saveResult can fetch it
     * later.
     */
    fun showResult(imgUrl: String) {
        binding.tabLayout.visibility = View.GONE
        binding.templateList.visibility = View.GONE
        binding.resultContainer.visibility = View.VISIBLE
        imageUrl = imgUrl
        binding.resultImage.loadImage(imgUrl)
        binding.confirmButton.text = "保存图片"
        // 事件跟踪
        GravityEngineHelper.trackAppClick(
            styleType,
            AIFunctionType.typeNames[styleType],
            "AIResult", "Result"
        )
    }

    override fun createBinding(): ViewBinding {
        binding = AIHairStyleBinding.inflate(
            layoutInflater
        )
        return binding!!
    }


    /**
     * The same upload as in onActivityResult, used for an image passed in through the intent.
     */
    fun uploadImage(imgPtah: String) {
        UploadFileManager.getInstance(this@AIHairStyleActivity).uploadFile(
            this@AIHairStyleActivity, "hairstyle",
            imgPtah, "png",
            object : MediaUploader.SuccessCallback {
                override fun onSuccess(path: String) {
                    imagePath = CommonSetting.instance().getAIToolsUrl()
                    binding.resultImage.loadImage(imagePath, 0f)
                }
            })
    }

    /**
     * Glide loads imageUrl as a bitmap. Saving and the toast run only when the load succeeds,
     * because onLoadFailed is not overridden.
     */
    fun saveResult() {
        if (imageUrl != null) {
            Glide.with(BaseApplication.appContext)
                .asBitmap()
                .load(imageUrl)
                .into(object : CustomTarget<Bitmap?>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        saveBitmapToGallery(resource)
                        showSavedToast()
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        }
    }

    /**
     * 按 name 分组并保持顺序
     */
    private fun groupByCategory(categoryList: List<AIPortraitBean>): Map<String, List<AIPortraitBean>> {
        // LinkedHashMap keeps categories in input order, so the first key matches the first tab. A
        // repeated name replaces the earlier list but still adds a second tab.
        val map: MutableMap<String, List<AIPortraitBean>> = LinkedHashMap()
        for (category in categoryList) {
            val name = category.name
            val portraits: MutableList<AIPortraitBean> = ArrayList()
            // Every category must have a non-null list; a null list throws here.
            for (bean in category.list!!) {
                portraits.add(bean)
            }
            map[name] = portraits
            // Tabs are added here as a side effect, so each call to bindCategories appends another
            // set.
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(name))
        }
        return map
    }

    fun bindCategories(categoryList: List<AIPortraitBean>) {
        val map = groupByCategory(categoryList)
        val firstKey = map.keys.firstOrNull()
        // Shared by the adapter and both listeners; the grid row at this position gets the
        // selected border.
        var selectedPosition = 0

        // TabLayout selects the first added tab before the listener below is attached, so the
        // listener never sees that first selection. The first category's first template is
        // therefore set here, and the adapter starts with that category's list. For example,
        // categories [Short, Long] start on Short, item 0.
        templateId = categoryList[0]?.list?.get(0)?.templateid.toString()
        val adapter: BaseQuickAdapter<AIPortraitBean, BaseViewHolder> =
            object : BaseQuickAdapter<AIPortraitBean, BaseViewHolder>(
                R.layout.item_simple_img,
                map[firstKey]
            ) {
                override fun convert(helper: BaseViewHolder, item: AIPortraitBean?) {
                    if (BaseApplication.appContext == null) return
                    helper.getView<ImageView>(R.id.iv_preview)
                        .loadImage(
                            item?.coverurl,
                            DensityUtils.dpToPx(BaseApplication.appContext, 10f)
                        )
                    // 判断是否选中，设置背景
                    if (helper.adapterPosition == selectedPosition) {
                        // The selected row gets the border and every other row is reset to
                        // transparent, because view holders are reused.
                        helper.getView<ImageView>(R.id.iv_preview)
                            .setBackgroundResource(R.drawable.bg_selected_border_r10)
                    } else {
                        helper.getView<ImageView>(R.id.iv_preview)
                            .setBackgroundResource(android.R.color.transparent)
                    }
                }
            }
        binding.templateList.adapter = adapter
        // 设置 TabLayout 选项卡选中监听器
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

                // The tab text is the map key, so the lookup depends on tab texts matching the
                // category names set in groupByCategory.
                val tabName = tab?.text.toString() // 获取选中的 Tab 名称
                selectedPosition = 0 // 重置选中的图片
                // Switching tabs selects the first template of the new category.
                templateId = map[tabName]?.get(0)?.templateid.toString()
                adapter!!.setNewData(map[tabName]) // 更新适配器内容
                adapter.notifyDataSetChanged() // 通知适配器更新
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        adapter.setOnItemClickListener { clickedAdapter, view, position ->
            selectedPosition = position
            // A full refresh moves the border from the old row to the clicked one.
            clickedAdapter.notifyDataSetChanged() // 更新 UI
            val item = clickedAdapter.getItem(position) as? AIPortraitBean
            templateId = item?.templateid.toString()
        }
    }
}
