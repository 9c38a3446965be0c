/*
 * Runs the adapter's blocking downloadFont on the IO dispatcher, so a caller can await the file,
 * or null, without blocking the main thread.
 */
package com.velvabex.logoai.aiui.activity

import com.velvabex.logoai.aiui.activity.CanvasEditActivity.FontListAdapter
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FontListAdapter.downloadFontFile(fontName: String): File? = withContext(Dispatchers.IO) {
    downloadFont(fontName)
}
