/*
 * Drives one screen for three image-based AI video features (dance, photo animation, singing
 * photo), chosen by the integer "type" extra read in initView. initView reads the intent extras,
 * uploads any preselected image and calls updateTypeLayout to show the controls for that type.
 * clickView opens the image picker, and onActivityResult uploads the first picked image and stores
 * the resulting path in imagePath. The generate button passes imagePath to the presenter, which
 * later calls back into showVideoResult and onTraceIdReceived. The save button downloads the
 * current videoUrl into the gallery.
 */
package com.velvabex.logoai.aiui.activity

import androidx.viewbinding.ViewBinding
import android.Manifest
import android.content.Intent
import android.media.MediaPlayer
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.dmcbig.mediapicker.entity.Media
import com.velvabex.logoai.R
import com.velvabex.logoai.aiui.dialog.LoadingDialog3
import com.velvabex.logoai.base.BaseMvpActivity
import com.velvabex.logoai.bean.Image2SingTempBean
import com.velvabex.logoai.utils.CommonSetting
import com.velvabex.logoai.utils.DownloadUtil
import com.velvabex.logoai.utils.PermissionUtils
import com.velvabex.logoai.utils.Utils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.ActivityAiVideoBinding
import unnamed.AIFunctionType
import unnamed.AIVideoPresenter
import unnamed.GravityEngineHelper
import unnamed.MediaUploader
import unnamed.TempDataCache
import unnamed.ToastUtils
import unnamed.UploadFileManager
import unnamed.loadImage
import unnamed.pickWithManageStorage

/**
 * AI视频生成页面
 */
class AIVideoActivity : BaseMvpActivity<AIVideoPresenter>() {
    /**
     * Read from the intent in initView before any layout or upload step; uploadImage, clickView
     * and the tracking calls all branch on it.
     */
    private var type: Int = 0 // 功能类型
    private lateinit var binding: ActivityAiVideoBinding
    private var pageTitle: String = ""
    /**
     * Starts as an empty string, and a missing "imageSelect" extra makes it null; the generate
     * branches treat both cases as no image chosen.
     */
    private var imagePath: String? = "" // 用于上传和生成视频的图片路径
    private var traceId: String = "" // 生成结果返回的traceid
    private var tempBean: Image2SingTempBean? = null // 模板bean
    /**
     * Only IMAGE_TO_SING sends this to the presenter; "1:1" highlights rlRatio0 and every other
     * value highlights rlRatio1.
     */
    private var ratio: String = "3:4"
    /**
     * Set by showVideoResult and read by the save button; it stays empty until a result arrives.
     */
    private var videoUrl: String = ""
    /**
     * These three codes are copied into typeRequestCodes when the activity is constructed, and
     * onActivityResult compares against the fields directly.
     */
    private var aidanceRequestCode: Int = 69
    private var img2VideoRequestCode: Int = 70
    private var img2SingRequestCode: Int = 71
    fun setVideoUrl(value: String) {
        this.videoUrl = value
    }
    fun setImg2SingRequestCode(value: Int) {
        this.img2SingRequestCode = value
    }

    fun setBinding(value: ActivityAiVideoBinding) {
        this.binding = value
    }
    fun setTypeRequestCodes(value: Map<Int, Int>) {
        this.typeRequestCodes = value
    }
    fun getImg2VideoRequestCode(): Int {
        return img2VideoRequestCode
    }

