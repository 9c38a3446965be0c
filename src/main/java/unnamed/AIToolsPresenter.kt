/*
 * Sends photo-processing requests for the AI build screen and passes each server reply back to the
 * attached view. Each public method follows the same sequence: pass an authorization gate, show a
 * loading state, build a small parameter map, serialize it with Gson and post it under a numeric
 * request code. In the callback it dismisses loading and then either hands a result URL or trace
 * id to the view or toasts the server message. Seven of the nine methods gate synchronously with
 * checkAuth. The image-filter and scale methods instead wait for requestAuth's callback and
 * consume the right only after a successful reply.
 */
package unnamed

import com.google.gson.Gson
import com.velvabex.logoai.aiui.activity.AIBuildActivity
import com.velvabex.logoai.network.bean.AIToolsResultBean
import com.velvabex.logoai.network.bean.BaseNetBean

/**
 * Every UI call goes through view?., so if the view is null when a reply arrives, the loading,
 * result and trace-id calls do nothing.
 */
class AIToolsPresenter : BasePresenter<AIBuildActivity>() {

    /**
     * Returns at once, with no loading and no request, when checkAuth reports false. For
     * submitTemplates("u", arrayOf("a","b"), 2) the body is
     * {"imageurl":"u","templateids":["a","b"],"type":"2"}: the array becomes a JSON array and type
     * becomes a string.
     */
    fun submitTemplates(imageurl: String, templateids: Array<String>, type: Int) {
        if (!AuthRightCache.instance.checkAuth(view)) return
        view?.showLoading("照片生成中,请耐心等待", false)
        val map = mutableMapOf<String, Any>()
        map["imageurl"] = imageurl
        map["templateids"] = templateids
        // type is converted to text here. gender, scale and resourcetype in the other methods are
        // stored as numbers, so this is the only key whose JSON value is quoted.
        map["type"] = type.toString()
        ApiClient.post(
            view?.baseContext,
            "17110",
            Gson().toJson(map),
            object : NetCallback<BaseNetBean<AIToolsResultBean>>() {
                override fun onSuccess(data: BaseNetBean<AIToolsResultBean>?) {
                    view?.dismissLoading()
                    // For a null reply, data?.code == 0 is false, so the else branch runs and
                    // data?.msg evaluates to null. Inside the true branch, data is smart-cast to
                    // non-null.
                    if (data?.code == 0) {
                        // This endpoint's result is read from imgurl, while the other methods that
                        // call showResult read ossurl.
                        view?.showResult(data.data.imgurl)
                    } else {
                        ToastUtils.showToast(view?.baseContext, data?.msg)
                    }
                }

                // Transport failures ignore code and show only msg. Here loading is dismissed
                // after the toast, whereas onSuccess dismisses it before acting.
                override fun onFailure(code: String, msg: String) {
                    ToastUtils.showToast(view?.baseContext, msg)
                    view?.dismissLoading()
                }
            })
    }

    /**
     * Posts only the image URL under code 17103 and takes the result from ossurl.
     */
    fun submitImage(imageurl: String) {
        if (!AuthRightCache.instance.checkAuth(view)) return
        view?.showLoading("照片生成中,请耐心等待", false)
        val map = mutableMapOf<String, Any>()
        map["imageurl"] = imageurl
        ApiClient.post(
            view?.baseContext,
            "17103",
            Gson().toJson(map),
            object : NetCallback<BaseNetBean<AIToolsResultBean>>() {
                override fun onSuccess(data: BaseNetBean<AIToolsResultBean>?) {
                    view?.dismissLoading()
                    if (data?.code == 0) {
                        view?.showResult(data.data.ossurl)
                    } else {
                        ToastUtils.showToast(view?.baseContext, data?.msg)
                    }
                }

                override fun onFailure(code: String, msg: String) {
                    ToastUtils.showToast(view?.baseContext, msg)
                    view?.dismissLoading()
                }
            })
    }

