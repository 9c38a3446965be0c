/*
 * Glide target that receives a local file decoded at the requested width and height and passes the
 * bitmap to an EditableCanvasView. The temporary flag picks the setter pair: setBackgroundBitmap
 * with setBackgroundUrl, or setBackgroundBitmap2 with setTemplateName. The file's absolute path is
 * stored in both cases. A redraw is then posted; failure and clear only log.
 */
package com.velvabex.logoai.widget

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import java.io.File

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 背景文件Target
 * 继承BitmapTarget，通过view参数访问EditableCanvasView的方法
 */
class BackgroundFileTarget(
    width: Int,
    height: Int,
    private val file: File,
    private val temporary: Boolean,
    private val view: EditableCanvasView
) : CustomTarget<Bitmap>(width, height) {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        android.util.Log.d("EditableCanvasView", "背景文件加载成功: ${file.absolutePath}, 大小=${resource.width}x${resource.height}, 临时=$temporary")
        // 使用public方法设置
        if (temporary) {
            // The absolute path is stored as the background URL, so local files and remote URLs
            // share one field.
            view.setBackgroundBitmap(resource)
            view.setBackgroundUrl(file.absolutePath)
        } else {
            view.setBackgroundBitmap2(resource)
            view.setTemplateName(file.absolutePath)
        }
        // 确保在UI线程重绘
        view.post {
            // The redraw is posted to the view's queue, so it runs on the UI thread after both
            // setters have run.
            view.invalidate()
        }
    }

    /**
     * Clearing only logs; the view keeps the bitmap it was given.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        android.util.Log.d("EditableCanvasView", "背景文件加载已清理")
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        android.util.Log.e("EditableCanvasView", "背景文件加载失败: ${file.absolutePath}")
        super.onLoadFailed(errorDrawable)
    }
}
