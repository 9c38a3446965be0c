/*
 * Fetches the templates of one category under code 80208 and passes them to the attached
 * TemplateListFragment2 page, or shows the failure message as a toast.
 */
package unnamed

import com.google.gson.Gson
import com.velvabex.logoai.BaseApplication
import com.velvabex.logoai.network.bean.BaseNetBean
import com.velvabex.logoai.network.bean.TemplateBean

/**
 * Presenter for one TemplateListFragment2 page: the templates of one category (80208).
 */
class TemplatePagePresenter : BasePresenter<TemplateListFragment2>() {

    fun loadTemplates(id: String) {
        val params = HashMap<String, Any>()
        // The id is a String here, so Gson writes it in quotes, as in {"id":"12"}, unlike the Int
        // id of the category request.
        params["id"] = id
        ApiClient.request(BaseApplication.getInstance(), "80208", "/ailogo/api/", Gson().toJson(params),
            object : TypeReference<BaseNetBean<List<TemplateBean>>>() {
                override fun onSuccess(data: BaseNetBean<List<TemplateBean>>?) {
                    // A missing body or list becomes an empty list, so setupList never gets null;
                    // a view that is not attached gets nothing.
                    view?.setupList(data?.data ?: emptyList())
                }

                override fun onFailure(code: String, msg: String) {
                    // view?.context is null when no view is attached, and show then uses the
                    // application context.
                    ToastUtils.show(view?.context, msg)
                }
            })
    }
}
