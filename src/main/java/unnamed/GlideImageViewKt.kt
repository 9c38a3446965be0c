package unnamed

import android.widget.ImageView
import com.bumptech.glide.Glide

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
    // A null or empty url skips the request, leaving the view's current image in place.
    url.takeUnless { it.isNullOrEmpty() }?.let {
        // A negative corner value falls back to radius. For example, radius 8f with the defaults
        // rounds all four corners by 8f.
        Glide.with(context)
            .load(it)
            .apply(
                RequestOptions().transform(
                    CenterCrop(), RoundedCornersTransformation(
                        radius,
                        if (topRight < 0f) radius else topRight,
                        if (bottomLeft < 0f) radius else bottomLeft,
                        if (bottomRight < 0f) radius else bottomRight
                    )
                )
            )
            .into(this)
    }
}
