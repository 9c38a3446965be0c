/*
 * Loads the templates of one classification by posting the id as JSON to service 80208, then
 * passes the reply to the attached activity. A non-empty list goes to showTemplateList; an empty
 * or missing list, or a failed request, shows the empty state.
 */
package unnamed

import com.google.gson.Gson
import com.velvabex.logoai.BaseApplication
import com.velvabex.logoai.aiui.activity.personal.LogoAITempListActivity
import com.velvabex.logoai.network.bean.BaseNetBean
import com.velvabex.logoai.network.bean.TemplateBean

/**
 * Presenter for LogoAITempListActivity: the templates of one classification (80208).
 */
class TempListPresenter : BasePresenter<LogoAITempListActivity>() {

    fun loadTemplateList(id: Long) {
        val params = HashMap<String, Any>()
        params["id"] = id
        ApiClient.request(BaseApplication.getInstance(), "80208", "/ailogo/api/", Gson().toJson(params),
            object : TypeReference<BaseNetBean<List<TemplateBean>>>() {
                override fun onSuccess(data: BaseNetBean<List<TemplateBean>>?) {
                    val list = data?.data
                    if (list.isNullOrEmpty()) {
                        view?.showEmpty()
                    } else {
                        view?.showTemplateList(list)
                    }
                }

                override fun onFailure(code: String, msg: String) {
                    // A failure also switches the screen to the empty state before the toast shows
                    // the message from the server.
                    view?.showEmpty()
                    ToastUtils.show(view, msg)
                }
            })
    }
}
