package unnamed

import com.google.gson.Gson
import com.velvabex.logoai.BaseApplication
import com.velvabex.logoai.bean.HomeLayoutBean
import com.velvabex.logoai.network.bean.BaseNetBean
import com.velvabex.logoai.network.bean.CategaryBean

/**
 * Presenter for HomeFragment: the template sections (80207) and the function grid from the home
 * layout (80202).
 */
class HomePresenter : BasePresenter<HomeFragment>() {

    /**
     * Requests the template categories of the template list (id 5, the one TemplateListActivity
     * shows), so "see all" finds the same category there.
     */
    fun loadCategories() {
        val params = HashMap<String, Any>()
        params["id"] = 5
        ApiClient.request(BaseApplication.getInstance(), "80207", "/ailogo/api/", Gson().toJson(params),
            object : TypeReference<BaseNetBean<List<CategaryBean>>>() {
                override fun onSuccess(data: BaseNetBean<List<CategaryBean>>?) {
                    view?.showCategories(data?.data)
                }

                override fun onFailure(code: String, msg: String) {
                    view?.showCategories(null)
                }
            })
    }

    /**
     * Requests the home layout and shows its function entries.
     */
    fun loadFunctions() {
        ApiClient.request(BaseApplication.getInstance(), "80202", "/ailogo/api/", "",
            object : TypeReference<BaseNetBean<HomeLayoutBean>>() {
                override fun onSuccess(data: BaseNetBean<HomeLayoutBean>?) {
                    val functions = data?.data?.functionDataVos
                    if (functions != null) {
                        view?.showFunctionLayout(functions)
                    }
                }

                override fun onFailure(code: String, msg: String) {
                    ToastUtils.show(view?.context, msg)
                }
            })
    }
}
