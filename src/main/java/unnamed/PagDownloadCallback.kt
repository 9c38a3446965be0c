/*
 * Handles the result of a PAG download started by AIGuidPresenter.loadPag. Failed or unusable
 * responses are only logged. A usable body is written to the cache file, and the file is then
 * shown on the UI thread through the presenter's view.
 */
package unnamed

import android.widget.ImageView
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.Call as NetCall
import okhttp3.Callback as NetCallback
import okhttp3.Response
import org.libpag.PAGImageView

/**
 * 下载 PAG 文件，写入缓存后在主线程展示
 */
class PagDownloadCallback(
    private val pagFile: File,
    private val tplPresenter: AIGuidPresenter,
    private val pagView: PAGImageView,
    private val previewImage: ImageView
) : NetCallback {

    override fun onFailure(call: NetCall, e: IOException) {
        Logger3.error("PAG", "Download failed: ${e.message}")
    }

    override fun onResponse(call: NetCall, resp: Response) {
        val body = resp.body
        if (!resp.isSuccessful || body == null) {
            Logger3.error("PAG", "Invalid response: ${resp.message}")
            body?.close()
            return
        }
        // The whole body is read into memory. Anything under 1024 bytes, for example 900, is
        // logged and nothing is written.
        val bytes = body.bytes()

        if (bytes.size < 1024) {
            Logger3.error("PAG", "Downloaded PAG too small (${bytes.size} bytes), abort.")
            return
        }
        // 写入本地文件
        try {
            FileOutputStream(pagFile).use { fos ->
                fos.write(bytes)
            }
        } catch (e: IOException) {
            Logger3.error("PAG", "Failed to write PAG file: ${e.message}")
            return
        }

        // 主线程展示
        tplPresenter.view?.runOnUiThread {
            showPag(tplPresenter, pagView, previewImage, pagFile)
        }
    }

    private fun showPag(presenter: AIGuidPresenter, pagView: PAGImageView, previewImage: ImageView, pagFile: File) {
        presenter.view?.showPagFile(pagView, previewImage, pagFile)
    }
}
