/*
 * Lets the user paste a short-video share link, hands it to the presenter for parsing, and saves a
 * video from a given URL to the gallery. initView styles the title bar and wires three clicks to
 * companion helpers: upgrade (VIP center or login), clear the link field, and submit.
 * downloadVideo either sends the user to the storage permission flow or starts a download under a
 * timestamped name. onActivityResult uploads a picked or captured file and then reveals the
 * right-hand title text. The videoUrl, resultUrl and outputFile fields carry state between these
 * steps.
 */
package com.velvabex.logoai.aiui.activity

import androidx.viewbinding.ViewBinding
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import com.dmcbig.mediapicker.entity.Media
import com.velvabex.logoai.R
import com.velvabex.logoai.aiui.activity.mine.VipCenterActivity
import com.velvabex.logoai.base.BaseMvpActivity
import com.velvabex.logoai.utils.CommonSetting
import com.velvabex.logoai.utils.DownloadUtil
import com.velvabex.logoai.utils.PermissionUtils
import com.velvabex.logoai.utils.Utils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.apache.commons.lang.StringUtils
import unnamed.AIFunctionType
import unnamed.AIRemoveWatermarkPresenter
import unnamed.ActivityAiRemoveWatermarkBinding
import unnamed.GravityEngineHelper
import unnamed.MediaUploader
import unnamed.ToastUtils
import unnamed.UploadFileManager
import unnamed.UserManager

/**
 * @description:AI视频去水印
 */
class AIRemoveWatermarkActivity : BaseMvpActivity<AIRemoveWatermarkPresenter>() {

    var selectedMedia: ArrayList<Media>? = null
    var resultUrl: String? = null
    var progress = 0f
    /**
     * Starts empty and is overwritten with the last non-null URL given to downloadVideo, even when
     * permission is missing and nothing is downloaded.
     */
    var videoUrl: String? = ""

    lateinit var binding: ActivityAiRemoveWatermarkBinding

    override fun initView() {
        applyStatusBar(binding.titleBar.titleLayout, true)
        initData()
        binding.titleBar.titleLayout.setBackgroundColor(resources.getColor(R.color.compilePopupWindowBgColor))
        binding.titleBar.titleTv.setText("视频去水印")
        binding.titleBar.rightIv.setVisibility(View.VISIBLE)
        binding.titleBar.rightIv.setImageResource(R.mipmap.icon_rm_watermark_top)
        // Hidden at start; only an upload success in onActivityResult makes it visible.
        binding.titleBar.rightTv.setVisibility(View.GONE)
        // The handlers are private companion functions, so each lambda passes the activity in
        // explicitly.
        binding.titleBar.rightIv.setOnClickListener { view -> onUpgradeClicked(this, view) }
        binding.ivClear.setOnClickListener { view -> onClearClicked(this, view) }
        binding.btnSubmit.setOnClickListener { view -> onSubmitClicked(this, view) }
    }


    /**
     * Used as the upload path when the capture result arrives; if it is null, a null path is
     * passed to the uploader.
     */
    private var outputFile: File? = null
    private val captureRequestCode = 1001

