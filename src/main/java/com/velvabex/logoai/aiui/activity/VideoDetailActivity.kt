/*
 * Plays one video in a looping player sized to fit the screen and, depending on the "type" extra,
 * either saves that video to the gallery or opens a creation flow. createBinding must run before
 * initView. initView reads the intent extras, sets the button mode, builds and starts the player,
 * and queues a sizing pass. For type 0 the action button checks storage permission and then
 * downloads the video behind a progress dialog; for other types it hands a routed Intent to
 * showRemindDialog, and a later media-pick result forwards the first chosen image to
 * AIVideoActivity. Playback follows the activity lifecycle through GSYVideoManager's pause, resume
 * and release.
 */
package com.velvabex.logoai.aiui.activity

import androidx.viewbinding.ViewBinding
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.dmcbig.mediapicker.entity.Media
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.velvabex.logoai.base.BaseMvpActivity
import com.velvabex.logoai.bean.Image2SingTempBean
import com.velvabex.logoai.utils.AIToolsRemindUtils
import com.velvabex.logoai.utils.DownloadUtil
import com.velvabex.logoai.utils.PermissionUtils
import com.velvabex.logoai.utils.Utils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import unnamed.ActivityVideoDetailBinding
import unnamed.AIFunctionType
import unnamed.CommonTipsDialog
import unnamed.DensityUtils
import unnamed.PlaybackState
import unnamed.ToastUtils
import unnamed.VideoDetailPresenter
import unnamed.loadImage

class VideoDetailActivity : BaseMvpActivity<VideoDetailPresenter>() {

    /**
     * Chooses the button label, the click action and how a picked image is forwarded; it is 0 when
     * the extra is absent.
     */
    private var type: Int = 0

    var videoTitle: String? = ""  //视频标题
    var imgUrl: String? = ""  //图片链接
    var videoUrl: String = ""  //视频链接
    var tempBean: Image2SingTempBean? = null  //数据信息
    lateinit var binding: ActivityVideoDetailBinding
    var coverView: ImageView? = null

    override fun initView() {
        initImmersionBar(binding.layoutTitle.rootLl, true)
        type = intent.getIntExtra("type", 0)
        videoTitle = intent.getStringExtra("title")
        imgUrl = intent.getStringExtra("imgUrl")
        // toString turns a missing extra into the text "null", so videoUrl is never null and the
        // player block below always runs.
        videoUrl = intent.getStringExtra("videoUrl").toString()
        tempBean = intent.getSerializableExtra("tempBean") as? Image2SingTempBean


        videoTitle?.let {
            binding.layoutTitle.titleTv.text = videoTitle
        }

        updateActionButton(type)

        // Posting defers sizing until after initView returns, once the player view is attached and
        // its layoutParams exist.
        scheduleVideoSizing()

        videoUrl?.let {
            val videoOption = buildPlayerConfig()
            videoOption.build(binding.videoPlayer)
            binding.videoPlayer.startPlay()
        }

        binding.tvSave.setOnClickListener { view ->
            onActionClick(view)
        }
    }

    /**
     * Type 0 shows the reminder text with a save label; any other type hides the reminder and
     * labels the button for starting creation.
     */
    private fun updateActionButton(type: Int) {
        if (type == 0) {
            binding.tvRemind.visibility = View.VISIBLE
            binding.tvSave.text = "保存"
        } else {
            binding.tvRemind.visibility = View.GONE
            binding.tvSave.text = "去制作"
        }
    }

    private fun scheduleVideoSizing() {
        binding.videoPlayer.post { adjustVideoSize(this@VideoDetailActivity) }
    }

    /**
     * Hides the player's own title and back button, then configures cached, looping playback that
     * starts once prepared; a cover image is attached only when imgUrl is non-empty.
     */
    fun buildPlayerConfig(): GSYVideoOptionBuilder {
        binding.videoPlayer.titleTextView.visibility = View.GONE
        binding.videoPlayer.backButton.visibility = View.GONE

        val videoOption = GSYVideoOptionBuilder()
            .setUrl(videoUrl)
            .setCacheWithPlay(true)
            .setVideoTitle("")
            .setIsTouchWiget(true)
            .setLooping(true)
            .setStartAfterPrepared(true)
            .setRotateViewAuto(false)
            .setLockLand(false)
            .setShowFullAnimation(false)
            .setNeedLockFull(true)
            .setNeedShowWifiTip(false)
            .setAutoFullWithSize(false)
            .setReleaseWhenLossAudio(true)
            .setSpeed(1f)

        if (!imgUrl.isNullOrEmpty()) {
            val imageView = ImageView(this)
            imageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
            imageView.loadImage(imgUrl)
            videoOption.setThumbImageView(imageView)
        }

        return videoOption
    }

