/*
 * Runs one screen for several AI image tools, and the integer "type" from the launching intent
 * picks the tool. initView reads the intent extras, starts an upload when an image path arrived
 * with them and calls applyTypeLayout. After that, onClick either reopens the picker, changes
 * option state (gender index, scale factor, makeup template) or hands the current imagePath and
 * options to the presenter through runFeature. Picker results come back through onActivityResult,
 * which uploads the chosen file under a per-type path and replaces imagePath in the upload
 * callback. showResult receives the produced URL or URLs, shows them and relabels the build button
 * so that the next tap runs saveResult instead of runFeature. saveResult downloads the image
 * through Glide and writes it into MediaStore, guarded by an atomic flag and a five-second repeat
 * check.
 */
package com.velvabex.logoai.aiui.activity

import androidx.viewbinding.ViewBinding
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.dmcbig.mediapicker.entity.Media
import com.velvabex.logoai.BaseApplication
import com.velvabex.logoai.R
import com.velvabex.logoai.base.BaseMvpActivity
import com.velvabex.logoai.bean.AIPortraitBean
import com.velvabex.logoai.bean.SimpleFaceTempBean
import com.velvabex.logoai.utils.CommonSetting
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AIFunctionType
import unnamed.AIToolsPresenter
import unnamed.ActivityAiBuildBinding
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import unnamed.DensityUtils
import unnamed.GravityEngineHelper
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.MediaUploader
import unnamed.TempDataCache
import unnamed.ToastUtils
import unnamed.UploadFileManager
import unnamed.loadImage
import unnamed.pickWithManageStorage

class AIBuildActivity : BaseMvpActivity<AIToolsPresenter>() {

    /**
     * Assigned in createBinding; because it is lateinit, any access before createBinding has run
     * throws.
     */
    lateinit var binding: ActivityAiBuildBinding

    /**
     * 选择图片的 RequestCode
     */
    var eraseRequestCode: Int = 66
    var logoRequestCode: Int = 67
    var extractRequestCode: Int = 68
    var aiDanceRequestCode: Int = 69
    var portraitRequestCode: Int = 70
    var colorSizeRequestCode: Int = 71
    var scaleRequestCode: Int = 72
    var swapGenderRequestCode: Int = 73
    /**
     * Used by both the extract-portrait and the cutout picks, so onActivityResult cannot tell them
     * apart and uploads both under "cutfigure".
     */
    var cutoutRequestCode: Int = 74
    var makeupRequestCode: Int = 75
    var img2VideoRequestCode: Int = 76
    var img2SignRequestCode: Int = 77

    /**
     * Makeup strength passed to submitMakeup; the seek bar sets it to progress divided by 10, so
     * progress 7 gives 0.7, and it stays 0.5 until the bar moves.
     */
    var ratio = 0.5

    /**
     * Read from the "type" extra with 0 as default; it selects the title, visible sections, picker
     * request code, upload path and presenter call.
     */
    private var type = 0
    var title: String? = ""
    /**
     * Starts as the local path from the "imageSelect" extra and is replaced by upload callbacks
     * and by showResult; runFeature submits whatever it holds at the moment of the tap.
     */
    var imagePath: String? = null
    /**
     * Filled only by showResult for LOGO_TEMPLATE; applyTypeLayout builds the candidate list only
     * when this is non-null.
     */
    var imageUrls: List<String>? = null
    /**
     * Comes from the "detailImages" extra; LOGO_TEMPLATE submits every entry's templateid and
     * previews the first entry's cover.
     */
    var portraitList: List<AIPortraitBean>? = null
    /**
     * Makeup templates from TempDataCache, kept so row taps can read the tapped template's id.
     */
    var tempList: List<SimpleFaceTempBean>? = null

    /**
     * Scale factor for submitScale; the three scale buttons set it to 2, 3 or 4.
     */
    var scaleOption: Int = 2
    /**
     * Gender choice, 0 or 1, passed to submitGender and read by applyTypeLayout to style the two
     * options.
     */
    var selectedIndex: Int = 0

    private var selectedTempIndex: Int = 0  // 当前选中项
    private var previousTempIndex: Int = 0  // 上一次选中项

    /**
     * Id of the chosen makeup template sent to submitMakeup; it keeps 1 until a row other than the
     * currently checked one is tapped.
     */
    var variant: Int = 1
    /**
     * URL that saveResult downloads; while it is empty a save tap does nothing.
     */
    var resultUrl: String = ""
    var traceId: String = "1933079208654409728"

