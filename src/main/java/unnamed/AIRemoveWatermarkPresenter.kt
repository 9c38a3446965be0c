/*
 * After an auth check, posts the share link as JSON to 17124 with a loading dialog up while the
 * request runs. A zero code with a non-empty videourl is handed to the view's downloadVideo. Any
 * other reply, and any failure, ends in a toast.
 */
package unnamed

import com.google.gson.Gson
import com.velvabex.logoai.aiui.activity.AIRemoveWatermarkActivity
import com.velvabex.logoai.network.bean.AIToolsResultBean
import com.velvabex.logoai.network.bean.BaseNetBean

/**
 * Presenter for AIRemoveWatermarkActivity: parses a short-video share link (17124) and hands the
 * watermark-free video url to the view, which saves it.
 */
class AIRemoveWatermarkPresenter : BasePresenter<AIRemoveWatermarkActivity>() {

    fun parseVideo(url: String) {
        // Returns before any loading dialog or request when checkAuth returns false.
        if (!AuthRightCache.instance.checkAuth(view)) return
        view?.showLoading("视频解析中,请耐心等待", false)
        val map = mutableMapOf<String, Any>()
        map["url"] = url
        ApiClient.post(
            view?.baseContext,
            "17124",
            Gson().toJson(map),
            object : NetCallback<BaseNetBean<AIToolsResultBean>>() {
                override fun onSuccess(data: BaseNetBean<AIToolsResultBean>?) {
                    view?.dismissLoading()
                    val videoUrl = data?.data?.videourl
                    // Null and empty videourl both count as failure; when the reply carries no
                    // msg, the toast falls back to a fixed text.
                    if (data?.code == 0 && !videoUrl.isNullOrEmpty()) {
                        view?.downloadVideo(videoUrl)
                    } else {
                        ToastUtils.showToast(view?.baseContext, data?.msg ?: "解析失败,请检查链接")
                    }
                }

                override fun onFailure(code: String, msg: String) {
                    ToastUtils.showToast(view?.baseContext, msg)
                    // Dismissed here as well as on success, since the dialog was shown before the
                    // request in every case.
                    view?.dismissLoading()
                }
            })
    }
}
