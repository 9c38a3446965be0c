package com.velvabex.logoai.aiui.activity

import android.graphics.drawable.PictureDrawable
import com.velvabex.logoai.aiui.activity.CanvasEditActivity.SvgThumbnailAdapter
import unnamed.SvgDocument
import unnamed.ni

/**
 * Any failure, or a response without a body, yields null; use closes the response either way.
 */
suspend fun SvgThumbnailAdapter.loadSvgDrawable(url: String?): PictureDrawable? = try {
    client().Oo0(ni.Oo0().O8(url).`〇0〇oO08`()).`Oo0〇8`().use { response ->
        response.O0O00ooo()?.byteStream()?.let { PictureDrawable(SvgDocument.parse(it).toPicture()) }
    }
} catch (e: Exception) {
    null
}
