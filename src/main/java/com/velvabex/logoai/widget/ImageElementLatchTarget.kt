package com.velvabex.logoai.widget

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import java.util.concurrent.CountDownLatch

import com.bumptech.glide.request.target.CustomTarget
import unnamed.ImageElement
import com.bumptech.glide.request.transition.Transition

/**
 * Counts the latch down on success, failure or clear, so a thread waiting on it is released in any case.
 */
class ImageElementLatchTarget(
    private val element: ImageElement,
    private val latch: CountDownLatch
) : CustomTarget<Bitmap>(Int.MIN_VALUE, Int.MIN_VALUE) {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        element.bitmap = resource
        latch.countDown()
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        latch.countDown()
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        latch.countDown()
    }
}
