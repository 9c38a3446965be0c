package unnamed

import android.content.Context
import com.google.gson.Gson
import com.velvabex.logoai.BaseApplication
import com.velvabex.logoai.network.bean.BaseNetBean
import com.velvabex.logoai.network.bean.GenerateRecordBean

/**
 * Presenter for GenerateRecordsFragment: pages through the logo generation records (80211) and
 * deletes the selected ones (80210).
 */
class GenerateRecordsPresenter : BasePresenter<GenerateRecordsFragment>() {

    /**
     * Loads one page. Only the first page shows the loading state, so a load-more keeps the list
     * on screen. The page is handed to the view as received.
     */
    fun loadRecords(context: Context?, pageNum: Int, pageSize: Int) {
        if (pageNum == 1) {
            view?.showLoading()
        }
        val params = HashMap<String, Any>()
        params["pageNumber"] = pageNum
        params["pageSize"] = pageSize
        ApiClient.request(context ?: BaseApplication.getInstance(), "80211", "/ailogo/api/", Gson().toJson(params),
            object : TypeReference<BaseNetBean<GenerateRecordBean>>() {
                override fun onSuccess(data: BaseNetBean<GenerateRecordBean>?) {
                    val records: List<GenerateRecordBean.RecordsBean>? = data?.data?.records
                    if (data?.code != 0 || (records.isNullOrEmpty() && pageNum == 1)) {
                        if (pageNum == 1) {
                            view?.showEmptyState()
                        }
                    } else {
                        view?.showRecords(records ?: emptyList())
                    }
                }

                override fun onFailure(code: String, msg: String) {
                    if (pageNum == 1) {
                        view?.showEmptyState()
                    }
                    ToastUtils.show(view?.context, msg)
                }
            })
    }

    /**
     * Deletes the records with the given ids; operateType is sent as given.
     */
    fun deleteRecords(operateType: Int, ids: List<Long>) {
        val params = HashMap<String, Any>()
        params["ids"] = ids
        params["operateType"] = operateType
        ApiClient.request(BaseApplication.getInstance(), "80210", "/ailogo/api/", Gson().toJson(params),
            object : TypeReference<BaseNetBean<Any>>() {
                override fun onSuccess(data: BaseNetBean<Any>?) {
                    if (data?.code == 0) {
                        view?.onDeleteSuccess()
                    } else {
                        ToastUtils.show(view?.context, data?.msg ?: "删除失败")
                    }
                }

                override fun onFailure(code: String, msg: String) {
                    ToastUtils.show(view?.context, msg)
                }
            })
    }
}
