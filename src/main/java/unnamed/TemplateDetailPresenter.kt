package unnamed

import com.google.gson.Gson
import com.velvabex.logoai.BaseApplication
import com.velvabex.logoai.aiui.activity.TemplateDetailActivity
import com.velvabex.logoai.network.bean.BaseNetBean

/**
 * Presenter for TemplateDetailActivity: collects or uncollects the template (80205).
 */
class TemplateDetailPresenter : BasePresenter<TemplateDetailActivity>() {

    /**
     * operateType 1 collects, 2 uncollects. On success the view shows the new state; on failure
     * the flag the view already flipped is set back.
     */
    fun changeCollection(operateType: Int, tempIds: List<String?>) {
        val params = HashMap<String, Any>()
        params["ids"] = tempIds
        params["operateType"] = operateType
        ApiClient.request(BaseApplication.getInstance(), "80205", "/ailogo/api/", Gson().toJson(params),
            object : TypeReference<BaseNetBean<Any>>() {
                override fun onSuccess(data: BaseNetBean<Any>?) {
                    if (data?.code == 0) {
                        view?.updateCollectionStatus(operateType == 1)
                    } else {
                        view?.collectionStatus = operateType != 1
                        ToastUtils.show(view, data?.msg ?: "操作失败")
                    }
                }

                override fun onFailure(code: String, msg: String) {
                    view?.collectionStatus = operateType != 1
                    ToastUtils.show(view, msg)
                }
            })
    }
}
