/*
 * Loads an SVG drawable on the IO dispatcher and sets it only if the holder's icon view still has
 * this url as its tag. This keeps a recycled view from getting another item's image.
 */
package com.velvabex.logoai.aiui.activity

import com.velvabex.logoai.aiui.activity.CanvasEditActivity.SvgThumbnailAdapter
import com.velvabex.logoai.aiui.activity.CanvasEditActivity.SvgThumbnailAdapter.ThumbnailViewHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CanvasEditActivity.applySvgThumbnail(
    holder: ThumbnailViewHolder,
    url: String,
    adapter: SvgThumbnailAdapter
) {
    val drawable = withContext(Dispatchers.IO) {
        adapter.loadSvgDrawable(url)
    }
    // A null drawable leaves the view unchanged.
    if (holder.iconView.tag == url && drawable != null) {
        holder.iconView.setImageDrawable(drawable)
    }
}
