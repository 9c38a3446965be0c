/*
 * Fetches an SVG over HTTP with the loader's client, parses it and renders it into a
 * PictureDrawable. Any exception, a null url or a missing body yields null.
 */
package com.velvabex.logoai.aiui.activity

import android.graphics.drawable.PictureDrawable
import com.velvabex.logoai.aiui.activity.CanvasEditActivity.SvgThumbnailAdapter
import com.caverock.androidsvg.SVG
import okhttp3.Request

suspend fun SvgThumbnailAdapter.loadSvgDrawable(url: String?): PictureDrawable? = try {
    // execute blocks, which is why applySvgThumbnail calls this inside Dispatchers.IO; use closes
    // the response.
    svgLoader.client().newCall(Request.Builder().url(url!!).build()).execute().use { response ->
        response.body?.byteStream()?.let { PictureDrawable(SVG.getFromInputStream(it).renderToPicture()) }
    }
} catch (e: Exception) {
    null
}
