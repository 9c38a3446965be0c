/*
 * Downloads a font through the font adapter and applies it to the canvas, keeping the selected
 * text element's current typeface style. It then refreshes that element and redraws the canvas,
 * and a toast reports success or failure. On every path, the finally block removes the font name
 * from the adapter's loadingUrls, rebinds that list row and dismisses the loading indicator.
 */
package com.velvabex.logoai.aiui.activity

import android.util.Log
import android.widget.Toast
import kotlin.coroutines.cancellation.CancellationException
import com.velvabex.logoai.aiui.activity.CanvasEditActivity.FontListAdapter
import com.velvabex.logoai.network.bean.TemplateBean
import unnamed.TextElement

suspend fun CanvasEditActivity.applyDownloadedFont(
    bean: TemplateBean,
    fontName: String,
    adapter: FontListAdapter,
    position: Int
) {
    try {
        val fontFile = adapter.downloadFontFile(fontName)
        // A null, missing or zero-length file counts as a failed download, and no font is applied.
        if (fontFile != null && fontFile.exists() && fontFile.length() > 0) {
            Log.d("FontNetAdapter", "字体文件下载成功: ${fontFile.absolutePath}, 大小: ${fontFile.length()}")
            // The style is read before applyFont. It falls back to 0 when nothing, or a non-text
            // element, is selected.
            val styleIndex = (binding.canvasView.getSelectedElement() as? TextElement)?.typefaceStyle ?: 0
            Log.d("FontNetAdapter", "准备应用字体: ${fontFile.absolutePath}, 样式: $styleIndex")
            binding.canvasView.applyFont(fontFile.absolutePath, styleIndex)
            val selectedElement = binding.canvasView.getSelectedElement()
            if (selectedElement is TextElement) {
                binding.canvasView.refreshTextElement(selectedElement)
                Log.d("FontNetAdapter", "更新文本元素大小完成")
            }
            binding.canvasView.invalidate()
            Log.d("FontNetAdapter", "画布刷新完成")
            Toast.makeText(this, "字体已下载并应用: ${bean.templateLabel}", Toast.LENGTH_SHORT).show()
        } else {
            Log.e("FontNetAdapter", "字体文件下载失败或文件无效: $fontName")
            Toast.makeText(this, "字体下载失败", Toast.LENGTH_SHORT).show()
        }
    } catch (e: Exception) {
        // Cancellation is rethrown so the coroutine stops without an error toast; the finally
        // block still runs.
        if (e is CancellationException) throw e
        Log.e("FontNetAdapter", "字体应用失败: $fontName", e)
        Toast.makeText(this, "字体应用失败", Toast.LENGTH_SHORT).show()
    } finally {
        adapter.loadingUrls.remove(fontName)
        adapter.notifyItemChanged(position)
        dismissLoading()
    }
}
