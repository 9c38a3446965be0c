/*
 * Runs the hair-style screen's two server calls and pushes their results into the attached view.
 * loadTemplates fetches catalogue 11003 and hands a non-empty list to bindCategories. generate
 * posts the photo url, the chosen template ids and the type as JSON to 17110 and shows the
 * returned image url. Every view call goes through view?, so when no view is attached the results
 * are dropped.
 */
package unnamed

import com.google.gson.Gson
import com.velvabex.logoai.aiui.activity.AIHairStyleActivity
import com.velvabex.logoai.bean.AIPortraitBean
import com.velvabex.logoai.network.bean.AIToolsResultBean
import com.velvabex.logoai.network.bean.BaseNetBean

/**
 * Presenter for AIHairStyleActivity: the hairstyle catalogue (11003) and the generation, which
 * puts the chosen template onto the uploaded photo (17110).
 */
class AIHairStylePresenter : BasePresenter<AIHairStyleActivity>() {

    fun loadTemplates() {
        ApiClient.getDanceTemplates(
            view,
            "11003",
            "",
            object : TypeReference<BaseNetBean<List<AIPortraitBean>>>() {
                override fun onSuccess(bean: BaseNetBean<List<AIPortraitBean>>?) {
                    val list = bean?.data
                    // A null bean, a non-zero code and a null or empty list all stop here. The
                    // server's msg is shown, or a fixed fallback text when msg is null, and
                    // bindCategories is not called.
                    if (bean == null || bean.code != 0 || list.isNullOrEmpty()) {
                        ToastUtils.showToast(view?.baseContext, bean?.msg ?: "服务异常,请稍候再试")
                        return
                    }
                    view?.bindCategories(list)
                }

                override fun onFailure(code: String, msg: String) {
                    ToastUtils.showToast(view?.baseContext, msg)
                }
            })
    }

    fun generate(imageurl: String, templateids: Array<String>, type: Int) {
        // When checkAuth returns false, nothing follows: no loading dialog, no request and no
        // usage count.
        if (!AuthRightCache.instance.checkAuth(view)) return
        // Shown before the request and dismissed in both callbacks, so a finished request never
        // leaves it up.
        view?.showLoading("照片生成中,请耐心等待", false)
        val map = mutableMapOf<String, Any>()
        map["imageurl"] = imageurl
        map["templateids"] = templateids
        // Sent as a string, so a type of 2 goes into the JSON as "2", while templateids is written
        // by Gson as a JSON array.
        map["type"] = type.toString()
        ApiClient.post(
            view?.baseContext,
            "17110",
            Gson().toJson(map),
            object : NetCallback<BaseNetBean<AIToolsResultBean>>() {
                override fun onSuccess(data: BaseNetBean<AIToolsResultBean>?) {
                    view?.dismissLoading()
                    val url = data?.data?.imgurl
                    // Only a zero code together with a non-null imgurl reaches showResult; every
                    // other reply shows data?.msg as the toast text.
                    if (data?.code == 0 && url != null) {
                        view?.showResult(url)
                    } else {
                        ToastUtils.showToast(view?.baseContext, data?.msg)
                    }
                }

                override fun onFailure(code: String, msg: String) {
                    ToastUtils.showToast(view?.baseContext, msg)
                    view?.dismissLoading()
                }
            })
        // Counted as soon as the request is sent, before any reply and whatever its outcome.
        GravityEngineHelper.trackAiFunctionCount("ai_function_use_count")
    }
}