    /**
     * Fits the video into the screen width minus 36dp, capped at 600dp tall, keeping its aspect
     * ratio. With 3 px per dp on a 1080 px screen, the limits are 972 by 1800. A 1080x1920 video
     * gives 972/0.5625 = 1728 tall, which fits. A 720x1600 video would need 2160, so it becomes
     * 1800 tall and 810 wide.
     */
    private fun adjustVideoSize(activity: VideoDetailActivity) {
        val sizeArr = Utils.getVideoWidthHeight(videoUrl)
        val videoWidth = sizeArr[0].toFloat()
        val videoHeight = sizeArr[1].toFloat()
        // A zero dimension would divide by zero in the ratio, so the default layout is left
        // unchanged.
        if (videoWidth == 0f || videoHeight == 0f) return

        // 屏幕可用宽度 & 高度（左右共预留36dp）
        val screenWidth = resources.displayMetrics.widthPixels
        val screenHeight = resources.displayMetrics.heightPixels
        val maxWidth = screenWidth - DensityUtils.dpToPx(activity, 36f)
        val maxHeight = DensityUtils.dpToPx(activity, 600f)

        // 视频原始比例
        val videoRatio = videoWidth / videoHeight

        // 计算适配尺寸，优先用宽度填满
        var targetWidth = maxWidth
        var targetHeight = maxWidth / videoRatio

        // 如果高度超了，调整为高度适配
        if (targetHeight > maxHeight) {
            targetHeight = maxHeight
            targetWidth = targetHeight * videoRatio
        }

        // 设置 layoutParams
        val layoutParams = binding.videoPlayer.layoutParams
        layoutParams.width = targetWidth.toInt()
        layoutParams.height = targetHeight.toInt()
        binding.videoPlayer.layoutParams = layoutParams

        // When coverView is set, it spans the full screen width at the computed video height.
        coverView?.layoutParams = FrameLayout.LayoutParams(screenWidth, targetHeight.toInt())
    }

    /**
     * Type 0 saves the video. Other types carry type, title and tempBean into the routed Intent so
     * the next screen gets the same context.
     */
    private fun onActionClick(view: View) {
        if (type == 0) {
            if (videoUrl != null)
                saveVideo()
        } else {
            //获取跳转指定Intent
            val routeIntent = AIToolsRemindUtils.getRouteIntent(this, type)
            routeIntent.putExtra("type", type)
            routeIntent.putExtra("title", videoTitle)
            routeIntent.putExtra("tempBean", tempBean)
            showRemindDialog(
                this,
                type,
                videoTitle ?: "",
                routeIntent,
                true
            )
        }
    }


    override fun createBinding(): ViewBinding {
        // initView reads the lateinit binding, so this has to run first.
        binding = ActivityVideoDetailBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * Handles a media-picker result. An empty or missing selection does nothing. Only the first
     * item's path is forwarded, and types other than the two below are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val media: java.util.ArrayList<Media>? =
            data?.getParcelableArrayListExtra<Media>("select_result")
        if (media.isNullOrEmpty()) return
        if (type == AIFunctionType.IMAGE_TO_VIDEO) {
            val intent = Intent(this@VideoDetailActivity, AIVideoActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("title", videoTitle)
            intent.putExtra("imageSelect", media[0].path)
            intent.putExtra("tempBean", tempBean)
            startActivity(intent)
            // Finishing removes this screen, so back from AIVideoActivity does not return here.
            finish()
        } else if (type == AIFunctionType.IMAGE_TO_SING) {
            val intent = Intent(this@VideoDetailActivity, AIVideoActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("title", videoTitle)
            intent.putExtra("imageSelect", media[0].path)
            intent.putExtra("tempBean", tempBean)
            startActivity(intent)
            finish()
        }
    }

    /**
     * Resets the shared PlaybackState level and releases every player, so no playback outlives the
     * screen.
     */
    override fun onDestroy() {
        super.onDestroy()
        PlaybackState.setLevel(0)
        GSYVideoManager.releaseAllVideos()
    }

    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }

    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }

    var progressDialog: CommonTipsDialog? = null
    fun saveVideo() {
        // 检查并请求存储权限
        val storagePermission = "android.permission.MANAGE_EXTERNAL_STORAGE"
        if (!PermissionUtils.checkPermission(this, storagePermission)) {
            val permissionHints = ArrayList<String>().apply {
                add("存储权限用于保存图片!")
            }
            val permissions = ArrayList<String>().apply { add(storagePermission) }
            Utils.goPermission(this, permissionHints, permissions)
            return
        }

        // The name has second resolution, so two saves within the same second produce the same
        // file name.
        val dateStr = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val filename = "video_$dateStr.mp4"
        progressDialog = CommonTipsDialog(this, DownloadDialogListener())
        progressDialog!!.showConfirm("视频下载中,请稍候", "取消")
        progressDialog!!.showLineProgress(0)
        DownloadUtil.downloadVideoToGallery(
            this,
            videoUrl,
            filename,
            object : DownloadUtil.OnDownloadListener {
                // Dismisses the dialog and shows the exception message, or a generic message when
                // there is none.
                override fun onDownloadFailed(e: Exception?) {
                    progressDialog!!.dismissDialog()
                    ToastUtils.showToast(this@VideoDetailActivity, e?.message ?: "下载异常")
                }

                override fun onDownloadSuccess(file: File?) {
                    super.onDownloadSuccess(file)
                    progressDialog!!.dismissDialog()
                    ToastUtils.showToast(this@VideoDetailActivity, "视频保存成功")
                }

                // The update is launched on Main through lifecycleScope, so the dialog is touched
                // on the main thread and the update is dropped once the activity is destroyed.
                // Progress is shown out of a maximum of 100.
                override fun onDownloading(progress: Int) {
                    this@VideoDetailActivity.lifecycleScope.launch(Dispatchers.Main) {
                        progressDialog!!.updateProgress(100, progress)
                    }
                    Log.d("TEST", "====下载进度:$progress")
                }
            })
    }

    /**
     * Both callbacks are empty, so the dialog's buttons have no effect on a running download.
     */
    class DownloadDialogListener : CommonTipsDialog.DialogCallback {
        override fun onCancel() {
        }

        override fun onConfirm() {
        }

    }
}
