package com.velvabex.logoai.widget

import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import java.util.concurrent.CountDownLatch

import unnamed.BitmapTarget
import unnamed.ImageElement
import unnamed.ResourceTransition

/**
 * Counts the latch down on success or clear, so a thread waiting on it is released in either case.
 */
class ImageElementLatchTarget(
    private val element: ImageElement,
    private val latch: CountDownLatch
) : BitmapTarget<Bitmap>(Int.MIN_VALUE, Int.MIN_VALUE) {

    override fun onResourceReady(resource: Bitmap, transition: ResourceTransition<in Bitmap>?) {
        element.setBitmap(resource)
        latch.countDown()
    }

    override fun onLoadCleared(placeholder: Drawable?) {
        latch.countDown()
    }
}