    /**
     * Unlike the checkAuth methods, nothing happens until requestAuth calls back. A denied result
     * ends the flow with no loading shown and no request sent.
     */
    fun submitImageAfterPermission(imageurl: String) {
        // 先鉴权，通过后再发请求
        AuthRightCache.instance.requestAuth(view, AIFunctionType.IMAGE_FILTER, object : AuthRightCache.Callback {
            override fun onResult(granted: Boolean) {
                if (!granted) return
                view?.showLoading("照片生成中,请耐心等待", false)
                val map = mutableMapOf<String, Any>()
                map["imageurl"] = imageurl
                ApiClient.post(
                    view?.baseContext,
                    "17101",
                    Gson().toJson(map),
                    object : NetCallback<BaseNetBean<AIToolsResultBean>>() {
                        override fun onSuccess(data: BaseNetBean<AIToolsResultBean>?) {
                            view?.dismissLoading()
                            // The IMAGE_FILTER right is consumed only on code 0. Error replies and
                            // transport failures leave it unspent.
                            if (data?.code == 0) {
                                // 生成成功后消耗鉴权
                                AuthRightCache.instance.consume(
                                    view?.baseContext,
                                    AIFunctionType.IMAGE_FILTER,
                                    null,
                                )
                                // consume runs before showResult and whether or not the view is
                                // still attached.
                                view?.showResult(data.data.ossurl)
                            } else {
                                ToastUtils.showToast(view?.baseContext, data?.msg)
                            }
                        }

                        override fun onFailure(code: String, msg: String) {
                            ToastUtils.showToast(view?.baseContext, msg)
                            view?.dismissLoading()
                        }
                    })

                // This call sits outside the network callback. It therefore runs once for every
                // granted attempt, whatever the server returns.
                GravityEngineHelper.trackAiFunctionCount("ai_function_use_count")
            }
        })
    }

    /**
     * Starts a server-side video task. Success yields only a trace id for the view, not a finished
     * result URL.
     */
    fun submitVideoTask(imageurl: String) {
        // 生成视频，发送请求到后台
        if (!AuthRightCache.instance.checkAuth(view)) return
        // This path uses the one-argument showLoading, which reuses the loading dialog, and both
        // callbacks still dismiss it.
        view?.showLoading("视频生成中...")
        val map = mutableMapOf<String, Any>()
        map["imageurl"] = imageurl
        // The template id is fixed, so every call sends the same template and only imageurl
        // varies.
        map["templateid"] = "AACT.8090e67b.Wqc3DkcvEfC-mhaRJeW4dg.Km0kou71"

        // postWithPath takes an explicit API path in addition to the request code, unlike the
        // plain post used by the image methods.
        ApiClient.postWithPath(
            view?.baseContext,
            "17200",
            "/tools/animate2/api/",
            Gson().toJson(map),
            object : NetCallback<BaseNetBean<AIToolsResultBean>>() {
                override fun onSuccess(data: BaseNetBean<AIToolsResultBean>?) {
                    view?.dismissLoading()
                    if (data?.code == 0) {
                        // If data or traceid is missing, updateTraceId is skipped. Loading is
                        // already dismissed at that point, so the user sees neither a result nor a
                        // message.
                        data.data?.traceid?.let {
                            view?.updateTraceId(it)
                        }
                    } else {
                        ToastUtils.showToast(view?.baseContext, data?.msg)
                    }
                }

                override fun onFailure(code: String, msg: String) {
                    ToastUtils.showToast(view?.baseContext, msg)
                    view?.dismissLoading()
                }
            })
    }

    /**
     * Uses the same trace-id flow as submitVideoTask, but under code 17300 with the singsong path
     * and the two-argument loading call.
     */
    fun submitSingSong(imageurl: String) {
        // 合成歌曲接口，进行请求
        if (!AuthRightCache.instance.checkAuth(view)) return
        view?.showLoading("照片生成中,请耐心等待", false)
        val map = mutableMapOf<String, Any>()
        map["imageurl"] = imageurl
        // The audio URL is fixed, so only the photo changes between calls.
        map["audiourl"] = "https://media.example/audio/sample.mp3"
        ApiClient.postWithPath(
            view?.baseContext,
            "17300",
            "/tools/singsong/api/",
            Gson().toJson(map),
            object : NetCallback<BaseNetBean<AIToolsResultBean>>() {
                override fun onSuccess(data: BaseNetBean<AIToolsResultBean>?) {
                    view?.dismissLoading()
                    if (data?.code == 0) {
                        data.data?.traceid?.let {
                            view?.updateTraceId(it)
                        }
                    } else {
                        ToastUtils.showToast(view?.baseContext, data?.msg)
                    }
                }

                override fun onFailure(code: String, msg: String) {
                    ToastUtils.showToast(view?.baseContext, msg)
                    view?.dismissLoading()
                }
            })
    }

    /**
     * Posts under code 17000 with a fixed prompt. Unlike the other two postWithPath methods, it
     * expects a finished ossurl in the reply rather than a trace id.
     */
    fun submitImageToVideo(imageurl: String) {
        // 照片转视频
        if (!AuthRightCache.instance.checkAuth(view)) return
        view?.showLoading("照片生成中,请耐心等待", false)
        val map = mutableMapOf<String, Any>()
        map["imageurl"] = imageurl
        // The prompt is constant, so callers cannot change the requested video content.
        map["prompt"] = "生成一个15秒的视频,照片中的人在草地上快乐的跳舞"
        ApiClient.postWithPath(
            view?.baseContext,
            "17000",
            "/tools/i2v/api/",
            Gson().toJson(map),
            object : NetCallback<BaseNetBean<AIToolsResultBean>>() {
                override fun onSuccess(data: BaseNetBean<AIToolsResultBean>?) {
                    view?.dismissLoading()
                    if (data?.code == 0) {
                        view?.showResult(data.data.ossurl)
                    } else {
                        ToastUtils.showToast(view?.baseContext, data?.msg)
                    }
                }

                override fun onFailure(code: String, msg: String) {
                    ToastUtils.showToast(view?.baseContext, msg)
                    view?.dismissLoading()
                }
            })
    }

