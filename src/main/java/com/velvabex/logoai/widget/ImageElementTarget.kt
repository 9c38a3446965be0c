/*
 * Glide target that loads an image at its original size, since Int.MIN_VALUE is Glide's
 * SIZE_ORIGINAL. It stores the bitmap on the ImageElement and tells the EditableCanvasView to
 * redraw. Both success and failure clear isLoading, so the element never stays marked as loading
 * after a finished request.
 */
package com.velvabex.logoai.widget

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import com.bumptech.glide.request.target.CustomTarget
import unnamed.ImageElement
import com.bumptech.glide.request.transition.Transition

/**
 * 图片元素加载Target实现
 * 继承BitmapTarget，通过view参数访问EditableCanvasView的方法
 */
class ImageElementTarget(
    private val element: ImageElement,
    private val view: EditableCanvasView
) : CustomTarget<Bitmap>(Int.MIN_VALUE, Int.MIN_VALUE) {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        android.util.Log.d("EditableCanvasView", "图片加载成功: elementId=${element.elementId}, bitmap=${resource.width}x${resource.height}")
        // The bitmap is set before isLoading is cleared, so the next draw sees the image.
        element.bitmap = resource
        element.isLoading = false
        view.invalidate()
    }

    /**
     * A clear leaves the element's bitmap and loading flag unchanged.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        android.util.Log.d("EditableCanvasView", "图片加载被清除: elementId=${element.elementId}")
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        android.util.Log.d("EditableCanvasView", "图片加载失败: elementId=${element.elementId}")
        // A failed load keeps any earlier bitmap but ends the loading state.
        element.isLoading = false
        view.invalidate()
    }
}
