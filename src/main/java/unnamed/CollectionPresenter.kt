/*
 * Sends collection requests for ColletionActivity through ApiClient: one changes the collected
 * state of a list of ids, the other loads a page of collection records. Each builds a parameter
 * map, serializes it with Gson and sends it to the same path with its own service code, and a
 * TypeReference callback turns the BaseNetBean result into calls on the attached view.
 */
package unnamed

import android.widget.Toast
import com.google.gson.Gson
import com.velvabex.logoai.aiui.activity.ColletionActivity
import com.velvabex.logoai.network.bean.BaseNetBean
import com.velvabex.logoai.network.bean.CollectionBean

class CollectionPresenter : BasePresenter<ColletionActivity>() {



    /**
     * 操作收藏
     */
    fun operateCollection(operateType: Int, tempIds: List<String?>) {
        // The body carries the ids list as given, including any null entries, along with the
        // operation type.
        val params = HashMap<String, Any>()
        params["ids"] = tempIds
        params["operateType"] = operateType
        ApiClient.request(
            view!!,
            "80205",
            "/biz/base/api/",
            Gson().toJson(params),
            object : TypeReference<BaseNetBean<CollectionBean>>() {
                override fun onSuccess(data: BaseNetBean<CollectionBean>?) {
                    // Only code 0 refreshes the view, and any other code is ignored without a
                    // message.
                    if (data?.code==0) {
                        view?.refresh()
                    }
                }

                /**
                 * 请求错误
                 */
                override fun onFailure(code: String, msg: String) {
                    ToastUtils.show(view?.baseContext, msg)
                }
            })
    }

    /**
     * 请求logo收藏列表
     */
    fun loadCollectionPage(pageNumber: Int = 1, pageSize: Int = 20) {
        // With the defaults the body is pageNumber 1 and pageSize 20; a later page must pass its
        // own number, because the empty-state check below keys on pageNumber == 1.
        val params = HashMap<String, Any>()
        params["pageNumber"] = pageNumber
        params["pageSize"] = pageSize
        ApiClient.request(
            view!!,
            "80206",
            "/biz/base/api/",
            Gson().toJson(params),
            object : TypeReference<BaseNetBean<CollectionBean>>() {
                override fun onSuccess(bean: BaseNetBean<CollectionBean>?) {
                    val records: List<CollectionBean.RecordsBean>? = bean?.getData()?.getRecords()
                    // A null body, null data or an empty records list on the first page lead to the
                    // empty state; a later page keeps the records already shown.
                    if (records.isNullOrEmpty() && pageNumber == 1) {
                        view?.showEmpty()
                    } else {
                        view?.showRecords(records)
                    }
                }

                /**
                 * 请求错误
                 */
                override fun onFailure(code: String, msg: String) {
                    // The empty state is shown before the message, so a failed load clears the
                    // list even on a later page.
                    view?.showEmpty()
                    Toast.makeText(view!!, msg, Toast.LENGTH_SHORT).show()
                }
            })
    }

}
