/*
 * Shows a guide page for one AI tool, chosen by an integer type that comes from a deep link's type
 * query parameter or from the launching intent's extras. initView uses that type to set the title
 * and to play a looping PAG animation or a template video. For the portrait, dance and singing
 * tools it also fills a template grid, and the start button then routes to a remind dialog or
 * straight to another screen. Picker results come back through onActivityResult, which either
 * shows a picked image in one of three image views or forwards the first picked path to the next
 * screen for the current type. selectedFaceTemp and selectedSingTemp carry the template chosen in
 * the grid into both the start button and that forwarding, while the shared GSY video player
 * follows the page's pause, resume and destroy.
 */
package com.velvabex.logoai.aiui.activity

import androidx.viewbinding.ViewBinding
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.dmcbig.mediapicker.entity.Media
import com.shuyu.gsyvideoplayer.GSYVideoManager
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder
import com.velvabex.logoai.BaseApplication
import com.velvabex.logoai.R
import com.velvabex.logoai.base.BaseMvpActivity
import com.velvabex.logoai.bean.AIPortraitBean
import com.velvabex.logoai.bean.Image2SingTempBean
import com.velvabex.logoai.utils.AIToolsRemindUtils
import java.io.File
import org.libpag.PAGFile
import org.libpag.PAGImageView
import unnamed.AIFunctionType
import unnamed.AIGuidPresenter
import unnamed.ActivityAiGuidBinding
import unnamed.DensityUtils
import unnamed.GravityEngineHelper
import unnamed.Logger3
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.chad.library.adapter.base.BaseQuickAdapter
import unnamed.PlaybackState
import unnamed.TempDataCache
import unnamed.ToastUtils
import unnamed.loadImage
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bumptech.glide.request.RequestOptions

/**
 * 通用流程
 */
class AIGuidActivity : BaseMvpActivity<AIGuidPresenter>() {

    /**
     * Set only by createBinding; every other method reads it, so createBinding must have run
     * before any of them.
     */
    lateinit var binding: ActivityAiGuidBinding
    /**
     * Comes from the title extra and stays empty when the page is opened by a deep link; it is
     * passed on as the title for the portrait flow and for the dance and singing start button.
     */
    var pageTitle = ""
    /**
     * Selects every branch on this page; it is 0 when neither the deep link's type parameter nor
     * the type extra is present.
     */
    private var activityType = 0
    /**
     * onActivityResult compares requestCode against these three values; a result with any other
     * code is treated as the photo choice for the current tool.
     */
    var requestCodeAdd1 = 66
    var requestCodeAdd2 = 67
    var requestCodeResult = 68

    /**
     * Display titles by type, used for the header, the remind dialog and the title extra of
     * several next screens; a type not in the map yields null here.
     */
    var typeTitles = mapOf(
        AIFunctionType.PHOTO_REMOVE to  "AI消除",
        AIFunctionType.PORTRAITS_KOUTU to "人像抠图",
        AIFunctionType.AI_DANCE to "AI舞蹈",
        AIFunctionType.PHOTO_COLORING to "照片上色",
        AIFunctionType.STAR_ENTRY to "AI写真",
        AIFunctionType.AI_ZOOMIN to "AI放大",
        AIFunctionType.SEX_TRANSFER to "性别转换",
        AIFunctionType.FACE_DETECTION to "提取人像",
        AIFunctionType.AI_MAKEUP to "AI美妆",
        AIFunctionType.PHOTO_MAKE_LIVE to "照片变活",
        AIFunctionType.MUSIC_DRIVEN_LYRICS to "照片会唱歌",
        AIFunctionType.HAIR_STYLE to "AI换发型",
        AIFunctionType.IMAGE_AI_ARTIFACT to "AI证件照",
        AIFunctionType.REMOVE_WATERMARK to "AI去水印"
    )

    /**
     * Filled only from the detailImages extra; without it the portrait grid and preview are never
     * built.
     */
    var portraitList: List<AIPortraitBean>? = null

