/*
 * Sends logo template requests for a TemplateListFragment through ApiClient.post and hands the
 * results back to the attached view. Each request sends a JSON body with a single id key, and the
 * operation is chosen by a code string. loadTemplates and loadTemplateDetail read view!!.context
 * before sending, so the view must be attached when they are called. loadCategories uses the
 * application context instead.
 */
package unnamed

import android.widget.Toast
import com.google.gson.Gson
import com.velvabex.logoai.BaseApplication
import com.velvabex.logoai.bean.LogoTemplateDetailBean
import com.velvabex.logoai.network.bean.BaseNetBean
import com.velvabex.logoai.network.bean.CategaryBean
import com.velvabex.logoai.network.bean.TemplateBean

class TemplatePresenter2 : BasePresenter<TemplateListFragment>(){
    fun loadTemplates(id: String) {
        val hashMap = hashMapOf<String, Any>()
        hashMap["id"] = id
        ApiClient.post(view!!.context,"80208","/ailogo/api/",Gson().toJson(hashMap), object : TypeReference<BaseNetBean<MutableList<TemplateBean>>>() {
            override fun onSuccess(data: BaseNetBean<MutableList<TemplateBean>>) {
                // An empty or missing list leaves the view's current templates as they are.
                data.data?.let { if (it.isNotEmpty()) view?.setTemplates(it) }
            }
            override fun onFailure(code: String, msg: String) {
                Toast.makeText(view!!.context, msg, Toast.LENGTH_SHORT).show()
            }
        })
    }
    fun loadTemplateDetail(id: String) {
        val hashMap = hashMapOf<String, Any>()
        hashMap["id"] = id

        ApiClient.post(view!!.context,"80209","/ailogo/api/",Gson().toJson(hashMap), object : TypeReference<BaseNetBean<LogoTemplateDetailBean>>() {
            override fun onSuccess(data: BaseNetBean<LogoTemplateDetailBean>) {
                // When the code is nonzero, the response is dropped and the view gets no call at
                // all.
                if (data.code == 0) view?.openTemplateDetail(data.data)
            }
            override fun onFailure(code: String, msg: String) {
                // On failure the detail screen still opens, but with a default-constructed bean
                // instead of server data.
                view?.openTemplateDetail(LogoTemplateDetailBean())
            }
        })
    }
    fun loadCategories(logoType: Int) {
        val hashMap = hashMapOf<String, Any>()
        // The logo type number is sent under the same id key that the other requests use for their
        // string ids.
        hashMap["id"] = logoType

        ApiClient.post(BaseApplication.getInstance(),"80207", "/ailogo/api/",Gson().toJson(hashMap), object : TypeReference<BaseNetBean<MutableList<CategaryBean>>>(){
            override fun onSuccess(bean: BaseNetBean<MutableList<CategaryBean>>?) {
                if (bean != null && bean.code == 0 && bean.data != null) view?.setTabData(bean.data)
            }
            override fun onFailure(code: String, msg: String) {

            }
        })
    }
}
