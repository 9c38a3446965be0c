/*
 * Loads an image URL into an ImageView with Glide, center-cropping it and then rounding its
 * corners.
 */
package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * 使用 Glide 加载圆角图片
 */
fun ImageView.loadImage(
    url: String?,
    radius: Float = 0f,
    topRight: Float = -1f,
    bottomLeft: Float = -1f,
    bottomRight: Float = -1f
) {
    // A null or empty url skips loading, so the view keeps its current content.
    url.takeUnless { it.isNullOrEmpty() }?.let {
        // A negative corner argument falls back to radius, so loadImage(url, 8f, topRight = 0f)
        // gives 8f on every corner except top-right.
        Glide.with(context)
            .load(it)
            .apply(
                RequestOptions().transform(
                    CenterCrop(), GranularRoundedCorners(
                        radius,
                        if (topRight < 0f) radius else topRight,
                        if (bottomRight < 0f) radius else bottomRight,
                        if (bottomLeft < 0f) radius else bottomLeft
                    )
                )
            )
            .into(this)
    }
}
