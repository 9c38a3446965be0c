/*
 * Fetches dance templates for the activity, and shows PAG animations from a cache file named after
 * the URL. On a cache miss it downloads the file. PagDownloadCallback writes the downloaded file
 * and then shows it through this presenter's view.
 */
package unnamed

import android.view.View
import android.widget.ImageView
import android.widget.Toast
import com.velvabex.logoai.aiui.activity.AIGuidActivity
import com.velvabex.logoai.bean.Image2DanceTempBean
import com.velvabex.logoai.bean.Image2SingTempBean
import com.velvabex.logoai.network.bean.BaseNetBean
import java.io.File
import okhttp3.OkHttpClient as HttpClient
import okhttp3.Request
import org.libpag.PAGImageView

class AIGuidPresenter : BasePresenter<AIGuidActivity>() {
    fun loadDanceTemplates() {
        ApiClient.getDanceTemplates(
            view,
            "11004",
            "",
            object :
                TypeReference<BaseNetBean<Image2DanceTempBean>>() {
                override fun onSuccess(bean: BaseNetBean<Image2DanceTempBean>?) {
                    // A null bean, a nonzero code or missing data each end in a toast with the
                    // server's msg, or the fixed fallback text when msg is null.
                    if (bean == null || bean.code != 0 || bean.data == null) {
                        Toast.makeText(
                            view,
                            bean?.msg ?: "服务异常,请稍候再试",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    // A null list is dropped quietly, without any toast.
                    val singTemplates: List<Image2SingTempBean>? = bean.data!!.list
                    if (singTemplates != null) {
                        view?.showSingTemplates(singTemplates)
                    }
                }

                override fun onFailure(code: String, msg: String) {
                    Toast.makeText(view, msg, Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * @param url        下载地址
     * @param pagView    PAGImageView 控件
     * @param previewImage 占位预览图
     * @param cacheDir   缓存目录（默认取 pagView.context.cacheDir）
     */
    fun loadPag(
        url: String,
        pagView: PAGImageView,
        previewImage: ImageView,
        cacheDir: File = pagView.context.cacheDir
    ) {
        // Both the cache path and the download path start from this state.
        previewImage.visibility = View.VISIBLE
        pagView.visibility = View.INVISIBLE

        // 1. 生成唯一缓存文件名
        val fileName = Md5Hex.md5(url) + ".pag"
        // The same URL always gives the same name, so once a download is written, later calls take
        // the cache branch.
        val pagFile = File(cacheDir, fileName)

        // 2. 缓存命中 → 直接显示
        if (pagFile.exists() && pagFile.length() > 0) {
            // An existing non-empty file is shown without any network request.
            view?.showPagFile(pagView, previewImage, pagFile)
            return
        }

        // 3. 缓存未命中 → 下载
        if (pagFile.exists() && pagFile.length() > 0) {
            Logger3.info("PAG", "Using cached PAG file: ${pagFile.absolutePath}")
            view?.showPagFile(pagView, previewImage, pagFile)
            return
        }
        // Each call builds a new client. enqueue runs the request asynchronously and reports the
        // result to PagDownloadCallback.
        val request = Request.Builder().url(url).build()
        HttpClient().newCall(request)
            .enqueue(PagDownloadCallback(pagFile, this, pagView, previewImage))
    }
}
