/*
 * Glide target that sets the loaded bitmap on the given StickerView and applies the element's
 * opacity and rotation. It then adds the view to the activity's stickerViews list and sets the
 * back button's icon.
 */
package com.velvabex.logoai.aiui.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.velvabex.logoai.R
import com.velvabex.logoai.bean.TemplateDetailBean
import com.velvabex.logoai.widget.StickerView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class StickerBitmapTarget(
    private val stickerView: StickerView,
    private val element: TemplateDetailBean.ElementsBean,
    private val activity: CanvasEditActivity
) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        stickerView.setStickerBitmap(resource)
        // Opacity is stored as 0 to 255, so 128 gives an alpha of about 0.5.
        stickerView.alpha = element.opacity / 255f
        // Rotation is stored scaled by 1000, so 45000 gives 45 degrees.
        stickerView.rotation = element.rotationAngle / 1000f
        activity.stickerViews.add(stickerView)
        activity.binding.ivBack.setImageResource(R.mipmap.ic_back)
        stickerView.setOnStickerActionListener(object : StickerView.StickerActionListener {
            override fun onStickerDelete(stickerView: StickerView) {
            }
        })
    }

    /**
     * Nothing is released when Glide clears the load, so the sticker keeps its bitmap.
     */
    override fun onLoadCleared(placeholder: Drawable?) = Unit
}