    /**
     * Gson writes strength (a Double) and resourceType (an Int) as JSON numbers. For example,
     * strength 0.5 and resourceType 1 give "strength":0.5,"resourcetype":1. makeuptype is always
     * "whole".
     */
    fun submitMakeup(imageurl: String, strength: Double, resourceType: Int) {
        if (!AuthRightCache.instance.checkAuth(view)) return
        view?.showLoading("照片生成中,请耐心等待", false)
        val map = mutableMapOf<String, Any>()
        map["imageurl"] = imageurl
        map["makeuptype"] = "whole"
        map["strength"] = strength
        map["resourcetype"] = resourceType
        ApiClient.post(
            view?.baseContext,
            "17106",
            Gson().toJson(map),
            object : NetCallback<BaseNetBean<AIToolsResultBean>>() {
                override fun onSuccess(data: BaseNetBean<AIToolsResultBean>?) {
                    view?.dismissLoading()
                    if (data?.code == 0) {
                        view?.showResult(data.data.ossurl)
                    } else {
                        ToastUtils.showToast(view?.baseContext, data?.msg)
                    }
                }

                override fun onFailure(code: String, msg: String) {
                    ToastUtils.showToast(view?.baseContext, msg)
                    view?.dismissLoading()
                }
            })
    }

    /**
     * gender is sent as a JSON number under code 17105, and the result is read from ossurl.
     */
    fun submitGender(imageurl: String, gender: Int) {
        if (!AuthRightCache.instance.checkAuth(view)) return
        view?.showLoading("照片生成中,请耐心等待", false)
        val map = mutableMapOf<String, Any>()
        map["imageurl"] = imageurl
        map["gender"] = gender
        ApiClient.post(
            view?.baseContext,
            "17105",
            Gson().toJson(map),
            object : NetCallback<BaseNetBean<AIToolsResultBean>>() {
                override fun onSuccess(data: BaseNetBean<AIToolsResultBean>?) {
                    view?.dismissLoading()
                    if (data?.code == 0) {
                        view?.showResult(data.data.ossurl)
                    } else {
                        ToastUtils.showToast(view?.baseContext, data?.msg)
                    }
                }

                override fun onFailure(code: String, msg: String) {
                    ToastUtils.showToast(view?.baseContext, msg)
                    view?.dismissLoading()
                }
            })
    }

    /**
     * Mirrors submitImageAfterPermission but for the SCALE right. scale is sent as a number, so
     * scale 2 gives "scale":2 in the body.
     */
    fun submitScale(imageurl: String, scale: Int) {
        // 先鉴权，再发请求
        AuthRightCache.instance.requestAuth(view, AIFunctionType.SCALE, object : AuthRightCache.Callback {
            override fun onResult(granted: Boolean) {
                if (!granted) return
                view?.showLoading("照片生成中,请耐心等待", false)
                val map = mutableMapOf<String, Any>()
                map["imageurl"] = imageurl
                map["scale"] = scale
                ApiClient.post(
                    view?.baseContext,
                    "17107",
                    Gson().toJson(map),
                    object : NetCallback<BaseNetBean<AIToolsResultBean>>() {
                        override fun onSuccess(data: BaseNetBean<AIToolsResultBean>?) {
                            view?.dismissLoading()
                            // Only code 0 spends the SCALE right. Error replies and transport
                            // failures leave it unspent.
                            if (data?.code == 0) {
                                // 生成成功后消耗鉴权
                                AuthRightCache.instance.consume(
                                    view?.baseContext,
                                    AIFunctionType.SCALE,
                                    null,
                                )
                                view?.showResult(data.data.ossurl)
                            } else {
                                ToastUtils.showToast(view?.baseContext, data?.msg)
                            }
                        }

                        override fun onFailure(code: String, msg: String) {
                            ToastUtils.showToast(view?.baseContext, msg)
                            view?.dismissLoading()
                        }
                    })
                // This call is outside the network callback, so it counts every granted scale
                // attempt whatever the server returns. It uses the same event name as the
                // image-filter path, so the two are not told apart in this count.
                GravityEngineHelper.trackAiFunctionCount("ai_function_use_count")
            }
        })
    }
}
