/*
 * Runs three kinds of server-side video generation for an AIVideoActivity: singing from an image
 * and audio, image-to-video from a prompt, and animation from a template. Each flow checks the
 * user's right, opens a cancellable loading dialog, posts a submit request, passes the returned
 * traceid to the view, and then polls a status request on the same path. Each poll is posted again
 * on one main-thread Handler, with a delay that grows with the shared retryCount, until the task
 * stops running. The result is then shown or the dialog is closed. The generating flag records
 * whether a poll cycle is live, and the view can read it.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.velvabex.logoai.aiui.activity.AIVideoActivity
import com.velvabex.logoai.aiui.dialog.LoadingDialog3
import com.velvabex.logoai.network.bean.AIToolsResultBean
import com.velvabex.logoai.network.bean.BaseNetBean

class AIVideoPresenter : BasePresenter<AIVideoActivity>() {

    /**
     * Only scheduleQuery sets this to true, so it stays false between a submit and the first
     * running status; finished statuses, error codes, failures and cancelling clear it.
     */
    private var generating = false

    /**
     * Bound to the main looper, so each delayed query starts on the UI thread; all three tools
     * share this one handler, so removing its callbacks drops every pending poll.
     */
    private val pollHandler = Handler(Looper.getMainLooper())

    /**
     * Read-only view of generating; outside code writes it through setGenerating.
     */
    val isGenerating: Boolean get() = generating

    // ---- 音频生视频 ----

    fun generateSingSong(imageurl: String, mp3Url: String, ratio: String = "1:1") {
        // Returns without showing the dialog or sending anything when hasRight is false.
        if (!AuthRightCache.getInstance().hasRight(view)) return
        // Cancelling clears the flag, drops any scheduled poll and closes the screen. The view calls that follow are
        // made through view?, so they do nothing once the view is null.
        view?.showLoading("视频生成中...", "请耐心等待，也可返回体验其他功能，\n 稍后前往【我的】-【生成记录】中查看结果", object : LoadingDialog3.CancelListener {
            override fun onCancel() {
                super.onCancel()
                pollHandler.removeCallbacksAndMessages(null)
                setGenerating(false)
                view?.finish()
            }
        })
        // Resets the poll counter so this job's first poll waits 5 s; the same field also counts
        // polls for the other two tools.
        retryCount = 0
        val map = HashMap<String, String?>().apply {
            put("imageurl", imageurl)
            put("ratio", ratio)
            put("audiourl", mp3Url)
        }
        // A failed submit only toasts and hides the dialog; generating is left alone because no
        // poll has been scheduled yet.
        ApiClient.post(view?.baseContext, "17300", "/tools/SingSong/api/",
            Gson().toJson(map), object : TypeReference<BaseNetBean<AIToolsResultBean>>() {
                override fun onSuccess(data: BaseNetBean<AIToolsResultBean>?) {
                    if (data != null && data.code == 0) {
                        view?.onTraceIdReceived(data.data.traceid)
                        querySingSongStatus(data.data.traceid)
                    } else {
                        ToastUtils.showToast(view?.baseContext, data?.msg)
                        view?.hideLoading()
                    }
                }
                override fun onFailure(code: String, msg: String) {
                    ToastUtils.showToast(view?.baseContext, msg)
                    view?.hideLoading()
                }
            })
    }

    /**
     * Runs once right after the submit and then from each scheduled poll, which reaches it through
     * toolType 1.
     */
    fun querySingSongStatus(traceid: String) {
        val map = HashMap<String, String>().apply { put("traceid", traceid) }
        ApiClient.post(view?.baseContext, "17301", "/tools/SingSong/api/",
            Gson().toJson(map), object : TypeReference<BaseNetBean<AIToolsResultBean>>() {
                override fun onSuccess(data: BaseNetBean<AIToolsResultBean>?) {
                    if (data != null && data.code == 0) {
                        // While the task runs, this schedules itself again with no cap on the
                        // number of polls; any other status ends the loop, and only SUCCEEDED
                        // shows the video, so other end states close the dialog without a message.
                        if (TaskStatus.parse(data.data?.taskstatus).isRunning) {
                            scheduleQuery(traceid, 1)
                        } else {
                            setGenerating(false)
                            if (TaskStatus.parse(data.data?.taskstatus) == TaskStatus.SUCCEEDED) {
                                view?.showVideoResult(data.data.videourl)
                            }
                            view?.hideLoading()
                        }
                    } else {
                        // A non-zero code or a null body also ends polling and shows the server
                        // message as a toast.
                        ToastUtils.showToast(view?.baseContext, data?.msg)
                        view?.hideLoading()
                        setGenerating(false)
                    }
                }
                override fun onFailure(code: String, msg: String) {
                    ToastUtils.showToast(view?.baseContext, msg)
                    view?.hideLoading()
                    setGenerating(false)
                }
            })
    }

    // ---- 提示词生视频 I2V ----

    private var retryCount = 0

    fun generateVideoFromPrompt(imageurl: String, content: String) {
        if (!AuthRightCache.getInstance().hasRight(view)) return
        // Cancelling here clears the flag and closes the screen; a poll that is already queued
        // still runs once, and scheduleQuery then stops re-posting because the screen is
        // finishing.
        view?.showLoading("视频生成中...", "请耐心等待，也可返回体验其他功能，\n 稍后前往【我的】-【生成记录】中查看结果", object : LoadingDialog3.CancelListener {
            override fun onCancel() {
                super.onCancel()
                setGenerating(false)
                view?.finish()
            }
        })
        retryCount = 0
        val map = HashMap<String, String?>().apply {
            put("imageurl", imageurl)
            put("prompt", content)
        }
        // Same submit pattern as generateSingSong, sending a prompt instead of audio and no ratio.
        ApiClient.post(view?.baseContext, "17000", "/tools/i2v/api/",
            Gson().toJson(map), object : TypeReference<BaseNetBean<AIToolsResultBean>>() {
                override fun onSuccess(data: BaseNetBean<AIToolsResultBean>?) {
                    if (data != null && data.code == 0) {
                        view?.onTraceIdReceived(data.data.traceid)
                        queryI2vStatus(data.data.traceid)
                    } else {
                        ToastUtils.showToast(view?.baseContext, data?.msg)
                        view?.hideLoading()
                    }
                }
                override fun onFailure(code: String, msg: String) {
                    ToastUtils.showToast(view?.baseContext, msg)
                    view?.hideLoading()
                }
            })
    }

    /**
     * Mirrors querySingSongStatus and is polled again through toolType 0.
     */
    fun queryI2vStatus(traceid: String) {
        val map = HashMap<String, String>().apply { put("traceid", traceid) }
        ApiClient.post(view?.baseContext, "17001", "/tools/i2v/api/",
            Gson().toJson(map), object : TypeReference<BaseNetBean<AIToolsResultBean>>() {
                override fun onSuccess(data: BaseNetBean<AIToolsResultBean>?) {
                    if (data != null && data.code == 0) {
                        if (TaskStatus.parse(data.data?.taskstatus).isRunning) {
                            scheduleQuery(traceid, 0)
                        } else {
                            setGenerating(false)
                            if (TaskStatus.parse(data.data?.taskstatus) == TaskStatus.SUCCEEDED) {
                                view?.showVideoResult(data.data.videourl)
                            }
                            view?.hideLoading()
                        }
                    } else {
                        ToastUtils.showToast(view?.baseContext, data?.msg)
                        view?.hideLoading()
                        setGenerating(false)
                    }
                }
                override fun onFailure(code: String, msg: String) {
                    ToastUtils.showToast(view?.baseContext, msg)
                    view?.hideLoading()
                    setGenerating(false)
                }
            })
    }

    // ---- 模板生视频 ----

    fun generateVideoFromImage(imageurl: String, templateid: String) {
        if (!AuthRightCache.getInstance().hasRight(view)) return
        // Same cancel behaviour as the prompt flow: the flag is cleared and the screen is closed.
        view?.showLoading("视频生成中...", "请耐心等待，也可返回体验其他功能，\n 稍后前往【我的】-【生成记录】中查看结果", object : LoadingDialog3.CancelListener {
            override fun onCancel() {
                super.onCancel()
                setGenerating(false)
                view?.finish()
            }
        })
        retryCount = 0
        val map = HashMap<String, String?>().apply {
            put("imageurl", imageurl)
            put("templateid", templateid)
        }
        // Same submit pattern, sending templateid; a successful reply starts queryAnimateStatus.
        ApiClient.post(view?.baseContext, "17200", "/tools/animate2/api/",
            Gson().toJson(map), object : TypeReference<BaseNetBean<AIToolsResultBean>>() {
                override fun onSuccess(data: BaseNetBean<AIToolsResultBean>?) {
                    if (data != null && data.code == 0) {
                        view?.onTraceIdReceived(data.data.traceid)
                        queryAnimateStatus(data.data.traceid)
                    } else {
                        ToastUtils.showToast(view?.baseContext, data?.msg)
                        view?.hideLoading()
                    }
                }
                override fun onFailure(code: String, msg: String) {
                    ToastUtils.showToast(view?.baseContext, msg)
                    view?.hideLoading()
                }
            })
    }

    /**
     * Mirrors querySingSongStatus and is polled again through toolType 2.
     */
    fun queryAnimateStatus(traceid: String) {
        val map = HashMap<String, String>().apply { put("traceid", traceid) }
        ApiClient.post(view?.baseContext, "17201", "/tools/animate2/api/",
            Gson().toJson(map), object : TypeReference<BaseNetBean<AIToolsResultBean>>() {
                override fun onSuccess(data: BaseNetBean<AIToolsResultBean>?) {
                    if (data != null && data.code == 0) {
                        if (TaskStatus.parse(data.data?.taskstatus).isRunning) {
                            scheduleQuery(traceid, 2)
                        } else {
                            setGenerating(false)
                            if (TaskStatus.parse(data.data?.taskstatus) == TaskStatus.SUCCEEDED) {
                                view?.showVideoResult(data.data.videourl)
                            }
                            view?.hideLoading()
                        }
                    } else {
                        ToastUtils.showToast(view?.baseContext, data?.msg)
                        view?.hideLoading()
                        setGenerating(false)
                    }
                }
                override fun onFailure(code: String, msg: String) {
                    ToastUtils.showToast(view?.baseContext, msg)
                    view?.hideLoading()
                    setGenerating(false)
                }
            })
    }

    // ---- 公共 ----

    fun setGenerating(v: Boolean) { generating = v }

    // 轮询间隔随重试次数递增：5 秒、15 秒、之后 30 秒
    private fun scheduleQuery(traceid: String, toolType: Int) {
        // The counter goes up before the delay is picked, so the first poll waits 5 s, the second
        // 15 s, and every later one 30 s. Counted from the submit reply, that gives polls at 5,
        // 20, 50 and 80 s.
        // A closed screen is not polled any more.
        if (view?.run { isFinishing || isDestroyed } != false) return
        // Reaching this line needs a live view: with a null view the check above yields null,
        // which is not false, so polling stops in that case too.
        retryCount++
        generating = true
        val delay = when (retryCount) {
            1 -> 5_000L
            2 -> 15_000L
            else -> 30_000L
        }
        // The lambda captures traceid, so every poll asks about the same task; a toolType outside
        // 0 to 2 posts a callback that does nothing.
        pollHandler.postDelayed({
            // These values match the ones the query methods pass: 0 for I2V, 1 for sing-song and 2
            // for animate.
            when (toolType) {
                0 -> queryI2vStatus(traceid)
                1 -> querySingSongStatus(traceid)
                2 -> queryAnimateStatus(traceid)
            }
        }, delay)
    }
}