    /**
     * 下载视频到相册
     */
    fun downloadVideo(url: String?) {
        // The pasted link is cleared first, so it is gone whatever happens next, including when
        // url is null.
        binding.etVideoUrl.setText("")
        val videoUrl = url
        if (videoUrl != null) {
            videoUrl.also { this.videoUrl = it }
            // Without the permission the user is routed to the permission screen and the method
            // returns, so neither the download nor the tracking below happens; downloadVideo has
            // to be called again.
            val flag = PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            if (!flag) {
                val permissionInfo = ArrayList<String>()
                permissionInfo.add("存储权限用于保存图片!")
                val permissions = ArrayList<String>()
                permissions.add(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                Utils.goPermission(this, permissionInfo, permissions)
                return
            } else {
                // 获取当前时间并生成文件名
                val currentTime = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
                val fileName = "video_$currentTime.mp4"

                // 调用下载工具类，传入视频URL和文件名
                DownloadUtil.downloadVideoToGallery(this, videoUrl, fileName, object : DownloadUtil.OnDownloadListener {
                    override fun onDownloadSuccess(file: File) {
                        super.onDownloadSuccess(file)
                        ToastUtils.showToast(this@AIRemoveWatermarkActivity, "视频保存成功")
                    }

                    // Progress updates are ignored, so the user sees nothing between start and the
                    // success or failure toast.
                    override fun onDownloading(progress: Int) {}

                    override fun onDownloadFailed(e: Exception?) {
                        // Falls back to a generic message when the exception or its message is
                        // null.
                        ToastUtils.showToast(this@AIRemoveWatermarkActivity, e?.message ?: "下载异常")
                    }
                })
            }

            // Reached only in the granted branch, right after the download starts rather than when
            // it finishes, so a click is recorded even if the download later fails.
            GravityEngineHelper.trackAppClick(
                AIFunctionType.REMOVE_WATERMARK,
                AIFunctionType.FUNCTION_NAMES.get(AIFunctionType.REMOVE_WATERMARK),
                "AIResult",
                "Result"
            )

        } else {
            return
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 66 expects the picker's select_result list; only its first item is uploaded, and
        // an empty list does nothing.
        if (requestCode == 66) {
            if (data != null) {
                val select_result =
                    data.getParcelableArrayListExtra<Media>("select_result")
                if (select_result != null && select_result.isNotEmpty()) {
                    UploadFileManager.getInstance(this)
                        .uploadFile(
                            this, "identification", select_result[0].path, "png",
                            object : MediaUploader.SuccessCallback {
                                override fun onSuccess(path: String?) {
                                    resultUrl = CommonSetting.instance().aiToolsUrl
                                    binding.titleBar.rightTv.setVisibility(View.VISIBLE)
                                }
                            })
                }
            } else {
                // Shown only when no Intent comes back; a returned but empty selection is silent.
                ToastUtils.showToast(this, "文件出错，请重新选择文件！")
            }
        } else if (requestCode == captureRequestCode && resultCode == Activity.RESULT_OK) {
            UploadFileManager.getInstance(this)
                .uploadFile(
                    this,
                    "identification",
                    outputFile?.absolutePath,
                    "png",
                    object : MediaUploader.SuccessCallback {
                        override fun onSuccess(path: String?) {
                            resultUrl = CommonSetting.instance().aiToolsUrl
                            binding.titleBar.rightTv.setVisibility(View.VISIBLE)
                        }
                    })
        }
    }

    companion object {
        private fun onUpgradeClicked(activity: AIRemoveWatermarkActivity, view: View) {
            val intent = Intent()
            // Logged-in users go to the VIP center; everyone else is sent to login first.
            if (UserManager.getInstance().isLogin()) {
                intent.setClass(activity, VipCenterActivity::class.java)
                activity.startActivity(intent)
            } else {
                Utils.goLogin(activity)
            }
        }

        private fun onClearClicked(activity: AIRemoveWatermarkActivity, view: View) {
            activity.binding.etVideoUrl.setText("")
        }

        private fun onSubmitClicked(activity: AIRemoveWatermarkActivity, view: View) {
            // StringUtils.isEmpty is true only for null or zero-length text, so a link made of
            // spaces passes this check and reaches the presenter.
            val videoUrl: String = activity.binding.etVideoUrl.getText().toString()
            if (StringUtils.isEmpty(videoUrl)) {
                ToastUtils.showToast(activity, "请粘贴短视频分享视频链接")
                return
            }
            // Tracking below runs right after the link is handed over, regardless of whether
            // parsing succeeds.
            activity.presenter.parseVideo(videoUrl)

            GravityEngineHelper.trackAppClick(
                AIFunctionType.REMOVE_WATERMARK,
                AIFunctionType.FUNCTION_NAMES.get(AIFunctionType.REMOVE_WATERMARK),
                "AIBuild",
                "Build"
            )
            // Each non-empty submit records both the build click and the function-count event; an
            // empty submit records neither.
            GravityEngineHelper.trackAiFunctionCount("ai_function_click_count")
        }
    }

    /**
     * binding is assigned only here and must exist before initView and the click helpers read it.
     */
    override fun createBinding(): ViewBinding {
        binding = ActivityAiRemoveWatermarkBinding.inflate(layoutInflater)
        return binding
    }

}
