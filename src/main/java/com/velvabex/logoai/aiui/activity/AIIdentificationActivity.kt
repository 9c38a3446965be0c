/*
 * Lets the user choose an ID-photo size, supply a photo from the camera or a media picker, upload
 * it, submit it through the presenter and then save the returned picture to the gallery. Tapping a
 * size row stores its typeId and opens a ConfirmDialog whose confirm button shows a ChoiceDialog.
 * Option 0 of that dialog opens the camera, through a permission request with code 202 if needed,
 * and option 1 opens the picker with code 66. Both results reach onActivityResult, which uploads
 * the file and on success sets imagePath and switches the layout to its preview state. The build
 * button has two modes chosen by its label: "开始制作" submits to the presenter, and "保存图片", set by
 * showResult, downloads resultUrl and saves it.
 */
package com.velvabex.logoai.aiui.activity

import androidx.viewbinding.ViewBinding
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import com.bumptech.glide.Glide
import com.dmcbig.mediapicker.entity.Media
import com.velvabex.logoai.BaseApplication
import com.velvabex.logoai.R
import com.velvabex.logoai.base.BaseMvpActivity
import com.velvabex.logoai.network.bean.IdentificationType
import com.velvabex.logoai.utils.AIToolsRemindUtils
import com.velvabex.logoai.utils.CommonSetting
import java.io.File
import java.io.IOException
import unnamed.AIFunctionType
import unnamed.ActivityAiIdentificationBinding
import unnamed.AiIdentificationPresenter
import com.bumptech.glide.request.target.CustomTarget
import unnamed.ChoiceDialog
import unnamed.ChoiceListener
import unnamed.ConfirmDialog
import unnamed.DensityUtils
import unnamed.GravityEngineHelper
import unnamed.MediaUploader
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bumptech.glide.request.transition.Transition
import unnamed.ToastUtils
import unnamed.UploadFileManager
import unnamed.loadImage
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import unnamed.pickWithManageStorage

class AIIdentificationActivity : BaseMvpActivity<AiIdentificationPresenter>() {
    
    /**
     * Assigned in createBinding; every view access below reads it, so touching it before that call
     * throws.
     */
    lateinit var binding: ActivityAiIdentificationBinding
    /**
     * Stays null until an upload callback sets it; while it is null or empty, the build button
     * only shows a toast and submits nothing.
     */
    private var imagePath: String? = null
    /**
     * Remains 0 until a size row is tapped, then holds that row's typeId (1 to 4 for the default
     * list) and is passed to presenter.submitImage.
     */
    private var typeId : Int = 0
    /**
     * Source of the image saved in save mode; showResult stores its url argument here, not
     * displayUrl.
     */
    private var resultUrl: String? = ""
    /**
     * Becomes 12dp in pixels during initView and is passed to every loadImage call.
     */
    private var cornerRadius = 0f
    /**
     * Default sizes, each with an id, a name, a physical size and a pixel size; the adapter shows
     * the first row as "大小:25×35mm|295×413".
     */
    private var identificationTypes: List<IdentificationType> = mutableListOf(
        IdentificationType(1, "一寸", "25×35mm", "295×413"),
        IdentificationType(2, "二寸", "35×49mm", "413×579"),
        IdentificationType(3, "小一寸", "22×32mm", "259×377"),
        IdentificationType(4, "小二寸", "35×45mm", "413×531")
    )

    /**
     * Kept distinct from the picker's code 66 so that onActivityResult can tell the two flows
     * apart.
     */
    private val cameraRequestCode = 1001
    private var photoUri: Uri? = null
    /**
     * The file the camera writes into; onActivityResult uploads from its absolute path.
     */
    private var photoFile: File? = null

    /**
     * Passes a FileProvider content URI for a fresh temp file as EXTRA_OUTPUT, so the camera
     * writes the full image there; if the file cannot be created, no intent is started.
     */
    private fun openCamera() {
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        photoFile = createImageFile()
        photoFile?.let {
            photoUri = FileProvider.getUriForFile(
                this,
                "com.velvabex.logoai.fileprovider",
                it
            )
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
            startActivityForResult(intent, cameraRequestCode)
        }
    }