    /**
     * savedUrl and lastSaveTime record only the last successful save, so that saveResult can skip
     * the same URL within five seconds.
     */
    private var savedUrl: String? = null
    private var lastSaveTime = 0L
    /**
     * True while a save runs; onClick ignores build taps while it is set, and saveResult takes it
     * with compareAndSet.
     */
    private val savingFlag = AtomicBoolean(false)

    /**
     * Screen titles keyed by type; a type missing from this map gives a null title.
     */
    var typeTitles = mapOf(
        AIFunctionType.ELIMINATE to "AI消除",
        AIFunctionType.CUTOUT to "人像抠图",
        AIFunctionType.AI_DANCE to "AI舞蹈",
        AIFunctionType.COLORIZE to "照片上色",
        AIFunctionType.LOGO_TEMPLATE to "LOGO模版",
        AIFunctionType.UPSCALE to "AI放大",
        AIFunctionType.SWAP_GENDER to "性别转换",
        AIFunctionType.EXTRACT_PORTRAIT to "提取人像",
        AIFunctionType.MAKEUP to "AI美妆",
        AIFunctionType.PHOTO_ANIMATE to "照片变活",
        AIFunctionType.PHOTO_SING to "照片会唱歌",
        AIFunctionType.HAIRSTYLE to "AI换发型",
        AIFunctionType.ID_PHOTO to "AI证件照",
    )