    val featureKeys = mapOf(
        // AI写真

        AIFunctionType.STAR_ENTRY to "portraint",
        // 照片上色

        AIFunctionType.PHOTO_COLORING to "colorsize",
        // AI舞蹈

        AIFunctionType.AI_DANCE to "aidance",
        // AI放大

        AIFunctionType.AI_ZOOMIN to "scaleImage",
        // 性别转换

        AIFunctionType.SEX_TRANSFER to "swapGender",
        AIFunctionType.PHOTO_COLORING to "cutfigure",
        // AI美妆

        AIFunctionType.AI_MAKEUP to "facemakeup",
        // 照片变活

        AIFunctionType.PHOTO_MAKE_LIVE to "img2video",
        // 照片会唱歌

        AIFunctionType.MUSIC_DRIVEN_LYRICS to "img2sign"
    )

    /**
     * Template picked in the grid for the dance tool and the singing tool respectively; each
     * becomes the first template when showSingTemplates runs and then follows clicks, and a null
     * value is sent on as a null tempBean.
     */
    var selectedFaceTemp: Image2SingTempBean? = null
    var selectedSingTemp: Image2SingTempBean? = null

    var previewImage: ImageView? = null

    override fun createBinding(): ViewBinding {
        binding = ActivityAiGuidBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * Reads the picker's select_result list and shows the first item's file in imageView; a
     * missing intent shows an error toast, while a missing or empty list leaves the view
     * unchanged.
     */
    private fun showPickedImage(data: Intent?, imageView: ImageView) {
        if (data != null) {
            val list = data.getParcelableArrayListExtra<Media>("select_result")
            if (list != null) {
                if (list.size > 0) {
                    val picPath = list[0].path
                    val uri = Uri.fromFile(File(picPath))
                    if (uri != null) {
                        imageView.setImageURI(uri) // 设置 ImageView 显示图片
                    }
                }
            }
        }else{
            ToastUtils.show(this,"文件出错，请重新选择文件！")
        }
    }


    /**
     * Branches only on requestCode: the three add/result codes fill an image view, and any other
     * code with a non-empty selection opens the next screen for activityType, with the first
     * picked path as imageSelect.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == requestCodeAdd1) {
            showPickedImage(data, binding.ivAdd1)
        } else if (requestCode == requestCodeAdd2) {
            showPickedImage(data, binding.ivAdd2)
        } else if (requestCode == requestCodeResult) {
            showPickedImage(data, binding.ivResult)
        } else {
            // A missing or empty selection ends here and nothing is opened.
            val images = data?.getParcelableArrayListExtra<Media>("select_result")
            if (images != null && images.isNotEmpty()) {
                when(activityType){
                    // Opens the hair style screen and keeps this page on the back stack.
                    AIFunctionType.HAIR_STYLE -> {//换发型
                        val intent = Intent(this, AIHairStyleActivity::class.java)
                        intent.putExtra("type", activityType)
                        intent.putExtra("imageSelect", images[0].path)
                        startActivity(intent)
                    }

                    // Forwards this page's own detailImages extra unchanged, and uses pageTitle
                    // rather than the mapped title.
                    AIFunctionType.STAR_ENTRY -> {//写真
                        val intent = Intent(this, AIBuildActivity::class.java)
                        intent.putExtra("type", activityType)
                        intent.putExtra("title", pageTitle)
                        intent.putExtra("imageSelect", images[0].path)
                        intent.putExtra("detailImages", this.intent.getSerializableExtra("detailImages"))
                        startActivity(intent)
                    }

                    // Finishes this page, so going back from the video screen skips the guide.
                    AIFunctionType.PHOTO_MAKE_LIVE -> {//照片变活
                        val intent = Intent(this, AIVideoActivity::class.java)
                        intent.putExtra("type", activityType)
                        intent.putExtra("title", typeTitles[activityType])
                        intent.putExtra("imageSelect", images[0].path)
                        startActivity(intent)
                        finish()
                    }

                    // The dance and singing branches title the next screen with the selected
                    // template's name and send that template as tempBean; if no template was
                    // selected, both values are null.
                    AIFunctionType.AI_DANCE -> {//AI舞蹈
                        val intent = Intent(this, AIVideoActivity::class.java)
                        intent.putExtra("type", activityType)
                        intent.putExtra("title", selectedFaceTemp?.name)
                        intent.putExtra("imageSelect", images[0].path)
                        intent.putExtra("tempBean", selectedFaceTemp)
                        startActivity(intent)
                    }

                    AIFunctionType.MUSIC_DRIVEN_LYRICS -> {//照片会唱歌
                        val intent = Intent(this, AIVideoActivity::class.java)
                        intent.putExtra("type", activityType)
                        intent.putExtra("title", selectedSingTemp?.name)
                        intent.putExtra("imageSelect", images[0].path)
                        intent.putExtra("tempBean", selectedSingTemp)
                        startActivity(intent)

                    }
                    else -> {//其他都是一样的页面结构:照片上色.，人像抠图
                        // Every other type, including one missing from typeTitles, goes to the
                        // build screen and finishes this page.
                        val intent = Intent(this, AIBuildActivity::class.java)
                        intent.putExtra("type", activityType)
                        intent.putExtra("title", typeTitles[activityType])
                        intent.putExtra("imageSelect", images[0].path)
                        startActivity(intent)
                        finish()
                    }
                }

            }
        }
    }


    /**
     * Reads the type, configures the views for it, wires the start button and sends one tracking
     * event; the when branches only change views, so a type with no branch keeps the layout
     * defaults.
     */
    override fun initView() {
        initImmersionBar(binding.titleBar.rootLl, true)

        val data = intent?.data
        // A deep link sets only activityType, so pageTitle and portraitList keep their defaults;
        // toInt throws NumberFormatException for a non-numeric value, and a missing parameter
        // leaves the type at 0.
        if (data != null) {//其他App调过来
            val type = data.getQueryParameter("type")
            if (type != null) {
                activityType = type.toInt()
            }
        }else{
            // Without a type extra the type is 0; a detailImages extra that isn't an ArrayList is
            // dropped by the safe cast.
            activityType = intent.getIntExtra("type",0)
            // A missing title stays empty.
            pageTitle = intent.getStringExtra("title") ?: ""
            (intent.getSerializableExtra("detailImages") as? ArrayList<AIPortraitBean>)?.let {
                portraitList = it
            }
        }

        //显示需要的数据
        binding.tvTitle.text = typeTitles[activityType] //标题
        binding.titleBar.rootLl.setBackgroundColor(getColor(R.color.transparent)) //沉浸式状态栏颜色修改

        //根据类型显示图片和视频，标题
        binding.titleBar.backIv.visibility = View.VISIBLE
        // The cutout, face extraction, gender, hair, photo-to-live, zoom and watermark branches
        // differ only in the PAG asset they loop; PHOTO_REMOVE, PHOTO_COLORING, AI_MAKEUP and
        // IMAGE_AI_ARTIFACT have no branch and keep the layout defaults.
        when (activityType) {
            AIFunctionType.PORTRAITS_KOUTU, AIFunctionType.FACE_DETECTION -> {//抠图、提取人像
                binding.pagView.visibility = View.VISIBLE
                binding.pagView.setPath("assets://aikoutu.pag")
                binding.pagView.setRepeatCount(-1)
                binding.pagView.play()
            }

            AIFunctionType.SEX_TRANSFER -> {//性别转换
                binding.pagView.visibility = View.VISIBLE
                binding.pagView.setPath("assets://gender.pag")// 设置您的 PAG 文件路径
                binding.pagView.setRepeatCount(-1)
                binding.pagView.play()
            }

            AIFunctionType.HAIR_STYLE -> {//换发型
                binding.pagView.visibility = View.VISIBLE
                binding.pagView.setPath("assets://hair.pag")// 设置您的 PAG 文件路径
                binding.pagView.setRepeatCount(-1)
                binding.pagView.play()
            }

            AIFunctionType.PHOTO_MAKE_LIVE -> {//照片变活
                binding.pagView.visibility = View.VISIBLE
                binding.pagView.setPath("assets://img2live.pag")
                binding.pagView.setRepeatCount(-1)
                binding.pagView.play()
            }

            // Swaps the image area for the video player and template name, and relabels the button
            // 做同款.
            AIFunctionType.AI_DANCE -> {//AI舞蹈
                binding.videoPlayer.visibility = View.VISIBLE
                binding.tvTemplateName.visibility = View.VISIBLE
                binding.ivResult.visibility = View.GONE
                binding.layoutAddImages.visibility = View.GONE
                binding.pagView.visibility = View.GONE

                binding.btnStart.text = "做同款"

                // The templates are requested from the presenter rather than read here; with a
                // null presenter no request is made.
                presenter?.loadDanceTemplates()
            }

            AIFunctionType.AI_ZOOMIN -> {//图片无损放大
                binding.pagView.visibility = View.VISIBLE
                binding.pagView.setPath("assets://aiamplify.pag")
                binding.pagView.setRepeatCount(-1)
                binding.pagView.play()
            }

            AIFunctionType.REMOVE_WATERMARK -> {//去除水印
                binding.pagView.visibility = View.VISIBLE
                binding.pagView.setPath("assets://videormwhitemark.pag")
                binding.pagView.setRepeatCount(-1)
                binding.pagView.play()
            }

            // Unlike the dance branch, the PAG view isn't hidden and the templates come straight
            // from TempDataCache; the !! throws if the cache holds no list, and showSingTemplates
            // then needs at least one entry.
            AIFunctionType.MUSIC_DRIVEN_LYRICS -> {//照片会唱歌
                binding.videoPlayer.visibility = View.VISIBLE

                binding.ivResult.visibility = View.GONE
                binding.layoutAddImages.visibility = View.GONE

                binding.btnStart.text = "做同款"

                binding.tvTemplateName.visibility = View.VISIBLE
                var singTemps: List<Image2SingTempBean> =
                    TempDataCache.getInstance().image2SingTemps!!
                showSingTemplates(singTemps)
            }

            AIFunctionType.STAR_ENTRY -> {//写真
                // Nothing extra is shown for the portrait tool when portraitList is null.
                var portraitBeans: List<AIPortraitBean>? = portraitList
                if (portraitBeans != null) {
                    // selectedIndex is captured by both the adapter and the click listener, so a
                    // click changes what convert sees on the next rebind.
                    var selectedIndex = 0//默认第一个选中

                    // Corner radius of 10 dp in pixels, shared by the grid covers and the large
                    // preview.
                    val radius: Float = DensityUtils.dp2px(BaseApplication.appContext, 10f).toFloat()
                    val adapter = object : BaseQuickAdapter<AIPortraitBean, BaseViewHolder>(
                        R.layout.item_simple_img,
                        portraitBeans
                    ) {
                        override fun convert(
                            helper: BaseViewHolder,
                            bean: AIPortraitBean?
                        ) {
                            val context = BaseApplication.appContext
                            if (context != null) {

                                Glide.with(context)
                                    .load(bean?.coverurl)
                                    .apply(
                                        RequestOptions.bitmapTransform(
                                            GranularRoundedCorners(
                                                radius,
                                                radius,
                                                radius,
                                                radius
                                            )
                                        )
                                    )
                                    .into(helper.getView<ImageView>(R.id.iv_preview))

                                // Only the row at selectedIndex gets the border drawable; every
                                // other row is reset to transparent, because a recycled row keeps
                                // its old background.
                                if (helper.adapterPosition == selectedIndex) {
                                    helper.getView<ImageView>(R.id.iv_preview)
                                        .setBackgroundResource(R.drawable.bg_selected_border_r10)
                                } else {
                                    helper.getView<ImageView>(R.id.iv_preview)
                                        .setBackgroundResource(android.R.color.transparent)
                                }
                            }
                        }
                    }
                    binding.rvTemplates.setAdapter(adapter)

                    // 设置点击监听器
                    adapter.setOnItemClickListener { _, _, position ->
                        selectedIndex = position
                        adapter.notifyDataSetChanged() // 通知改变，刷新视图

                        // portraitList is the same list the adapter holds, so position indexes it
                        // directly to load the clicked cover into the large preview.
                        binding.ivResult.loadImage(portraitList!![position].coverurl, radius)

                    }


                    // Shows the first cover before any click, matching selectedIndex 0; an empty
                    // portraitList throws here.
                    binding.ivResult.loadImage(portraitList!![0].coverurl, radius)

                }

            }

        }

        initBackButton()

        binding.btnStart.setOnClickListener {

            // The types listed first open a remind dialog around the route intent from
            // AIToolsRemindUtils; eraser and watermark removal open their screens directly, and
            // IMAGE_AI_ARTIFACT or any unlisted type does nothing on a click.
            when (activityType) {
                AIFunctionType.PORTRAITS_KOUTU, AIFunctionType.PHOTO_COLORING, AIFunctionType.SEX_TRANSFER, AIFunctionType.FACE_DETECTION,
                AIFunctionType.AI_ZOOMIN, AIFunctionType.AI_MAKEUP, AIFunctionType.PHOTO_MAKE_LIVE, AIFunctionType.HAIR_STYLE, AIFunctionType.STAR_ENTRY,
                -> {
                    val routeIntent = AIToolsRemindUtils.getRouteIntent(this, activityType)
                    // The mapped title falls back to an empty string for the dialog.
                    showRemindDialog(this, activityType, typeTitles[activityType] ?: "", routeIntent!!)
                }

                AIFunctionType.PHOTO_REMOVE -> { // AI消除
                    startActivity(Intent(this, AIEliminateActivity::class.java))
                }

                AIFunctionType.AI_DANCE -> { // AI舞蹈
                    // The dance and singing routes also carry type, pageTitle and the selected
                    // template, and pass true as the dialog's last argument; pageTitle is empty
                    // after a deep link.
                    val routeIntent = AIToolsRemindUtils.getRouteIntent(this, activityType)
                    routeIntent.putExtra("type", activityType)
                    routeIntent.putExtra("title", pageTitle)
                    routeIntent.putExtra("tempBean", selectedFaceTemp)
                    showRemindDialog(this, activityType, pageTitle, routeIntent!!, true)
                }

                AIFunctionType.MUSIC_DRIVEN_LYRICS -> { // 照片会唱歌
                    val routeIntent = AIToolsRemindUtils.getRouteIntent(this, activityType)
                    routeIntent.putExtra("type", activityType)
                    routeIntent.putExtra("title", pageTitle)
                    routeIntent.putExtra("tempBean", selectedSingTemp)
                    showRemindDialog(this, activityType, pageTitle, routeIntent!!, true)
                }

                AIFunctionType.REMOVE_WATERMARK -> { // 去除水印
                    startActivity(Intent(this, AIRemoveWatermarkActivity::class.java))
                }

            }

        }

        // 埋点：
        GravityEngineHelper.trackAppClick(
            activityType,
            AIFunctionType.TRACK_NAMES[activityType],
            "AIBuild-Preview",
            "Preview",
        )
    }

    /**
     * Serves both dance and singing templates: it selects the first entry, stores it in the field
     * matching activityType, builds the cover grid and starts the first video; singTemps must not
     * be empty, since index 0 is read unconditionally.
     */
    fun showSingTemplates(singTemps: List<Image2SingTempBean>) {


        var selectedIndex = 0//默认第一个选中
        if (activityType == AIFunctionType.AI_DANCE) {
            selectedFaceTemp = singTemps[0]
        } else if (activityType == AIFunctionType.MUSIC_DRIVEN_LYRICS) {
            selectedSingTemp = singTemps[0]
        }

        // Same 10 dp radius as the portrait grid, applied through loadImage.
        val radius: Float = DensityUtils.dp2px(BaseApplication.appContext, 10f).toFloat()
        val adapter = object : BaseQuickAdapter<Image2SingTempBean, BaseViewHolder>(
            R.layout.item_simple_img,
            singTemps
        ) {
            override fun convert(
                helper: BaseViewHolder,
                bean: Image2SingTempBean?
            ) {
                val context = BaseApplication.appContext
                if (context != null) {
                    val ivPreview = helper.getView<ImageView>(R.id.iv_preview)

                    ivPreview.loadImage(bean?.coverurl,radius)

                    // The selected cover gets the border drawable and 4 dp padding, others 2 dp
                    // with a transparent background, so the selected cover sits further inside its
                    // frame.
                    if (helper.adapterPosition == selectedIndex) {
                        ivPreview.setBackgroundResource(R.drawable.bg_selected_border_r10)
                        val pddV = DensityUtils.dp2px(BaseApplication.appContext, 4f)
                        ivPreview.setPadding(pddV, pddV, pddV, pddV)// 设置边框宽度
                    } else {
                        ivPreview.setBackgroundResource(android.R.color.transparent)
                        val pddV = DensityUtils.dp2px(BaseApplication.appContext, 2f)
                        ivPreview.setPadding(pddV, pddV, pddV, pddV)// 清除边框
                    }
                }
            }
        }
        binding.rvTemplates.setAdapter(adapter)

        // 设置点击监听器
        adapter.setOnItemClickListener { _, _, position ->
            selectedIndex = position
            // Rebinding every row makes the border and padding follow the new selectedIndex.
            adapter.notifyDataSetChanged() // 通知改变，刷新视图

            // A template missing either URL keeps the previous video options, but its name is
            // still shown and playback is still restarted.
            var pageSC = singTemps[position].videourl
            var thumbImg = singTemps[position].coverurl
            if (pageSC != null && thumbImg != null) {
                createVideoOptions(pageSC, thumbImg).build(binding.videoPlayer)
            }
            binding.tvTemplateName.text = singTemps[position].name

            binding.videoPlayer.startPlayLogic()

            // Records the click in the field that onActivityResult and the start button read.
            if (activityType == AIFunctionType.AI_DANCE) {
                selectedFaceTemp = singTemps[position]
            } else if (activityType == AIFunctionType.MUSIC_DRIVEN_LYRICS) {
                selectedSingTemp = singTemps[position]
            }

        }

        // The initial state mirrors a click on index 0, except that the name is set only when both
        // URLs exist.
        var pageSC = singTemps[selectedIndex].videourl
        var thumbImg = singTemps[selectedIndex].coverurl
        if (pageSC != null && thumbImg != null) {
            binding.tvTemplateName.text = singTemps[selectedIndex].name
            createVideoOptions(pageSC, thumbImg).build(binding.videoPlayer)
        }
        binding.videoPlayer.startPlayLogic()
    }

    /**
     * Hides the player's title, back button and bottom progress bar as a side effect on each call,
     * then returns settings the caller must build onto the player: looping playback with caching,
     * auto-start once prepared, no Wi-Fi tip, no auto rotation and release on audio focus loss.
     */
    fun createVideoOptions(videoUrl: String, imgUrl: String): GSYVideoOptionBuilder {
        // 隐藏播放器的标题和返回按钮
        binding.videoPlayer.titleTextView
            .setVisibility(View.GONE);
        binding.videoPlayer.getBackButton().setVisibility(View.GONE)

        binding.videoPlayer.setBottomProgressBarDrawable(null)

        return GSYVideoOptionBuilder()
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

    }

    /**
     * Loops pagFile in pagView and hides previewImage; a missing or empty file, or a load that
     * returns null, only logs and leaves both views as they were.
     */
    fun showPagFile(pagView: PAGImageView, previewImage: ImageView, pagFile: File) {
        if (!pagFile.exists() || pagFile.length() == 0L) {
            Logger3.e("PAG", "Invalid PAG file: ${pagFile.absolutePath}")
            return
        }

        // 加载PAG文件
        val composition = PAGFile.Load(pagFile.absolutePath)
        if (composition == null) {
            Logger3.e("PAG", "PAGFile.Load() returned null")
            return
        }

        // 更新UI
        pagView.setComposition(composition)
        pagView.setRepeatCount(-1)
        pagView.play()

        previewImage.visibility = View.GONE
        pagView.visibility = View.VISIBLE
    }

    /**
     * After the base cleanup, resets PlaybackState's level to 0 and releases every GSY player.
     */
    override fun onDestroy() {
        super.onDestroy()

        PlaybackState.setLevel(0)
        GSYVideoManager.releaseAllVideos()

    }


    /**
     * Pause and resume are forwarded to GSYVideoManager so the shared player stops and restarts
     * with the page.
     */
    override fun onPause() {
        super.onPause()
        GSYVideoManager.onPause()
    }


    override fun onResume() {
        super.onResume()
        GSYVideoManager.onResume()
    }
}
