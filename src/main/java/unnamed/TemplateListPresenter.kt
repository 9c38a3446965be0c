/*
 * Requests the categories for one id under code 80207 and passes the result to the attached
 * TemplateListActivity, or shows the failure message as a toast.
 */
package unnamed

import com.google.gson.Gson
import com.velvabex.logoai.BaseApplication
import com.velvabex.logoai.aiui.activity.TemplateListActivity
import com.velvabex.logoai.network.bean.BaseNetBean
import com.velvabex.logoai.network.bean.CategaryBean

/**
 * Presenter for TemplateListActivity: the category tabs (80207).
 */
class TemplateListPresenter : BasePresenter<TemplateListActivity>() {

    fun loadCategories(id: Int) {
        val params = HashMap<String, Any>()
        // Gson writes this map as a JSON object, so an id of 5 is sent as {"id":5}.
        params["id"] = id
        ApiClient.request(BaseApplication.getInstance(), "80207", "/ailogo/api/", Gson().toJson(params),
            object : TypeReference<BaseNetBean<List<CategaryBean>>>() {
                override fun onSuccess(data: BaseNetBean<List<CategaryBean>>?) {
                    // Nothing happens when no view is attached; a null body passes null on to
                    // setCategories.
                    view?.setCategories(data?.data)
                }

                override fun onFailure(code: String, msg: String) {
                    // A null view makes ToastUtils fall back to the application context.
                    ToastUtils.show(view, msg)
                }
            })
    }
}
