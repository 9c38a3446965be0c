/*
 * Loads paged task lists for VideoTaskFragment and deletes tasks from them, for three task kinds
 * selected by an integer type. Each operation sends a Gson-encoded parameter map through
 * NetManager.request, using a request code and an API path for that kind. A load with code 0
 * either shows the empty state or passes the list to the view. A delete with code 0 shows a toast
 * and calls resetPaging. Every view access goes through view?, so callbacks that arrive after the
 * view is gone do nothing to the UI.
 */
package unnamed

import com.google.gson.Gson
import com.velvabex.logoai.network.bean.BaseNetBean
import com.velvabex.logoai.network.bean.VideoTaskBean

class VideoTaskPresenter : BasePresenter<VideoTaskFragment>() {

    /**
     * 加载任务列表
     * @param type 0=Animate2, 1=I2V, 2=SingSong
     * @param pageNum 页码
     * @param pageSize 每页大小
     */
    fun loadTasks(type: Int, pageNum: Int, pageSize: Int = 20) {
        // A type outside 0..2 matches no branch, so no request is sent and the view is left as it
        // is.
        when (type) {
            0 -> loadAnimate2Tasks(pageNum, pageSize)
            1 -> loadI2vTasks(pageNum, pageSize)
            2 -> loadSingSongTasks(pageNum, pageSize)
        }
    }

    /**
     * 批量删除任务
     * @param type 0=Animate2, 1=I2V, 2=SingSong
     * @param traceIds 需要删除的任务ID列表
     */
    fun deleteTasks(type: Int, traceIds: List<String>) {
        // This uses the same type numbering as loadTasks, and an unknown type is ignored in the
        // same way.
        when (type) {
            0 -> deleteAnimate2Tasks(traceIds)
            1 -> deleteI2vTasks(traceIds)
            2 -> deleteSingSongTasks(traceIds)
        }
    }

    /**
     * I2V 任务
     */
    fun loadI2vTasks(pageNum: Int, pageSize: Int = 20) {
        // Gson turns this map into a JSON object; for example, loadI2vTasks(2) sends pagenum 2 and
        // pagesize 20.
        val params = HashMap<String, Any>().apply {
            put("pagenum", pageNum)
            put("pagesize", pageSize)
        }

        // The listing and the delete use the same path, "/tools/i2v/api/". Only the request code
        // tells them apart: "17003" here and "17004" for the delete.
        NetManager.request(view?.context, "17003", "/tools/i2v/api/", Gson().toJson(params), object : NetCallback<BaseNetBean<VideoTaskBean>>() {
            override fun onSuccess(response: BaseNetBean<VideoTaskBean>?) {
                if (response != null && response.code == 0) {
                    // If data is null, the comparison is not true, so the else branch runs and
                    // onDataLoaded receives null.
                    if (response.data?.total == 0) {
                        view?.showEmptyState()
                    } else {
                        view?.onDataLoaded(response.data?.list)
                    }
                } else {
                    // A null response or a non-zero code shows the server message, which may be
                    // null. The view keeps whatever it already displays.
                    ToastUtils.show(view?.context, response?.msg)
                }
            }

            override fun onFailure(code: String, msg: String) {
                // A transport failure differs from a server error code: it also switches the view
                // to the empty state.
                view?.showEmptyState()
                ToastUtils.show(view?.context, msg)
            }
        })
    }

    /**
     * SingSong 任务
     */
    fun loadSingSongTasks(pageNum: Int, pageSize: Int = 20) {
        val params = HashMap<String, Any>().apply {
            put("pagenum", pageNum)
            put("pagesize", pageSize)
        }

        // The SingSong listing uses code "17303"; its delete uses "17304" on the same path.
        NetManager.request(view?.context, "17303", "/tools/SingSong/api/", Gson().toJson(params), object : NetCallback<BaseNetBean<VideoTaskBean>>() {
            override fun onSuccess(response: BaseNetBean<VideoTaskBean>?) {
                if (response != null && response.code == 0) {
                    if (response.data?.total == 0) {
                        view?.showEmptyState()
                    } else {
                        view?.onDataLoaded(response.data?.list)
                    }
                } else {
                    ToastUtils.show(view?.context, response?.msg)
                }
            }

            override fun onFailure(code: String, msg: String) {
                view?.showEmptyState()
                ToastUtils.show(view?.context, msg)
            }
        })
    }

