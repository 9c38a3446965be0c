/*
 * Glide target for a remote image URL, decoded at the requested width and height, that hands the
 * bitmap to an EditableCanvasView. When temporary is true, setBackgroundBitmap and
 * setBackgroundUrl receive the result; otherwise setBackgroundBitmap2 and setTemplateName get it.
 * The URL itself is the name stored with the bitmap. A redraw follows, and failure and clear only
 * log.
 */
package com.velvabex.logoai.widget

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 背景URL Target
 * 继承BitmapTarget，通过view参数访问EditableCanvasView的方法
 */
class BackgroundUrlTarget(
    width: Int,
    height: Int,
    private val url: String,
    private val temporary: Boolean,
    private val view: EditableCanvasView
) : CustomTarget<Bitmap>(width, height) {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        android.util.Log.d("EditableCanvasView", "背景图片加载成功: $url, 大小=${resource.width}x${resource.height}, 临时=$temporary")
        // 使用public方法设置
        if (temporary) {
            view.setBackgroundBitmap(resource)
            view.setBackgroundUrl(url)
        } else {
            // In the non-temporary case, the URL is recorded as the template name, not the
            // background URL.
            view.setBackgroundBitmap2(resource)
            view.setTemplateName(url)
        }
        // 确保在UI线程重绘
        view.post {
            // Posting puts the invalidate after the setters on the UI thread.
            view.invalidate()
        }
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        android.util.Log.d("EditableCanvasView", "背景图片加载已清理")
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        android.util.Log.e("EditableCanvasView", "背景图片加载失败: $url")
        super.onLoadFailed(errorDrawable)
    }
}