    private var typeTitles: Map<Int, String> = mapOf(
        AIFunctionType.AIDANCE to "AI舞蹈",
        AIFunctionType.IMAGE_TO_VIDEO to "照片变活",
        AIFunctionType.IMAGE_TO_SING to "照片会唱歌"
    )
    /**
     * Safe to call again, as the ratio clicks do, for the visibility and ratio background parts;
     * for IMAGE_TO_VIDEO each call adds another TextWatcher to etDescription.
     */
    private fun updateTypeLayout(type: Int) {
        // 标题栏
        binding.layoutTitle.titleTv.text = pageTitle ?: typeTitles[type]
        binding.layoutTitle.rightTv.setBackgroundResource(R.drawable.rect_ff3366cc_r15)
        if (type == AIFunctionType.IMAGE_TO_VIDEO) {
            // AI视频
            binding.llDescription.visibility = View.VISIBLE
            binding.etDescription.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Keeps the counter and the build button in step with the text: 12 characters
                // shows "12/50" and enables tvGotoBuild, and clearing the text through ivClear
                // shows "0/50" and disables it.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    val length = s.toString().length

                    binding.tvInputCount.text = "$length/50"
                    if (length > 0) {
                        binding.tvGotoBuild.isEnabled = true
                    } else binding.tvGotoBuild.isEnabled = false
                }

                override fun afterTextChanged(editable: Editable) {
                }
            })
            binding.ivClear.setOnClickListener {
                binding.etDescription.text.clear()
            }
        } else if (type == AIFunctionType.IMAGE_TO_SING) {
            // 图生唱
            TempDataCache.getInstance().clear()

            binding.videoPlayer.visibility = View.GONE
            binding.llDescription.visibility = View.GONE
            binding.llRatio.visibility = View.VISIBLE
            binding.apply {
                // Example: tapping rlRatio0 sets ratio to "1:1", so rlRatio0 gets the themed
                // outline and rlRatio1 the plain background; the default "3:4" gives the opposite.
                if ("1:1" == ratio) {
                    rlRatio0.setBackgroundResource(R.drawable.rect_white_7_theme_line)
                    rlRatio1.setBackgroundResource(R.drawable.rect_white_7)
                } else {
                    rlRatio0.setBackgroundResource(R.drawable.rect_white_7)
                    rlRatio1.setBackgroundResource(R.drawable.rect_white_7_theme_line)
                }
            }
        } else if (type == AIFunctionType.AIDANCE) {
            // AI舞蹈
            binding.videoPlayer.visibility = View.GONE
            binding.ivResult.visibility = View.VISIBLE
            binding.llDescription.visibility = View.GONE
        }
    }

    /**
     * Order matters here: type must be read before pageTitle (which looks up typeTitles[type]),
     * before uploadImage (which chooses its endpoint by type) and before updateTypeLayout.
     */
    override fun initView() {
        initImmersionBar(binding.layoutTitle.rootLl, true)
        binding.layoutTitle.rootLl.setBackgroundColor(getColor(R.color.transparent))
        // 获取传入的功能类型
        type = intent.getIntExtra("type", 0)
        // A missing title falls back to the type title.
        pageTitle = intent.getStringExtra("title") ?: typeTitles[type] ?: ""
        (intent.getSerializableExtra("tempBean") as? Image2SingTempBean)?.apply {
            this@AIVideoActivity.tempBean = this
        }
        // 获取用户选择的图片路径
        imagePath = intent.getStringExtra("imageSelect")
        // A preselected image skips the picker: the select prompt is hidden, the title-bar button
        // becomes a "change image" button, and the upload starts at once.
        imagePath?.apply {
            binding.tvSelect.visibility = View.GONE
            binding.layoutTitle.rightTv.text = "更换图片"
            binding.layoutTitle.rightTv.visibility = View.VISIBLE
            binding.layoutTitle.rightTv.setBackgroundResource(R.drawable.rect_ff3366cc_r15)
            uploadImage(this)
        }
        // 动态加载对应的布局
        updateTypeLayout(type)
        // 初始化监听器
        initBackButton()

        // 初始化点击事件监听器
        setClickListeners(
            binding.tvGotoBuild,
            binding.tvSave,
            binding.tvSelect,
            binding.layoutTitle.rightTv,
            binding.rlRatio0,
            binding.rlRatio1
        )
        // Keeps an existing dialog if one is already set; only the cancel listener is replaced.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog3(this)
        }
        //点击弹窗监听
        loadingDialog!!.setListener(object : LoadingDialog3.CancelListener {
            // Cancelling the loading dialog stops the presenter's generation flag first and then
            // closes the whole screen rather than going back to the input state.
            override fun onCancel() {
                super.onCancel()
                // 停止生成
                presenter.setGenerating(false)
                finish()
            }
        })
    }


    /**
     * Called by the VideoView prepared listener; looping is set on the MediaPlayer before start so
     * the result replays continuously.
     */
    private fun onVideoPrepared(mediaPlayer: MediaPlayer) {
        mediaPlayer.isLooping = true // 设置循环播放
        binding.videoPlayer.start()
    }

    /**
     * 显示视频结果
     */
    fun showVideoResult(videoUrl: String) {
        // 隐藏所有输入控件
        binding.llRatio.visibility = View.GONE
        binding.llDescription.visibility = View.GONE
        binding.tvRemind.visibility = View.VISIBLE
        binding.layoutTitle.rightTv.visibility = View.GONE
        this.videoUrl = videoUrl
        // 显示视频播放控件
        binding.videoPlayer.visibility = View.VISIBLE
        binding.tvSelect.visibility = View.GONE
        binding.layoutTitle.rightTv.visibility = View.GONE

        binding.ivResult.visibility = View.GONE
        binding.videoPlayer.setVideoURI(Uri.parse(videoUrl))
        binding.videoPlayer.setOnPreparedListener {
           onVideoPrepared(it)
        }
        binding.tvGotoBuild.visibility = View.GONE
        binding.tvSave.visibility = View.VISIBLE

    }

    /**
     * Passes the click to the base class first, then handles only the views registered in
     * initView.
     */
    override fun clickView(v: View?) {
        super.clickView(v)
        if (v == binding.tvSelect || v == binding.layoutTitle.rightTv) {
            // 获取对应类型的请求码
            val requestCode = typeRequestCodes[type]
            requestCode?.let {
                // 启动图片选择器，只选择一张
                pickWithManageStorage(this, it, 1)
            }
        } else if (v == binding.rlRatio0) {
            ratio = "1:1"
            updateTypeLayout(type)
        } else if (v == binding.rlRatio1) {
            ratio = "3:4"
            updateTypeLayout(type)
        } else if (v == binding.tvGotoBuild) {
            // 生成
            if (type == AIFunctionType.AIDANCE) {
                //AI舞蹈
                if (imagePath.isNullOrEmpty()) {
                    ToastUtils.showToast(this, "请选择图片")
                } else {
                    tempBean?.apply {
                        presenter.generateVideoFromImage(imagePath!!, this.templateid)
                    }
                }
            } else if (type == AIFunctionType.IMAGE_TO_VIDEO) {
                //AI视频
                val motion = binding.etDescription.text.toString().trim()
                if (imagePath.isNullOrEmpty()) {
                    ToastUtils.showToast(this, "请选择图片")
                    return
                }
                if (motion.isEmpty()) {
                    ToastUtils.showToast(this, "请输入您想要的动作描述")
                    return
                }
                presenter.generateVideoFromPrompt(imagePath!!, motion)

            } else if (type == AIFunctionType.IMAGE_TO_SING) {
                // 图生唱
                if (imagePath.isNullOrEmpty()) {
                    ToastUtils.showToast(this, "请选择图片")
                } else {
                    tempBean?.apply {
                        presenter.generateSingSong(imagePath!!, this.mp3Url, ratio)
                    }
                }
            }
            // Runs after the AIDANCE and IMAGE_TO_SING branches even when they only showed the
            // "choose image" toast; the IMAGE_TO_VIDEO branch returns early on bad input, so it is
            // tracked only after a request is sent.
            GravityEngineHelper.trackAppClick(
                type,
                AIFunctionType.TYPE_NAMES[type],
                "AIBuild",
                "Build"
            )
        } else if (v == binding.tvSave) {
            // 保存视频
            // 检查并获取存储权限
            if (!PermissionUtils.checkPermission(
                    this,
                    Manifest.permission.MANAGE_EXTERNAL_STORAGE
                )
            ) {
                val strings: ArrayList<String> = ArrayList()
                strings.add("存储权限用于保存图片!")
                val permissionsStr = ArrayList<String>()
                permissionsStr.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                Utils.goPermission(this, strings, permissionsStr)
                return
            }

            // 生成文件名
            val timeStamp =
                SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            val fileName = "video_$timeStamp.mp4"

            // 下载视频
            DownloadUtil.downloadVideoToGallery(
                this,
                videoUrl,
                fileName,
                object : DownloadUtil.OnDownloadListener {
                    // Progress is ignored; the user sees only a success toast or the exception
                    // message, with "下载异常" when there is no message.
                    override fun onDownloadSuccess(file: File) {
                        super.onDownloadSuccess(file)
                        ToastUtils.showToast(this@AIVideoActivity, "视频保存成功")
                    }

                    override fun onDownloadFailed(e: Exception?) {
                        ToastUtils.showToast(this@AIVideoActivity, e?.message ?: "下载异常")
                    }

                    override fun onDownloading(progress: Int) {}
                })
        }
    }

    fun setTraceId(value: String) {
        this.traceId = value
    }

    /**
     * 设置页面标题
     */
    fun setPageTitle(title: String) {
        this.pageTitle = title
    }

    // 辅助函数：上传图片
    fun uploadImage(path: String) {
        // 根据页面类型选择不同的上传类型
        val endpoint: String = mapOf(
            AIFunctionType.AIDANCE to "aidance",
            AIFunctionType.IMAGE_TO_VIDEO to "img2video",
            AIFunctionType.IMAGE_TO_SING to "img2sing"
        )[type] ?: "aitools" // 默认值

        UploadFileManager.getInstance(this).uploadFile(
            this,
            endpoint,
            path,
            "png",
            object : MediaUploader.SuccessCallback {
                // imagePath is set to the URL returned by the upload, which generation then uses,
                // while the preview loads the local path.
                override fun onSuccess(url: String) {
                    // 保存上传成功后的图片URL
                    setImagePath(url)
                    binding.ivResult.loadImage(path)
                }
            }
        )
    }

    fun getAidanceRequestCode(): Int {
        return aidanceRequestCode
    }

    /**
     * Changing a request code here does not update typeRequestCodes, so the picker still uses the
     * code captured at construction while onActivityResult checks the new value.
     */
    fun setAidanceRequestCodeValue(value: Int) {
        this.aidanceRequestCode = value
    }

    fun getImg2SingRequestCode(): Int {
        return img2SingRequestCode
    }

    fun setImg2VideoRequestCode(value: Int) {
        this.img2VideoRequestCode = value
    }
    fun setTypeTitles(value: Map<Int, String>) {
        this.typeTitles = value
    }

    fun getBinding(): ActivityAiVideoBinding {
        return binding
    }

    fun setRatio(value: String) {
        this.ratio = value
    }
    fun setTempBean(value: Image2SingTempBean?) {
        this.tempBean = value
    }

    fun getPageTitle(): String {
        return pageTitle
    }
    fun getImagePath(): String? {
        return imagePath
    }

    /**
     * Only the first selected media item is used. tvRemind is hidden even when the picker returns
     * no data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val selectedMediaList: ArrayList<Media>? =
            data?.getParcelableArrayListExtra("select_result")
        binding.tvRemind.visibility = View.GONE
        selectedMediaList?.apply {
            if (selectedMediaList != null && !selectedMediaList.isEmpty()) {
                // Each request code uploads to its own endpoint; a code that matches none of the
                // three is ignored.
                if (requestCode == img2VideoRequestCode) {
                    UploadFileManager.getInstance(this@AIVideoActivity).uploadFile(
                        this@AIVideoActivity,
                        "img2video",
                        selectedMediaList[0].path,
                        "png",
                        object : MediaUploader.SuccessCallback {
                            override fun onSuccess(url: String) {
                                // After a successful upload imagePath is set from CommonSetting's
                                // AI tools URL, not from the url parameter, and the preview loads
                                // that same value.
                                setImagePath(CommonSetting.instance().getAIToolsUrl())
                                binding.tvSelect.visibility = View.GONE
                                binding.layoutTitle.rightTv.visibility = View.VISIBLE
                                binding.ivResult.loadImage(imagePath)
                            }
                        })
                } else if (requestCode == img2SingRequestCode) {
                    UploadFileManager.getInstance(this@AIVideoActivity).uploadFile(
                        this@AIVideoActivity,
                        "img2sing",
                        selectedMediaList!!.get(0).path,
                        "png",
                        object : MediaUploader.SuccessCallback {
                            override fun onSuccess(url: String) {
                                setImagePath(CommonSetting.instance().getAIToolsUrl())
                                binding.tvSelect.visibility = View.GONE
                                binding.layoutTitle.rightTv.visibility = View.VISIBLE
                                binding.ivResult.loadImage(imagePath)
                            }
                        })
                } else if (requestCode == aidanceRequestCode) {
                    UploadFileManager.getInstance(this@AIVideoActivity).uploadFile(
                        this@AIVideoActivity,
                        "aidance",
                        selectedMediaList!!.get(0).path,
                        "png",
                        object : MediaUploader.SuccessCallback {
                            override fun onSuccess(url: String) {
                                setImagePath(CommonSetting.instance().getAIToolsUrl())
                                binding.tvSelect.visibility = View.GONE
                                binding.layoutTitle.rightTv.visibility = View.VISIBLE
                                binding.ivResult.loadImage(imagePath)
                            }
                        })
                }
            }
        }

    }
    fun setImagePath(value: String?) {
        this.imagePath = value
    }
    fun getTypeTitles(): Map<Int, String> {
        return typeTitles
    }
    fun getVideoUrl(): String {
        return videoUrl
    }

    /**
     * Stores the trace id and logs a result event under the same type name used for the build
     * event.
     */
    fun onTraceIdReceived(traceid: String) {
        this.traceId = traceid
        GravityEngineHelper.trackAppClick(type, AIFunctionType.TYPE_NAMES[type], "AIResult", "Result")
    }

    fun getTempBean(): Image2SingTempBean? {
        return tempBean
    }

    fun getTraceId(): String {
        return traceId
    }
    /**
     * Also assigns the binding field, so every view access elsewhere depends on this running
     * before initView.
     */
    override fun createBinding(): ViewBinding {
        binding = ActivityAiVideoBinding.inflate(this.layoutInflater)
        return binding
    }

    fun getRatio(): String {
        return ratio
    }

    fun getTypeRequestCodes(): Map<Int, Int> {
        return typeRequestCodes
    }
    // 功能类型到图片选择请求码的映射
    private var typeRequestCodes: Map<Int, Int> = mapOf(
        AIFunctionType.AIDANCE to aidanceRequestCode,
        AIFunctionType.IMAGE_TO_VIDEO to img2VideoRequestCode,
        AIFunctionType.IMAGE_TO_SING to img2SingRequestCode
    )

}
