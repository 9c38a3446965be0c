/*
 * Submits a user image for AI photo generation after a rights check, then polls the task by trace
 * id and hands the outcome to the activity. submitImage posts request 17120. A reply with a trace
 * id resets attemptCount, sets polling and calls schedulePoll, which queues pollTaskStatus on a
 * main-looper handler after a growing delay. Each poll posts request 17121, then either bumps the
 * count and reschedules or ends polling and reports to the view. The polling flag and attemptCount
 * are shared across these callbacks, and stopPolling clears the flag and drops queued polls.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.util.Log
import com.google.gson.Gson
import com.velvabex.logoai.aiui.activity.AIIdentificationActivity
import com.velvabex.logoai.network.bean.AIToolsResultBean
import com.velvabex.logoai.network.bean.BaseNetBean

class AiIdentificationPresenter : BasePresenter<AIIdentificationActivity>() {

    private val handler = Handler(Looper.getMainLooper())
    private var attemptCount = 0
    private var polling = false
    /**
     * At most eight polls run, with delays of 5s, 15s and then 30s six times, so about 200s of
     * waiting passes before the timeout toast.
     */
    private val maxAttempts = 8

    fun submitImage(
        imageurl: String,
        templateids: Array<String>,
        photoSize: Int
    ) {
        AuthRightCache.getInstance().checkRight(
            view,
            AIFunctionType.AI_FUNCTION,
            object : AuthRightCache.AuthCallback {
                override fun onResult(pass: Boolean) {
                    if (!pass) return

                    view?.showLoading("照片生成中,请耐心等待", false)
                    val body = HashMap<String, Any>()
                    body["userurls"] = arrayOf(imageurl)
                    // templateurl uses the intent's "url" extra only when it starts with "http";
                    // otherwise it uses the first template id, or empty when templateids is empty.
                    val templateId = templateids.firstOrNull().orEmpty()
                    val originPhotoUrl = view?.intent?.getStringExtra("url").orEmpty()
                    body["templateurl"] = if (originPhotoUrl.startsWith("http")) {
                        originPhotoUrl
                    } else {
                        templateId
                    }
                    // Out-of-range sizes fall back to 1, so 7 becomes 1 while 3 is kept.
                    body["photosize"] = photoSize.takeIf { it in 0..4 } ?: 1
                    body["skinretouch"] = true
                    val params = Gson().toJson(body)
                    Log.d("AIIdentification", "17120 params: $params")

                    ApiClient.post(view?.baseContext, "17120", params, object : ResponseCallback<BaseNetBean<AIToolsResultBean>>() {
                        override fun onSuccess(bean: BaseNetBean<AIToolsResultBean>?) {
                            // A null body or a non-zero code ends loading and shows the server
                            // message; a reply without a trace id is handled the same way because
                            // there is nothing to poll.
                            if (bean == null || bean.code != 0) {
                                view?.hideLoading()
                                ToastUtils.show(view?.baseContext, bean?.msg)
                                return
                            }

                            val traceId = bean.data?.traceid
                            if (traceId.isNullOrEmpty()) {
                                view?.hideLoading()
                                ToastUtils.show(view?.baseContext, bean.msg)
                                return
                            }

                            polling = true
                            attemptCount = 0
                            Log.d("AIIdentification", "17120 traceId: $traceId")
                            // useRight runs only once a trace id exists, so rejected or failed
                            // submissions never reach it.
                            AuthRightCache.getInstance().useRight(view?.baseContext, AIFunctionType.AI_FUNCTION, null)
                            schedulePoll(traceId)
                        }

                        override fun onFailure(code: String, msg: String) {
                            view?.hideLoading()
                            ToastUtils.show(view?.baseContext, msg)
                        }
                    })
                    //统计ai功能使用次数
                    GravityEngineHelper.trackAiFunctionCount("ai_function_use_count")
                }
            }
        )
    }

    private fun schedulePoll(traceId: String) {
        if (!polling) return
        // Reached when attemptCount hits 8, which means eight polls in a row all reported
        // in-progress.
        if (attemptCount >= maxAttempts) {
            polling = false
            view?.hideLoading()
            ToastUtils.show(view?.baseContext, "生成超时，请稍后重试")
            return
        }

        val delay = when (attemptCount) {
            0 -> 5000L
            1 -> 15000L
            else -> 30000L
        }
        Log.d("AIIdentification", "schedule poll in ${delay}ms, attempt=$attemptCount")
        // The handler is bound to the main looper, so pollTaskStatus runs on the main thread.
        handler.postDelayed({ pollTaskStatus(traceId) }, delay)
    }

    fun pollTaskStatus(traceid: String) {
        // Skips a queued poll if polling was turned off after it was posted.
        if (!polling) return

        val body = HashMap<String, Any>()
        body["traceid"] = traceid
        ApiClient.post(view?.baseContext, "17121", Gson().toJson(body), object : ResponseCallback<BaseNetBean<AIToolsResultBean>>() {
            override fun onSuccess(bean: BaseNetBean<AIToolsResultBean>?) {
                val status = bean?.data?.taskstatus
                Log.d("AIIdentification", "17121 status=$status, trace=$traceid")
                val taskStatus = TaskStatus.fromValue(status)

                // Polling continues only on an in-progress status while polling is still on. Every
                // other case ends polling and hides loading, including an in-progress status that
                // arrives after stopPolling.
                if (taskStatus.isInProgress && polling) {
                    attemptCount++
                    schedulePoll(traceid)
                } else {
                    polling = false
                    view?.hideLoading()
                    if (taskStatus == TaskStatus.SUCCEEDED) {
                        // Each URL falls back to the other, so a single returned URL is passed as
                        // both arguments.
                        val html = bean?.data?.imgurl ?: bean?.data?.ossurl
                        val oss = bean?.data?.ossurl ?: bean?.data?.imgurl
                        if (!oss.isNullOrEmpty() || !html.isNullOrEmpty()) {
                            view?.showResult(html, oss)
                        } else {
                            ToastUtils.show(view?.baseContext, bean?.msg)
                        }
                    } else if (taskStatus == TaskStatus.FAILED) {
                        // The message is the first non-null of failReason, taskstatusstr and the
                        // response msg, and otherwise a fixed text.
                        val reason = bean?.data?.failReason ?: bean?.data?.taskstatusstr ?: bean?.msg ?: "生成失败"
                        ToastUtils.show(view?.baseContext, reason)
                    } else {
                        ToastUtils.show(view?.baseContext, bean?.msg)
                    }
                }
            }

            override fun onFailure(code: String, msg: String) {
                // A network failure ends polling at once, with no retry.
                polling = false
                view?.hideLoading()
                ToastUtils.show(view?.baseContext, msg)
            }
        })
    }

    fun stopPolling() {
        // Loading is left as it is; removeCallbacksAndMessages(null) drops every queued poll on
        // this handler.
        polling = false
        handler.removeCallbacksAndMessages(null)
    }
}