    /**
     * Creates the file in the app's external Pictures directory; createTempFile adds its own
     * unique part to the "IMG_<millis>" prefix, and an IOException yields null.
     */
    private fun createImageFile(): File? {
        val timeStamp = System.currentTimeMillis()
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return try {
            File.createTempFile("IMG_$timeStamp", ".jpg", storageDir)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
    }
    
    /**
     * 设置类型列表
     */
    private fun setupTypeList() {
        // The adapter receives the list held at this moment, so later calls to
        // setIdentificationTypes do not change what it shows.
        val adapter = IdentificationTypeAdapter(R.layout.item_identification_type, identificationTypes)
        binding.ryPhotoType.adapter = adapter
        
        // 设置点击事件
        adapter.setOnItemClickListener { _, _, position ->
            typeId = identificationTypes[position].typeId
            
            // Both dialogs are rebuilt on each tap; the choice dialog appears only after
            // confirming, and cancelling leaves the newly stored typeId in place.
            val choiceDialog = ChoiceDialog(this)
            choiceDialog.setChoiceListener(object : ChoiceListener {
                override fun onChoice(position: Int) {
                    super.onChoice(position)
                    // Here position is the option picked in the dialog, which shadows the list
                    // position from the outer listener.
                    when (position) {
                        0 -> {
                            // The camera opens directly only when both CAMERA and
                            // WRITE_EXTERNAL_STORAGE are granted; otherwise both are requested
                            // under code 202.
                            if (androidx.core.content.ContextCompat.checkSelfPermission(this@AIIdentificationActivity, android.Manifest.permission.CAMERA) == android.content.pm.PackageManager.PERMISSION_GRANTED && androidx.core.content.ContextCompat.checkSelfPermission(this@AIIdentificationActivity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                                openCamera()
                            } else {
                                androidx.core.app.ActivityCompat.requestPermissions(this@AIIdentificationActivity, arrayOf(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE), 202)
                            }
                        }
                        1 -> {
                            // Code 66 is the one onActivityResult handles as a picker result.
                            this@AIIdentificationActivity.pickWithManageStorage(66)
                        }
                    }
                }
            })

            val confirmDialog = ConfirmDialog(
                this@AIIdentificationActivity,
                AIToolsRemindUtils.getRemindStr(AIFunctionType.ID_PHOTO)
            )
            confirmDialog.setConfirmListener(object : ConfirmDialog.ConfirmListener {
                override fun onConfirm() {
                    choiceDialog.show()
                }

                override fun onCancel() {

                }

            })
            confirmDialog.show()
        }
    }
    
    override fun initView() {
        initImmersionBarAlt(binding.layoutTitle.titleLayout, true)
        binding.layoutTitle.titleLayout.setBackgroundColor(resources.getColor(R.color.transparent))
        binding.layoutTitle.titleTv.text = "AI证件照"
        binding.layoutTitle.rightTv.text = "更换图片"
        binding.layoutTitle.rightTv.setBackgroundResource(R.drawable.rect_ff3366cc_r15)
        binding.layoutTitle.rightTv.visibility = View.GONE
        var intent : Intent = intent
        val url = intent.getStringExtra("url");
        // Read once from the launching intent; if it is absent, the build button never submits
        // because the run block is skipped.
        var templateids = intent.getStringArrayExtra("templateids");

        // 设置圆角半径
        cornerRadius = DensityUtils.dp2px(this, 12f).toFloat()

        // Shows the image passed in the "url" extra before any photo is chosen.
        binding.ivResult.loadImage(url, cornerRadius)


        initBackButton()
        
        // 设置类型列表
        setupTypeList()

        // Opens the picker again and resets the label, so the next tap on the button submits
        // instead of saving.
        binding.layoutTitle.rightTv.setOnClickListener {
            pickWithManageStorage(66)
            binding.btnBuild.text = "开始制作"
        }
        
        // 设置开始制作按钮点击事件
        binding.btnBuild.setOnClickListener {
            // The mode is decided by comparing the label text, so these strings must match the
            // ones set in showResult and in the rightTv listener.
            if(binding.btnBuild.text == "保存图片"){
                resultUrl?.let {
                    // Loads through the application context, so the download is tied to the
                    // application's lifecycle rather than to this activity's.
                    Glide.with(BaseApplication.appContext)
                        .asBitmap()
                        .load(it)
                        .into(object : CustomTarget<Bitmap>() {
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                saveBitmapToGallery(resource)
                            }
                            // Nothing to release, since the bitmap is passed straight to
                            // saveBitmapToGallery.
                            override fun onLoadCleared(placeholder: Drawable?) {
                            }
                        })
                }
                // Ends save mode here, so saving never submits the photo again.
                return@setOnClickListener
            }
            if(imagePath.isNullOrEmpty()){
                ToastUtils.showToast(this, "请选择图片和尺寸")
            }
            // Submission and both tracking events need imagePath and templateids together.
            imagePath?.let {
                templateids?.run {
                    presenter.submitImage(it, this, typeId)
                    GravityEngineHelper.trackAppClick(
                        AIFunctionType.ID_PHOTO,
                        AIFunctionType.typeNames[AIFunctionType.ID_PHOTO],
                        "AIBuild",
                        "Build"
                    )
                    
                    // 记录AI制证照功能点击次数
                    GravityEngineHelper.trackAiFunctionCount("ai_function_click_count")
                }
            }
        }

    }
    
    /**
     * Inflates the layout and stores the result in binding before returning it.
     */
    override fun createBinding(): ViewBinding {
        binding = ActivityAiIdentificationBinding.inflate(layoutInflater)
        return binding
    }
    
    /**
     * 设置结果URL
     */
    fun setResultUrl(url: String?) {
        this.resultUrl = url
    }
    
    /**
     * 显示结果图片
     */
    fun showResult(displayUrl: String?, url: String?) {
        // The display URL is preferred for the preview, while url is kept for saving;
        // showResult(null, "u") both shows and saves "u".
        val imageUrl = displayUrl ?: url
        // An empty URL leaves the view and the button unchanged, but the result event below is
        // still tracked.
        if (!imageUrl.isNullOrEmpty()) {
            // 显示结果图片
            binding.viewMask.visibility = View.VISIBLE
            binding.tvRemind.visibility = View.VISIBLE
            this.resultUrl = url
            binding.ivResult.loadImage(imageUrl, cornerRadius)
            // Switches the build button into save mode.
            binding.btnBuild.text = "保存图片"
        }
        
        // 记录证件照识别结果展示
        GravityEngineHelper.trackAppClick(
            AIFunctionType.ID_PHOTO,
            AIFunctionType.typeNames[AIFunctionType.ID_PHOTO],
            "AIResult",
            "Build"
        )
    }
    
    /**
     * 设置圆角半径
     */
    fun setCornerRadius(radius: Float) {
        this.cornerRadius = radius
    }
    
    /**
     * 设置类型ID
     */
    fun setTypeId(id: Int) {
        this.typeId = id
    }
    
    /**
     * 获取结果URL
     */
    fun getResultUrl(): String? {
        return resultUrl
    }
    
    /**
     * 获取圆角半径
     */
    fun getCornerRadius(): Float {
        return cornerRadius
    }
    
    /**
     * Only read and written through the accessor pair below.
     */
    private var selectedMedia: ArrayList<Media>? = null
    
    /**
     * 获取选中的媒体列表
     */
    fun getSelectedMedia(): ArrayList<Media>? {
        return selectedMedia
    }
    
    /**
     * 设置选中的媒体列表
     */
    fun setSelectedMedia(media: ArrayList<Media>?) {
        selectedMedia = media
    }
    
    /**
     * 设置图片路径
     */
    fun setImagePath(path: String?) {
        this.imagePath = path
    }
    
    /**
     * 获取图片路径
     */
    fun getImagePath(): String? {
        return imagePath
    }
    
    /**
     * 设置证件照类型列表
     */
    fun setIdentificationTypes(types: List<IdentificationType>) {
        // Does not rebuild the adapter made in setupTypeList.
        this.identificationTypes = types
    }
    
    /**
     * 获取证件照类型列表
     */
    fun getIdentificationTypes(): List<IdentificationType> {
        return identificationTypes
    }
    
    /**
     * 获取类型ID
     */
    fun getTypeId(): Int {
        return typeId
    }

    /**
     * Hides the mask and reminder for every result, including cancelled ones.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        binding.viewMask.visibility = View.GONE
        binding.tvRemind.visibility = View.GONE
        
        // The picker branch runs whatever resultCode is; null data shows a toast, an empty list
        // returns silently, and only the first item is uploaded.
        if (requestCode == 66) {
            if(data == null){
                ToastUtils.showToast(this, "文件出错，请重新选择文件！")
                return
            }
            val result = data.getParcelableArrayListExtra<Media?>("select_result")
            if (result == null || result.isEmpty()) {
                return
            }
            UploadFileManager.getInstance(this)
                .uploadFile(this, "identification", result[0].path, "png", object : MediaUploader.SuccessCallback {
                    override fun onSuccess(url: String?) {
                        // imagePath comes from CommonSetting.instance().getAIToolsUrl(), and the
                        // preview loads that same value.
                        imagePath = CommonSetting.instance().getAIToolsUrl()
                        binding.ivResult.loadImage(imagePath, cornerRadius)
                        // Hides the size text and the size list and shows the change-picture
                        // button, which puts the screen in its preview state.
                        binding.tvSize.visibility = View.GONE
                        binding.ryPhotoType.visibility = View.GONE
                        binding.layoutTitle.rightTv.visibility = View.VISIBLE
                        val layoutParams = binding.btnBuild.layoutParams
                        val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
                        // Sets the build button's top margin to 80dp converted to pixels.
                        marginLayoutParams?.topMargin = DensityUtils.dp2px(this@AIIdentificationActivity, 80f)
                        binding.btnBuild.layoutParams = marginLayoutParams
                    }

                })
        } else if (requestCode == cameraRequestCode && resultCode == RESULT_OK) {
            // Runs only on RESULT_OK, uploads the file named in EXTRA_OUTPUT and applies the same
            // preview changes as the picker branch.
            UploadFileManager.getInstance(this).uploadFile(this, "identification", photoFile?.absolutePath, "png", object : MediaUploader.SuccessCallback {
                override fun onSuccess(url: String?) {
                    imagePath = CommonSetting.instance().getAIToolsUrl()
                    binding.ryPhotoType.visibility = View.GONE
                    binding.tvSize.visibility = View.GONE
                    binding.layoutTitle.rightTv.visibility = View.VISIBLE
                    binding.ivResult.loadImage(imagePath, cornerRadius)
                    val layoutParams = binding.btnBuild.layoutParams
                    val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
                    marginLayoutParams?.topMargin = DensityUtils.dp2px(this@AIIdentificationActivity, 80f)
                    binding.btnBuild.layoutParams = marginLayoutParams
                }
            })
        }
    }

    /**
     * 证件照类型适配器
     */
    private class IdentificationTypeAdapter(
        layoutResId: Int,
        data: List<IdentificationType>?
    ) : BaseQuickAdapter<IdentificationType, BaseViewHolder>(layoutResId, data) {
        
        /**
         * Binds the name and the combined size text for each row.
         */
        override fun convert(helper: BaseViewHolder, item: IdentificationType?) {
            helper.setText(R.id.tv_type_name, item?.typeName)
            helper.setText(R.id.tv_type_size, "大小:${item?.sizeStr}|${item?.pixelStr}")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the presenter's polling once the screen is destroyed.
        presenter.stopPolling()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 202) {
            // Only the first result is checked, and it belongs to CAMERA, the first permission in
            // the request.
            if (grantResults.isNotEmpty() && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                openCamera()
            } else {
                android.widget.Toast.makeText(this, "需要相机权限", android.widget.Toast.LENGTH_SHORT).show()
            }
        }
    }
}