    /**
     * Animate 任务
     */
    fun loadAnimate2Tasks(pageNum: Int, pageSize: Int = 20) {
        val params = HashMap<String, Any>().apply {
            put("pagenum", pageNum)
            put("pagesize", pageSize)
        }

        // The Animate2 listing uses code "17204"; its delete uses "17205" on the same path.
        NetManager.request(view?.context, "17204", "/tools/animate2/api/", Gson().toJson(params), object : NetCallback<BaseNetBean<VideoTaskBean>>() {
            override fun onSuccess(response: BaseNetBean<VideoTaskBean>?) {
                if (response != null && response.code == 0) {
                    if (response.data?.total == 0) {
                        view?.showEmptyState()
                    } else {
                        view?.onDataLoaded(response.data?.list)
                    }
                } else {
                    ToastUtils.show(view?.context, response?.msg)
                }
            }

            override fun onFailure(code: String, msg: String) {
                view?.showEmptyState()
                ToastUtils.show(view?.context, msg)
            }
        })
    }

    /**
     * 删除 SingSong 任务
     */
    private fun deleteSingSongTasks(traceIds: List<String>) {
        val params = HashMap<String, Any>().apply {
            // The list is sent as a JSON array; for example, ["a","b"] becomes
            // {"traceids":["a","b"]}. An empty list is still sent.
            put("traceids", traceIds)
        }

        // Only code and msg are read from the response, so the data type is left as Any.
        NetManager.request(view?.context, "17304", "/tools/SingSong/api/", Gson().toJson(params), object : NetCallback<BaseNetBean<Any>>() {
            override fun onSuccess(response: BaseNetBean<Any>?) {
                if (response != null && response.code == 0) {
                    ToastUtils.show(view?.context, "删除成功")
                    // The presenter does not remove items from the list itself; resetPaging hands
                    // the refresh back to the view.
                    view?.resetPaging()
                } else {
                    // Unlike the loads, a delete falls back to a fixed message when the server
                    // returns no msg.
                    ToastUtils.show(view?.context, response?.msg ?: "删除失败")
                }
            }

            override fun onFailure(code: String, msg: String) {
                // A transport failure on delete only shows a toast; the displayed list is not
                // touched.
                ToastUtils.show(view?.context, msg)
            }
        })
    }

    /**
     * 删除 I2V 任务
     */
    private fun deleteI2vTasks(traceIds: List<String>) {
        val params = HashMap<String, Any>().apply {
            put("traceids", traceIds)
        }

        // This has the same structure as the SingSong delete; only the request code and the path
        // differ.
        NetManager.request(view?.context, "17004", "/tools/i2v/api/", Gson().toJson(params), object : NetCallback<BaseNetBean<Any>>() {
            override fun onSuccess(response: BaseNetBean<Any>?) {
                if (response != null && response.code == 0) {
                    ToastUtils.show(view?.context, "删除成功")
                    view?.resetPaging()
                } else {
                    ToastUtils.show(view?.context, response?.msg ?: "删除失败")
                }
            }

            override fun onFailure(code: String, msg: String) {
                ToastUtils.show(view?.context, msg)
            }
        })
    }

    /**
     * 删除 Animate2 任务
     */
    private fun deleteAnimate2Tasks(traceIds: List<String>) {
        val params = HashMap<String, Any>().apply {
            put("traceids", traceIds)
        }

        // This has the same structure as the other deletes, with the Animate2 code "17205".
        NetManager.request(view?.context, "17205", "/tools/animate2/api/", Gson().toJson(params), object : NetCallback<BaseNetBean<Any>>() {
            override fun onSuccess(response: BaseNetBean<Any>?) {
                if (response != null && response.code == 0) {
                    ToastUtils.show(view?.context, "删除成功")
                    view?.resetPaging()
                } else {
                    ToastUtils.show(view?.context, response?.msg ?: "删除失败")
                }
            }

            override fun onFailure(code: String, msg: String) {
                ToastUtils.show(view?.context, msg)
            }
        })
    }

}
