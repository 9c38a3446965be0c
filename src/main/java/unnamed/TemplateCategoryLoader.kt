/*
 * A presenter for CanvasEditActivity that fetches template and category lists through ApiClient
 * and passes the results to the attached view. Each call puts an id into a map, serialises it to
 * JSON with Gson, and sends it to the same API path with a request code. The success callback
 * hands the decoded BaseNetBean payload to one view method. Failure callbacks are empty, so on
 * error the view gets nothing.
 */
package unnamed

import com.google.gson.Gson
import com.velvabex.logoai.BaseApplication
import com.velvabex.logoai.aiui.activity.CanvasEditActivity
import com.velvabex.logoai.network.bean.BaseNetBean
import com.velvabex.logoai.network.bean.CategaryBean
import com.velvabex.logoai.network.bean.TemplateBean

class TemplateCategoryLoader: BasePresenter<CanvasEditActivity>(){

    fun loadTemplates(id: Long) {
        val params: MutableMap<String, Any ?> = HashMap()
        params["id"] = id

        ApiClient.request(BaseApplication.getInstance(), "80208", "/ailogo/api/", Gson().toJson(params),
            object : TypeReference<BaseNetBean<List<TemplateBean>>>() {
                override fun onSuccess(data: BaseNetBean<List<TemplateBean>>) {
                    // The non-null assertion throws if no view is attached when the response
                    // arrives; loadCategories does the same.
                    getView()!!.onSourceItemsLoaded(data.data);

                }

                override fun onFailure(code: String, msg: String) {
                }
            })
    }

    fun loadTemplatesWithSource(id: Long, source: String) {
        val params: MutableMap<String, Any ?> = HashMap()
        params["id"] = id

        ApiClient.request(BaseApplication.getInstance(), "80208", "/ailogo/api/", Gson().toJson(params),
            object : TypeReference<BaseNetBean<List<TemplateBean>>>() {
                override fun onSuccess(data: BaseNetBean<List<TemplateBean>>) {
                    // The safe call skips delivery when no view is attached, and the captured
                    // source tells the view which request these items answer.
                    getView()?.showItemsForSource(source, data.data);
                }
                override fun onFailure(code: String, msg: String) {
                }
            })
    }
    fun loadCategories(id :Int = 7) {
        val params: MutableMap<String, Any ?> = HashMap()
        params["id"] = id

        ApiClient.request(BaseApplication.getInstance(), "80207", "/ailogo/api/", Gson().toJson(params),
            object : TypeReference<BaseNetBean<List<CategaryBean>>>() {
                override fun onSuccess(data: BaseNetBean<List<CategaryBean>>) {
                    getView()!!.setupCategoryTabs(data.data);

                }

                override fun onFailure(code: String, msg: String) {
                }
            })
    }

}