    /**
     * The order matters: imagePath must be read before applyTypeLayout, which shows it, and the
     * button relabelling for UPSCALE and CUTOUT comes after applyTypeLayout and initData so that
     * it is not overwritten.
     */
    override fun initView() {
        initImmersionBar(binding.titleLayout.rootLl, true)
        type = intent.getIntExtra("type", 0)
        title = intent.getStringExtra("title")
        imagePath = intent.getStringExtra("imageSelect")
        binding.titleLayout.rootLl.setBackgroundColor(
            resources.getColor(com.velvabex.logoai.R.color.transparent)
        )

        // The upload starts at once, and its callback later swaps the local path in imagePath for
        // the uploaded URL.
        if (imagePath != null) {
            uploadImage(imagePath!!)
        }

        // The safe cast yields null when the extra is missing or is not an ArrayList, which leaves
        // portraitList untouched.
        val images =
            intent.getSerializableExtra("detailImages") as? ArrayList<AIPortraitBean>

        if (images != null) {
            portraitList = images
        }

        applyTypeLayout(type)

        initData()

        when (type) {
            AIFunctionType.UPSCALE -> {
                binding.buildButton.setText("确认放大")
            }

            AIFunctionType.CUTOUT -> {
                binding.buildButton.setText("确认抠图")
            }
        }

        setClickListeners(
            binding.selectText,
            binding.titleLayout.rightTv,
            binding.genderLayout0,
            binding.genderLayout1,
            binding.buildButton,
            binding.rightTextTwo,
            binding.rightTextThree,
            binding.rightTextFour,
        )

        // The listener mirrors progress into the label and into ratio on every change, whether or
        // not the user made it.
        binding.levelSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                ratio = progress.toDouble() / 10
                binding!!.levelText.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })
    }

    /**
     * Called from initView, from onClick after picker and gender taps, and from showResult, so
     * each branch sets its views again from the current fields. It only makes sections visible and
     * never hides those of other types. For MAKEUP, every call runs loadTemplates again and
     * rebuilds the template adapter.
     */
    private fun applyTypeLayout(type: Int) {

        // 统一设置标题，读取 typeTitles 映射
        binding.titleLayout.titleTv.setText(typeTitles[type])

        // 统一处理图片显示
        imagePath?.let {
            // When an image is already known, the placeholder text is hidden and the title-bar
            // action becomes the change-image button.
            binding.resultImage.loadImage(it)
            binding.selectText.visibility = View.GONE
            binding.titleLayout.rightTv.setText("更换图片")
            binding.titleLayout.rightTv.setBackgroundResource(R.drawable.rect_ff3366cc_r26)
        }

        // 按类型动态显示不同的布局区域
        when (type) {
            AIFunctionType.UPSCALE -> {
                // AI 放大
                binding.expandingLayout.visibility = View.VISIBLE
            }

            AIFunctionType.EXTRACT_PORTRAIT -> {
                // 提取人像：不做特殊处理
            }

            AIFunctionType.MAKEUP -> {
                // AI 美妆
                binding.levelLayout.visibility = View.VISIBLE
                loadTemplates()
            }

            AIFunctionType.PHOTO_ANIMATE -> {
                // 照片变活
                binding.levelLayout.visibility = View.VISIBLE
            }

            AIFunctionType.PHOTO_SING -> {
                // 照片会唱歌
                binding.levelLayout.visibility = View.VISIBLE
            }

            AIFunctionType.SWAP_GENDER -> {
                // 性别转换
                binding.genderLayout.visibility = View.VISIBLE
                // 统一逻辑：根据选中索引动态设置样式
                if (selectedIndex == 0) {
                    // 将选中态设给第一个，恢复第二个为默认样式
                    binding.genderIcon0.setBackgroundResource(R.drawable.rect_bd8dff_r45)
                    binding.genderCheck0.visibility = View.VISIBLE
                    binding.genderText0.setTextColor(getColor(R.color.theme_color))

                    binding.genderText1.setTextColor(getColor(R.color.c_333))
                    binding.genderCheck1.visibility = View.GONE
                    binding.genderIcon1.background = null
                } else {
                    // 将选中态设给第二个，恢复第一个为默认样式
                    binding.genderIcon1.setBackgroundResource(R.drawable.rect_bd8dff_r45)
                    binding.genderCheck1.visibility = View.VISIBLE
                    binding.genderText1.setTextColor(getColor(R.color.theme_color))

                    binding.genderText0.setTextColor(getColor(R.color.c_333))
                    binding.genderCheck0.visibility = View.GONE
                    binding.genderIcon0.background = null
                }
            }

            AIFunctionType.LOGO_TEMPLATE -> {
                // LOGO 模板：展示多个结果候选
                binding.titleLayout.titleTv.setText(title ?: "LOGO模版")
                // 初始化展示候选图片集合（多张）
                imageUrls?.let { urls ->
                    binding.imageList.visibility = View.VISIBLE

                    // A corner radius of 10 dp converted to pixels, shared by the list items and
                    // the large preview.
                    val iDp10 = DensityUtils.dp2px(BaseApplication.appContext, 10f).toFloat()
                    // This local shadows the gender field, so the highlighted candidate starts at
                    // 0 each time this branch runs and is independent of the gender choice.
                    var selectedIndex = 0

                    val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(
                        R.layout.item_simple_img, urls
                    ) {
                        override fun convert(
                            helper: BaseViewHolder,
                            item: String?
                        ) {
                            // If the application context is null, the row gets neither an image
                            // nor a border.
                            BaseApplication.appContext?.let {
                                Glide.with(it)
                                    .load(item)
                                    .apply(
                                        RequestOptions.bitmapTransform(
                                            GranularRoundedCorners(
                                                iDp10,
                                                iDp10,
                                                iDp10,
                                                iDp10
                                            )
                                        )
                                    ).into(helper.getView<ImageView>(R.id.iv_preview))

                                // Only the row at selectedIndex gets the border; every other row
                                // is reset to transparent because views are recycled.
                                if (helper.getAdapterPosition() == selectedIndex) {
                                    helper.getView<ImageView>(R.id.iv_preview)
                                        .setBackgroundResource(R.drawable.bg_selected_border_r10)
                                } else {
                                    helper.getView<ImageView>(R.id.iv_preview)
                                        .setBackgroundResource(android.R.color.transparent)
                                }
                            }
                        }
                    }
                    binding.imageList.adapter = adapter

                    // Both the old row and the new row are rebound so that the border moves, and
                    // resultUrl follows the tap so a later save stores the picked candidate.
                    adapter.setOnItemClickListener { _, _, position ->
                        if (position != selectedIndex) {

                            val oldPosition = selectedIndex
                            selectedIndex = position

                            adapter.notifyItemChanged(oldPosition)
                            adapter.notifyItemChanged(selectedIndex)

                            resultUrl = imageUrls!![position]

                            Glide.with(this@AIBuildActivity)
                                .load(resultUrl)
                                .apply(
                                    RequestOptions.bitmapTransform(
                                        GranularRoundedCorners(iDp10, iDp10, iDp10, iDp10)
                                    )
                                )
                                .override(1080, 1080)
                                .into(binding.resultImage)
                        }
                    }

                    // Requires portraitList to hold at least one entry whenever imageUrls is set;
                    // the first template's cover is loaded as the preview.
                    val defImagePath = portraitList!![0].coverurl
                    // 批量返回：用默认模板封面作为预览，用户可切换
                    Glide.with(this@AIBuildActivity)
                        .load(defImagePath)
                        .apply(
                            RequestOptions.bitmapTransform(
                                GranularRoundedCorners(iDp10, iDp10, iDp10, iDp10)
                            )
                        )
                        .override(1080, 1080)
                        .into(binding.resultImage)
                }
            }
        }
    }

    /**
     * Each listed type opens the picker with its own request code; types not listed, such as
     * ELIMINATE, open nothing.
     */
    private fun openMediaPicker() {
        when (type) {
            AIFunctionType.LOGO_TEMPLATE -> {
                pickWithManageStorage(this, portraitRequestCode, 1)
            }

            AIFunctionType.COLORIZE -> {
                pickWithManageStorage(this, colorSizeRequestCode, 1)
            }

            AIFunctionType.AI_DANCE -> {
                pickWithManageStorage(this, aiDanceRequestCode, 1)
            }

            AIFunctionType.UPSCALE -> {
                pickWithManageStorage(this, scaleRequestCode, 1)
            }

            AIFunctionType.SWAP_GENDER -> {
                pickWithManageStorage(this, swapGenderRequestCode, 1)
            }

            AIFunctionType.EXTRACT_PORTRAIT -> {
                pickWithManageStorage(this, cutoutRequestCode, 1)
            }

            AIFunctionType.CUTOUT -> {
                pickWithManageStorage(this, cutoutRequestCode, 1)
            }

            AIFunctionType.MAKEUP -> {
                pickWithManageStorage(this, makeupRequestCode, 1)
            }

            AIFunctionType.PHOTO_ANIMATE -> {
                pickWithManageStorage(this, img2VideoRequestCode, 1)
            }
            AIFunctionType.PHOTO_SING -> {
                pickWithManageStorage(this, img2SignRequestCode, 1)
            }
        }
    }

    /**
     * Names the file from the current time in milliseconds, for example "AI_1700000000000.png";
     * any exception while opening or copying gives false.
     */
    private suspend fun copyFileToGallery(file: File, sourceUrl: String): Boolean {
        return try {
            FileInputStream(file).use { inputStream ->
                val fileName = "AI_${System.currentTimeMillis()}.png"
                inputStream.writeToGallery(fileName)
            }
        } catch (e: Exception) {
            false
        }
    }

    /**
     * The entry is inserted with IS_PENDING set to 1 and is switched to 0 only after the bytes are
     * copied, so the picture is published complete.
     */
    private fun InputStream.writeToGallery(fileName: String): Boolean {
        var isSuccess = true
        try {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                put(MediaStore.Images.Media.RELATIVE_PATH, "Pictures/LogoAI")
                put(MediaStore.Images.Media.IS_PENDING, 1)
            }

            val resolver = contentResolver

            // insert 返回 Uri（可空），用安全方式判断
            val uri: Uri? = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            // When MediaStore refuses the insert, the method returns false before anything is
            // written.
            if (uri == null) return false

            // openOutputStream 返回可空的流对象，使用 use 安全地关闭
            resolver.openOutputStream(uri)?.buffered(65536).use { outputStream ->
                this.buffered(65536).use { inputStream ->
                    if (outputStream != null) {
                        inputStream.copyTo(outputStream)
                        outputStream.flush()
                    } else {
                        isSuccess = false
                    }
                }
            }

            // 更新状态
            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            resolver.update(uri, values, null, null)

        } catch (e: Exception) {
            // Any exception, including one from the final update, turns the result into false.
            e.printStackTrace()
            isSuccess = false
        }
        return isSuccess
    }

    /**
     * Handles every result that carries data, whatever the resultCode; null data shows the
     * placeholder again and asks the user to pick again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        binding.remindText.visibility = View.GONE
        if (data != null) {
            // 1. 创建映射关系
            val requestCodeMap = mapOf(
                portraitRequestCode to "portraint",
                colorSizeRequestCode to "colorsize",
                aiDanceRequestCode to "aidance",
                scaleRequestCode to "scaleImage",
                swapGenderRequestCode to "swapGender",
                cutoutRequestCode to "cutfigure",
                makeupRequestCode to "facemakeup",
                img2VideoRequestCode to "img2video",
                img2SignRequestCode to "img2sign"
            )

            // When "select_result" is missing or empty, nothing more happens beyond hiding the
            // reminder text.
            val list: ArrayList<Media>? = data.getParcelableArrayListExtra("select_result")

            if (list != null && list.isNotEmpty()) {
                binding.selectText.visibility = View.GONE
                binding.titleLayout.rightTv.setText("更换图片")
                // Resetting the label to "开始制作" sends the next build tap to runFeature rather than
                // to saveResult.
                binding.buildButton.setText("开始制作")
                binding.titleLayout.rightTv.setBackgroundResource(R.drawable.rect_ff3366cc_r26)
                binding.imageList.visibility = View.GONE

                // For AI_DANCE the video task is submitted straight from the upload callback,
                // without a build tap, using the URL read from CommonSetting.
                if (requestCode == aiDanceRequestCode) {
                    UploadFileManager.getInstance(this)
                        .uploadFile(this, "aidance", list[0].path, "png", object :
                            MediaUploader.SuccessCallback {
                            override fun onSuccess(url: String?) {
                                imagePath = CommonSetting.instance().getAIToolsUrl()
                                imagePath?.let {
                                    presenter.submitVideoTask(it)
                                }
                            }
                        })
                } else if (requestCode == img2VideoRequestCode) {
                    UploadFileManager.getInstance(this)
                        .uploadFile(this, "img2video", list[0].path, "png", object :
                            MediaUploader.SuccessCallback {
                            override fun onSuccess(url: String?) {
                                imagePath = CommonSetting.instance().getAIToolsUrl()
                                binding.resultImage.loadImage(imagePath, 0f)
                            }
                        })
                } else if (requestCode == img2SignRequestCode) {
                    UploadFileManager.getInstance(this)
                        .uploadFile(this, "img2sign", list[0].path, "png", object :
                            MediaUploader.SuccessCallback {
                            override fun onSuccess(url: String?) {
                                imagePath = url
                                binding.resultImage.loadImage(imagePath, 0f)
                            }
                        })
                } else {
                    // 2. 使用映射获取路径
                    val path = requestCodeMap[requestCode]
                    UploadFileManager.getInstance(this).uploadFile(
                        this@AIBuildActivity,
                        path, list[0].path, "png", object : MediaUploader.SuccessCallback {
                            override fun onSuccess(url: String?) {
                                imagePath = CommonSetting.instance().getAIToolsUrl()
                                binding.resultImage.loadImage(imagePath, 0f)
                            }
                        }
                    )
                }
            }

        } else {
            binding.selectText.visibility = View.VISIBLE
            ToastUtils.show(this, "照片文件出错，请重新选择文件！")
        }
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        // The layout is refreshed right away, before any picker result arrives.
        if (v == binding.selectText || v == binding.titleLayout.rightTv) {
            openMediaPicker()
            applyTypeLayout(type)
        } else {
            if (v == binding.genderLayout0) {
                // 逻辑：自动选中第一个，取消第二个
                selectedIndex = 0
                applyTypeLayout(type)
            } else if (v == binding.genderLayout1) {
                // 逻辑：自动选中第二个，取消第一个
                selectedIndex = 1
                applyTypeLayout(type)
            } else if (v == binding.buildButton) {
                // The button label decides the action: showResult sets "保存图片" and onActivityResult
                // restores the build label.
                if (savingFlag.get()) return // 正在保存，禁止操作
                if (binding.buildButton.text == "保存图片") {
                    saveResult() // 点击保存按钮执行保存
                } else {
                    runFeature()
                }
            } else if (v == binding.rightTextTwo) {
                // Each scale button sets scaleOption and restyles all three, so exactly one looks
                // selected.
                scaleOption = 2
                binding.rightTextTwo.setBackgroundResource(R.mipmap.icon_kt_selscale)
                binding.rightTextThree.setBackgroundResource(R.mipmap.icon_kt_noselscale)
                binding.rightTextFour.setBackgroundResource(R.mipmap.icon_kt_noselscale)
                binding.rightTextTwo.setTextColor(
                    ContextCompat.getColor(
                        BaseApplication.appContext, R.color.white
                    )
                )
                binding.rightTextThree.setTextColor(
                    ContextCompat.getColor(
                        BaseApplication.appContext, R.color.title_color
                    )
                )
                binding.rightTextFour.setTextColor(
                    ContextCompat.getColor(
                        BaseApplication.appContext, R.color.title_color
                    )
                )
            } else if (v == binding.rightTextThree) {
                scaleOption = 3
                binding.rightTextTwo.setBackgroundResource(R.mipmap.icon_kt_noselscale)
                binding.rightTextThree.setBackgroundResource(R.mipmap.icon_kt_selscale)
                binding.rightTextFour.setBackgroundResource(R.mipmap.icon_kt_noselscale)
                binding.rightTextTwo.setTextColor(
                    ContextCompat.getColor(
                        BaseApplication.appContext, R.color.title_color
                    )
                )
                binding.rightTextThree.setTextColor(
                    ContextCompat.getColor(
                        BaseApplication.appContext, R.color.white
                    )
                )
                binding.rightTextFour.setTextColor(
                    ContextCompat.getColor(
                        BaseApplication.appContext, R.color.title_color
                    )
                )
            } else if (v == binding.rightTextFour) {
                scaleOption = 4
                binding.rightTextTwo.setBackgroundResource(R.mipmap.icon_kt_noselscale)
                binding.rightTextThree.setBackgroundResource(R.mipmap.icon_kt_noselscale)
                binding.rightTextFour.setBackgroundResource(R.mipmap.icon_kt_selscale)
                binding.rightTextTwo.setTextColor(
                    ContextCompat.getColor(
                        BaseApplication.appContext, R.color.title_color
                    )
                )
                binding.rightTextThree.setTextColor(
                    ContextCompat.getColor(
                        BaseApplication.appContext, R.color.title_color
                    )
                )
                binding.rightTextFour.setTextColor(
                    ContextCompat.getColor(
                        BaseApplication.appContext, R.color.white
                    )
                )
            }
        }
    }

    /**
     * Every other member reads binding, so this must run before any of them.
     */
    override fun createBinding(): ViewBinding {
        binding = ActivityAiBuildBinding.inflate(
            layoutInflater
        )
        return binding
    }

    /**
     * Reads the templates under Dispatchers.IO, where any exception becomes null, then fills the
     * list back in the launching coroutine.
     */
    fun loadTemplates() {
        launch {
            val temps = withContext(Dispatchers.IO) {
                try {
                    TempDataCache.getInstance().getFaceTemps()
                } catch (e: Exception) {
                    null
                }
            }

            if (!temps.isNullOrEmpty()) {
                tempList = temps
                binding!!.imageList.visibility = View.VISIBLE

                // Despite its name, this radius is 30 dp.
                val iDp10 = DensityUtils.dp2px(BaseApplication.appContext, 30f).toFloat()
                val adapter =
                    object : BaseQuickAdapter<SimpleFaceTempBean, BaseViewHolder>(
                        R.layout.item_simple_temp, tempList
                    ) {
                        override fun convert(
                            helper: BaseViewHolder,
                            item: SimpleFaceTempBean?
                        ) {
                            // 封面加载
                            var resId = 0
                            // The cover is looked up by name as a mipmap resource; getIdentifier
                            // returns 0 when it finds none, and that falls back to the default
                            // picture.
                            try {
                                resId = resources.getIdentifier(
                                    item?.sourceId,
                                    "mipmap",
                                    packageName
                                )
                            } catch (e: Exception) {
                            }

                            if (resId != 0) {
                                Glide.with(this@AIBuildActivity)
                                    .load(resId)
                                    .apply(
                                        RequestOptions.bitmapTransform(
                                            GranularRoundedCorners(
                                                iDp10,
                                                iDp10,
                                                iDp10,
                                                iDp10
                                            )
                                        )
                                    )
                                    .into(helper.getView<ImageView>(R.id.iv_preview))
                            } else {
                                helper.setImageResource(R.id.iv_preview, R.mipmap.icon_defult_pic2)
                            }

                            // 标题
                            helper.setText(
                                R.id.tv_temp_title,
                                item?.tempName ?: "",
                            )

                            // The check mark shows only on the row at selectedTempIndex.
                            helper.getView<ImageView>(R.id.iv_check).visibility =
                                if (helper.getAdapterPosition() == selectedTempIndex) View.VISIBLE else View.GONE
                        }
                    }

                binding!!.imageList.adapter = adapter

                // Tapping the already checked row changes nothing; otherwise variant takes the
                // tapped template's id and both affected rows are rebound.
                adapter.setOnItemClickListener { _, _, position ->
                    if (position != selectedTempIndex) {
                        previousTempIndex = selectedTempIndex
                        selectedTempIndex = position
                        variant = tempList!![position].id
                        adapter.notifyItemChanged(previousTempIndex)
                        adapter.notifyItemChanged(selectedTempIndex)
                    }
                }
            } else {
                // A null or empty result hides the list and shows a load-failure toast.
                binding!!.imageList.visibility = View.GONE
                ToastUtils.show(this@AIBuildActivity, "读取模板失败")
            }
        }
    }

    /**
     * Skips empty URLs, lets only one save run at a time and skips a repeat of the last saved URL
     * within five seconds. It then downloads on Dispatchers.IO and reports the outcome on the main
     * thread.
     */
    fun saveResult() {
        val url = resultUrl
        if (url.isEmpty()) return

        // 1) 防抖：保存中直接忽略重复点击
        if (!savingFlag.compareAndSet(false, true)) return

        // 2) 同一URL 5秒内不重复保存
        val now = SystemClock.elapsedRealtime()
        // Example: URL A saved at 10,000 ms, tapped again at 13,000 ms gives 3,000, which is below
        // 5000, so only "已保存" is shown; at 16,000 ms the gap is 6,000 and A is downloaded again.
        if (url == savedUrl && now - lastSaveTime < 5000) {
            ToastUtils.show(this, "已保存")
            savingFlag.set(false)
            return
        }

        // The button stays disabled until the finally block re-enables it.
        binding?.buildButton?.isEnabled = false
        binding?.buildButton?.isClickable = false

        launch(Dispatchers.IO) {
            try {
                // get() blocks until Glide has the file, which is why this runs under
                // Dispatchers.IO.
                val file = Glide.with(this@AIBuildActivity.applicationContext)
                    .downloadOnly()
                    .load(url)
                    .submit()
                    .get()

                val ok = copyFileToGallery(file, url)

                // Only a successful copy is recorded, so a failed save can be retried at once.
                if (ok) {
                    savedUrl = url
                    lastSaveTime = SystemClock.elapsedRealtime()
                }

                withContext(Dispatchers.Main) {
                    ToastUtils.show(this@AIBuildActivity, if (ok) "保存成功" else "保存失败")
                }
            } catch (e: CancellationException) {
                withContext(Dispatchers.Main) {
                    ToastUtils.show(this@AIBuildActivity, "已取消")
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    val msg = e.localizedMessage ?: "未知错误"
                    ToastUtils.show(this@AIBuildActivity, "保存出错: $msg")
                }
            } finally {
                // Re-enables the button and releases the flag on the main thread for every
                // outcome.
                withContext(Dispatchers.Main) {
                    binding?.buildButton?.isEnabled = true
                    binding?.buildButton?.isClickable = true
                    savingFlag.set(false) // 释放
                }
            }

        }
    }

    /**
     * Shows the reminder except for CUTOUT. Other types not listed below (AI_DANCE, PHOTO_ANIMATE,
     * PHOTO_SING, ELIMINATE, HAIRSTYLE, ID_PHOTO) get only that and the tracking call.
     */
    fun showResult(imgUrl: String) {

        if (type != AIFunctionType.CUTOUT) {
            binding!!.remindText.visibility = View.VISIBLE
        }

        // 根据功能类型分流处理结果图的显示
        when (type) {
            AIFunctionType.LOGO_TEMPLATE -> {
                // LOGO模板：返回多候选图（逗号分隔），展示集合
                imageUrls = imgUrl.split(",")
                binding.buildButton.setText("保存图片")
                // imageUrls has to be set before this call so that applyTypeLayout builds the
                // candidate list.
                applyTypeLayout(type)  // 复用 布局切换逻辑

                resultUrl = imageUrls!![0]

                val iDp10 = DensityUtils.dp2px(BaseApplication.appContext, 10f)
                // Loaded after applyTypeLayout's load of the template cover, so the first
                // candidate is what ends up in the preview.
                binding.resultImage.loadImage(imageUrls!![0], iDp10.toFloat())
                // Clears any checkerboard background left by an earlier UPSCALE or CUTOUT result.
                binding.resultImage.setBackgroundResource(0)
            }

            AIFunctionType.COLORIZE,
            AIFunctionType.SWAP_GENDER,
            AIFunctionType.EXTRACT_PORTRAIT,
            AIFunctionType.MAKEUP -> {
                // 上色/性别转换/提取人像/美妆：单图直出
                binding.resultImage.loadImage(imgUrl)
                // imagePath also takes the result, so a later build tap would submit the result
                // image rather than the original.
                resultUrl = imgUrl
                imagePath = imgUrl
                binding.buildButton.setText("保存图片")
                binding.genderLayout.visibility = View.GONE
            }

            AIFunctionType.UPSCALE, AIFunctionType.CUTOUT -> {
                // 放大/抠图：设置透明底背景后单图直出
                binding.resultImage.setBackgroundResource(R.mipmap.bg_transparent)  // 设置背景
                binding.resultImage.loadImage(imgUrl)
                resultUrl = imgUrl
                imagePath = imgUrl
                binding.buildButton.setText("保存图片")
                binding.genderLayout.visibility = View.GONE
            }
        }

        // 事件埋点
        GravityEngineHelper.trackAppClick(
            type,
            AIFunctionType.FUNCTION_NAMES[type],
            "AIResult",
            "Build"
        )
    }

    /**
     * Uses the same path names as onActivityResult's request-code map, with "aitools" for types
     * not in the map; the callback replaces imagePath with the uploaded URL.
     */
    fun uploadImage(imgPtah: String) {
        val typeMap = mapOf(
            AIFunctionType.LOGO_TEMPLATE to "portraint",
            AIFunctionType.COLORIZE to "colorsize",
            AIFunctionType.AI_DANCE to "aidance",
            AIFunctionType.UPSCALE to "scaleImage",
            AIFunctionType.SWAP_GENDER to "swapGender",
            AIFunctionType.EXTRACT_PORTRAIT to "cutfigure",
            AIFunctionType.MAKEUP to "facemakeup",
            AIFunctionType.PHOTO_ANIMATE to "img2video",
            AIFunctionType.PHOTO_SING to "img2sign"
        )

        val value = typeMap[type] ?: "aitools"

        UploadFileManager.getInstance(this).uploadFile(
            this, value, imgPtah, "png",
            object : MediaUploader.SuccessCallback {
                override fun onSuccess(url: String?) {
                    imagePath = url
                }
            }
        )
    }

    /**
     * ELIMINATE opens AIEliminateActivity. The image types submit only when imagePath is non-null,
     * and otherwise do nothing. Both tracking calls run for every type, even when nothing was
     * submitted.
     */
    fun runFeature() {
        // 分类型启动对应的提交流程
        when (type) {
            AIFunctionType.ELIMINATE -> {
                startActivity(Intent(this, AIEliminateActivity::class.java))
            }

            AIFunctionType.CUTOUT,
            AIFunctionType.EXTRACT_PORTRAIT -> {
                imagePath?.let {
                    presenter.submitImageAfterPermission(it)
                }
            }

            AIFunctionType.COLORIZE -> {
                imagePath?.let {
                    presenter.submitImage(it)
                }
            }

            AIFunctionType.UPSCALE -> {
                imagePath?.let {
                    presenter.submitScale(it, scaleOption)
                }
            }

            AIFunctionType.SWAP_GENDER -> {
                imagePath?.let {
                    presenter.submitGender(it, selectedIndex)
                }
            }

            AIFunctionType.MAKEUP -> {
                imagePath?.let {
                    presenter.submitMakeup(it, ratio, variant)
                }
            }

            AIFunctionType.LOGO_TEMPLATE -> {
                portraitList?.let {
                    // Collects each portrait's templateid in list order, so all templates go to
                    // submitTemplates in one call.
                    val ids = it.map { it.templateid }.toTypedArray()
                    imagePath?.let {
                        presenter.submitTemplates(it, ids, 0)
                    }
                }
            }
        }
        // 埋点：功能类型与名称统一上报
        GravityEngineHelper.trackAppClick(
            type,
            AIFunctionType.FUNCTION_NAMES[type],
            "AIBuild",
            "Build"
        )

        // AI功能按点击次数统计
        GravityEngineHelper.trackAiFunctionCount("ai_function_click_count")
    }

    /**
     * Replaces traceId with the given value.
     */
    fun updateTraceId(traceid: String) {
        traceId = traceid
    }
}
