/*
 * Displays an image whose URL comes from the generateResultUrl extra and lets the user save it to
 * the gallery. loadResultImage stores the URL in imageUrl and loads it into resultIv. The save
 * button later reads that same field, refuses an empty value and checks storage permission. It
 * then fetches the image again as a Bitmap with Glide and writes it through MediaStore, reporting
 * success or failure by toast.
 */
package com.velvabex.logoai.aiui.activity.personal

import androidx.viewbinding.ViewBinding
import android.Manifest
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.provider.MediaStore
import android.view.View
import com.bumptech.glide.Glide
import com.velvabex.logoai.base.BaseMvpActivity
import com.velvabex.logoai.utils.PermissionUtils
import com.velvabex.logoai.utils.Utils
import org.apache.commons.lang.StringUtils
import unnamed.DownloadBinding
import unnamed.DownloadPresenter
import unnamed.ToastUtils
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class LogoDownloadActivity : BaseMvpActivity<DownloadPresenter>() {

    lateinit var binding: DownloadBinding

    /** 当前展示的远程图片 URL */
    var imageUrl: String? = ""

    override fun initView() {
        applyStatusBar(binding.includeTitle.rootLl, true)
        binding.includeTitle.rightIv.visibility = View.GONE
        // Only the back arrow stays in the title bar.
        binding.includeTitle.leftTv.visibility = View.GONE
        loadResultImage()
        setClickListeners(binding.includeTitle.backIv, binding.saveBtn)
    }

    override fun onClick(v: View?) {
        super.onClick(v)
        when (v) {
            binding.includeTitle.backIv -> finish()
            binding.saveBtn -> {
                // StringUtils.isEmpty treats null and an empty string alike, so a missing extra
                // stops here.
                if (StringUtils.isEmpty(imageUrl)) {
                    ToastUtils.showToast(this, "暂无可下载图片")
                    return
                }
                // Without the permission the user is sent to the permission flow and nothing is
                // saved; tapping again after granting runs the save.
                if (!PermissionUtils.checkPermission(this, Manifest.permission.MANAGE_EXTERNAL_STORAGE)) {
                    Utils.goPermission(
                        this,
                        arrayListOf("存储权限用于保存图片!"),
                        arrayListOf(Manifest.permission.MANAGE_EXTERNAL_STORAGE),
                    )
                    return
                }
                // Requests a fresh Bitmap instead of reusing resultIv's drawable; the write
                // happens in onResourceReady once Glide has loaded it.
                Glide.with(this)
                    .asBitmap()
                    .load(imageUrl)
                    .into(object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?,
                        ) {
                            try {
                                // insertImage returns the new content URI as a string, or null on
                                // failure; the title embeds the current milliseconds so repeated
                                // saves get distinct names.
                                val saveUrl = MediaStore.Images.Media.insertImage(
                                    contentResolver, resource,
                                    "logo_${System.currentTimeMillis()}", "logo",
                                )
                                if (saveUrl != null) {
                                    ToastUtils.showToast(baseContext, "图片已保存到相册")
                                } else {
                                    ToastUtils.showToast(baseContext, "保存失败")
                                }
                            } catch (e: Exception) {
                                ToastUtils.showToast(baseContext, "保存失败")
                            }
                        }

                        // The bitmap is used only inside onResourceReady, so there is nothing to
                        // release here.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
        }
    }

    override fun createBinding(): ViewBinding {
        binding = DownloadBinding.inflate(layoutInflater)
        return binding
    }

    /**
     * 从 ``generateResultUrl`` extra 取图片 URL 并加载到结果 ImageView；
     * ``goneIvYjsc`` 为 true 时隐藏 ivYjsc 与 statusHolder。
     */
    fun loadResultImage() {
        val resultUrl = intent.getStringExtra("generateResultUrl")
        val goneIvYjsc = intent.getBooleanExtra("goneIvYjsc", false)
        // Only a true extra hides these views; an absent or false extra leaves them as laid out.
        if (goneIvYjsc){
            binding.ivYjsc.visibility = View.GONE
            binding.statusHolder.visibility = View.GONE
        }
        imageUrl = resultUrl
        Glide.with(this).load(resultUrl).into(binding.resultIv)
    }
}
