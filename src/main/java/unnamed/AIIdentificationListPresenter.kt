/*
 * Fetches catalogue 11001 through ApiClient.getDanceTemplates and gives the returned list to the
 * view's showTopPortraits; a bad reply or a failed request shows a toast instead.
 */
package unnamed

import com.velvabex.logoai.aiui.activity.AIIdentificationListActivity
import com.velvabex.logoai.bean.AIPortraitBean
import com.velvabex.logoai.network.bean.BaseNetBean

/**
 * Presenter for AIIdentificationListActivity: the ID-photo catalogue (11001), whose top-level
 * groups become the tabs.
 */
class AIIdentificationListPresenter : BasePresenter<AIIdentificationListActivity>() {

    fun loadTopList() {
        ApiClient.getDanceTemplates(
            view,
            "11001",
            "",
            object : TypeReference<BaseNetBean<List<AIPortraitBean>>>() {
                override fun onSuccess(bean: BaseNetBean<List<AIPortraitBean>>?) {
                    // Unlike the hair-style catalogue, an empty list passes this check and reaches
                    // the view. Only a null bean, a non-zero code or null data stop here.
                    if (bean == null || bean.code != 0 || bean.data == null) {
                        ToastUtils.showToast(view?.baseContext, bean?.msg ?: "服务异常,请稍候再试")
                        return
                    }
                    // data was checked for null just above, so the !! here does not throw.
                    view?.showTopPortraits(bean.data!!)
                }

                override fun onFailure(code: String, msg: String) {
                    ToastUtils.showToast(view?.baseContext, msg)
                }
            })
    }
}
