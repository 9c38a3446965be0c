/*
 * Streams AI chat replies from the server as server-sent events. Each public request method
 * follows the same steps. It wraps the caller's params in a header built by buildParams and sets a
 * command name. It serializes the result with Gson and encrypts it with Base64DES, using the same
 * code that appears as the c= value in its URL. It then makes sure the shared HTTP client exists
 * and calls postStream. postStream's listener screens each JSON event for rejected-text replies,
 * records the rejected params in BanManager and forwards other events to the AiChatListener. The
 * single instance keeps one client and the latest stream, which cancelStream stops.
 */
package unnamed;

import androidx.annotation.NonNull;
import android.content.Context;

import com.google.gson.Gson;
import com.velvabex.logoai.BaseApplication;
import com.velvabex.logoai.network.bean.ChatInfo;
import com.velvabex.logoai.network.bean.IllegalBean;
import com.velvabex.logoai.network.bean.ParamsInfos;
import com.velvabex.logoai.utils.Base64DES;
import com.velvabex.logoai.utils.GsonUtils;
import com.velvabex.logoai.utils.StringUtil;
import com.velvabex.logoai.utils.Utils;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

/**
 * 请求chat
 *
 */
public class ChatClient implements ToastDelegate {

    /**
     * The request methods append their query-like suffix directly after this base, with no
     * separator added here.
     */
    public static final String apiBaseUrl = ServerConfig.writingUrl + "/chat/api/";
    /**
     * Volatile so the double-checked locking in getInstance never hands out a reference to a
     * half-built object.
     */
    private static volatile ChatClient instance;
    /**
     * Created lazily by ensureHttpClient and then reused by every request; cancelStream cancels
     * every call queued or running on it.
     */
    private OkHttpClient httpClient;
    /**
     * Only the most recently opened stream is kept; each new request overwrites it, so
     * cancelStream reaches just the latest one.
     */
    private EventSource eventSource;
    /**
     * The application context from BaseApplication; buildParams reads the device id from it when
     * no user is logged in.
     */
    Context context;

    private ChatClient() {
    }

    /**
     * Double-checked locking: the unsynchronized check keeps the common path lock-free, and the
     * second check inside the lock stops two threads from both constructing an instance.
     */
    public static ChatClient getInstance() {
        if (instance == null) {
            synchronized (ChatClient.class) {
                if (instance == null) {
                    instance = new ChatClient(BaseApplication.getInstance());
                }
            }
        }
        return instance;
    }

    private ChatClient(Context context) {
        this.context = context;

    }

    /**
     * Returns a fresh wrapper on every call, so concurrent requests never share header state; the
     * header fields live in the nested base object, and callers fill in cmd and param on the outer
     * one.
     */
    @NonNull
    private ParamsInfos buildParams() {
        final ParamsInfos base = new ParamsInfos();
        base.base = new ParamsInfos();
        base.base.sha1 = "YOUR_APP_SHA1";
        base.base.userid = UserManager.getInstance().userId;
        // A logged-in user is identified by the device id stored in UserManager; otherwise the id
        // is read from the device through Utils.
        String deviceId = UserManager.getInstance().isLogin() ? UserManager.getInstance().deviceId : Utils.getDeviceId(context);
        base.base.deviceid = deviceId;
        // The timestamp is taken per request in milliseconds and sent as a string.
        base.base.timestamp = System.currentTimeMillis() + "";
        base.base.sid = "";
        base.base.osid = "android";
        base.base.lg = "zh_hans";
        base.base.df = Utils.getAppChannel();
        base.base.version = Utils.getVersionName();
        base.base.ua = AppConfig.getInstance().getUa();
        base.base.ap = "wifi";
        base.base.apiVersion = "2";
        base.base.appId = "andlogoai";
        base.base.newFormat = true;
        return base;
    }

    /**
     * Must run before postStream, because postStream builds its event-source factory from
     * httpClient.
     */
    private void ensureHttpClient() {
        if (httpClient == null) {
            httpClient = ServerConfig.createLongTimeoutClient();
        }
    }

    /**
     * paramsInfos is the caller's payload, whose content is echoed back through onEvent; infos is
     * the full wrapped request, whose param is recorded in BanManager when the server rejects the
     * text; bodyJson is the already encrypted body.
     */
    private void postStream(final ParamsInfos paramsInfos, final AiChatListener callBackListener, String url, final ParamsInfos infos, String bodyJson) {
        // The encrypted string is sent as the body with an application/json media type.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), bodyJson);

        Request request = new Request.Builder()
                .url(url)
                .post(requestBody)

                .build();
        try {
            // If creating the stream throws, the exception is only printed and the listener never
            // receives a callback.
            eventSource = EventSources.createFactory(httpClient)
                    .newEventSource(request, new EventSourceListener() {
                        @Override
                        public void onOpen(final EventSource eventSource, final Response response) {
                            Logger3.log("onOpen");
                        }

                        @Override
                        public void onEvent(final EventSource eventSource, final String id, final String type, final String data) {
                            Logger3.log(data);
                            // Only events whose data starts with "{" are parsed and forwarded; any
                            // other event data is logged and dropped.
                            if (data.startsWith("{")) {
                                final ChatInfo chatInfo = GsonUtils.jsonToBean(data, ChatInfo.class);
                                if (chatInfo != null) {
                                    // Three reply shapes mean the text was rejected. Each one
                                    // reports code "400", stores the params JSON, cancels the
                                    // stream and returns, so the event is not forwarded. Here the
                                    // message field itself holds JSON with the flagged texts and a
                                    // result.
                                    if (chatInfo.message != null && chatInfo.message.contains("illegalTexts")) {
                                        // Storing the params JSON lets requestBdStream refuse an
                                        // identical retry without contacting the server.
                                        BanManager.getInstance().setSensitiveWord(GsonUtils.beanToJson(infos.param));

                                        IllegalBean illegal = GsonUtils.jsonToBean(chatInfo.message, IllegalBean.class);
                                        final List<String> list = illegal.getIllegalTexts();
                                        final String result = illegal.getResult();
                                        callBackListener.onError("400", list, result);
                                        eventSource.cancel();
                                        return;
                                    } else if (chatInfo.data != null && chatInfo.data.getIllegalTexts() != null && !chatInfo.data.getIllegalTexts().isEmpty()) {
                                        BanManager.getInstance().setSensitiveWord(GsonUtils.beanToJson(infos.param));
                                        callBackListener.onError("400", chatInfo.data.getIllegalTexts(), chatInfo.message);
                                        eventSource.cancel();
                                        return;
                                    } else if (chatInfo.code == 417 && !StringUtil.isEmpty(chatInfo.message) && chatInfo.message.contains("敏感词")
                                            && chatInfo.data != null) {
                                        // Third shape: code 417 with a message containing the
                                        // sensitive-word marker and a data object; data's output
                                        // content is passed as the result.
                                        BanManager.getInstance().setSensitiveWord(GsonUtils.beanToJson(infos.param));
                                        callBackListener.onError("400", chatInfo.data.getIllegalTexts(), chatInfo.data.outputContent);
                                        eventSource.cancel();
                                        return;
                                    }
                                }
                                // Every event that gets this far clears the stored text, so a
                                // later request with the same params is allowed again.
                                BanManager.getInstance().setSensitiveWord("");

                                // An event without an id is forwarded with id "0", so the listener
                                // always receives a non-empty id.
                                if (StringUtil.isEmpty(id)) {
                                    callBackListener.onEvent(eventSource, paramsInfos.content, "0", data);
                                } else {
                                    callBackListener.onEvent(eventSource, paramsInfos.content, id, data);
                                }
                            }
                        }

                        @Override
                        public void onClosed(final EventSource eventSource) {
                            Logger3.log("onClosed");
                            // Normal end of stream; onFinished is the listener's completion
                            // signal.
                            if (callBackListener != null) {
                                callBackListener.onFinished();
                            }
                        }

                        @Override
                        public void onFailure(final EventSource eventSource, final Throwable throwable, final Response response) {
                            Logger3.log("onFailure");
                            if (throwable != null) {
                                Logger3.log("onFailure  " + throwable.getMessage());
                            }
                            if (response != null) {
                                Logger3.log("onFailure  " + response.message());
                            }
                            // Any failure, whether or not a throwable or response is present, is
                            // reported to the listener as onCancel.
                            callBackListener.onCancel();

                        }
                    });
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * 发送魔法消息
     */
    public void requestMagicChat(final ParamsInfos paramsInfos, final AiChatListener callBackListener) {
        // The number after c= is also the Base64DES key two lines below; both must change
        // together.
        String url = apiBaseUrl + "c=1038&v=4&a=andlogoai";
        Logger3.log(url);

        ParamsInfos infos = buildParams();
        infos.cmd = "magicChatStream";
        infos.param = paramsInfos;
        String json1 = new Gson().toJson(infos);
        String json = Base64DES.encrypt2(json1, "1038");
        Logger3.log(json1);
        Logger3.log(json);
        // The client has to exist before postStream builds the event-source factory from it.
        ensureHttpClient();
        postStream(paramsInfos, callBackListener, url, infos, json);
    }

    /**
     * 发送pseudoBd请求
     */
    public void requestPseudoBd(final ParamsInfos paramsInfos, final AiChatListener callBackListener) {
        // This endpoint's c= value, 1020, is also the encryption key used below.
        String url = apiBaseUrl + "c=1020&v=4&a=andlogoai";
        Logger3.log(url);

        ParamsInfos infos = buildParams();
        infos.cmd = "pseudoBd";
        infos.param = paramsInfos;
        String json1 = new Gson().toJson(infos);
        String json = Base64DES.encrypt2(json1, "1020");
        Logger3.log(json1);
        Logger3.log(json);
        ensureHttpClient();
        postStream(paramsInfos, callBackListener, url, infos, json);
    }

    /**
     * 发送图片识别信息
     */
    public void requestImgComprehend(final ParamsInfos paramsInfos, final AiChatListener callBackListener) {
        // This endpoint's c= value, 1105, is also the encryption key used below.
        String url = apiBaseUrl + "c=1105&v=4&a=andlogoai";
        Logger3.log(url);

        ParamsInfos infos = buildParams();
        infos.cmd = "imgComprehend";
        infos.param = paramsInfos;
        String json1 = new Gson().toJson(infos);
        String json = Base64DES.encrypt2(json1, "1105");
        Logger3.log(json1);
        Logger3.log(json);
        ensureHttpClient();
        postStream(paramsInfos, callBackListener, url, infos, json);
    }
    /**
     * Stops the latest stream and then cancels every other call still on the shared client; either
     * step is skipped if that object was never created.
     */
    public void cancelStream() {
        if (eventSource != null) {
            eventSource.cancel();
        }
        if (httpClient != null) {
            httpClient.dispatcher().cancelAll();
        }
    }

    /**
     * 发送pseudoMaxBd请求
     */
    public void requestPseudoMaxBd(final ParamsInfos paramsInfos, final AiChatListener callBackListener) {
        // This endpoint's c= value, 1019, is also the encryption key used below.
        String url = apiBaseUrl + "c=1019&v=4&a=andlogoai";
        Logger3.log(url);

        ParamsInfos infos = buildParams();
        infos.cmd = "pseudoMaxBd";
        infos.param = paramsInfos;
        String json1 = new Gson().toJson(infos);
        String json = Base64DES.encrypt2(json1, "1019");
        Logger3.log(json1);
        Logger3.log(json);
        ensureHttpClient();
        postStream(paramsInfos, callBackListener, url, infos, json);
    }

    /**
     * 发送聊天
     */
    public void requestBdStream(final ParamsInfos paramsInfos, final AiChatListener callBackListener) {
        // This endpoint's c= value, 1012, is also the encryption key used below.
        String url = apiBaseUrl + "c=1012&v=4&a=andlogoai";
        Logger3.log(url);

        ParamsInfos infos = buildParams();
        infos.cmd = "bdStream";
        infos.param = paramsInfos;
        String json1 = new Gson().toJson(infos);
        String json = Base64DES.encrypt2(json1, "1012");
        Logger3.log(json1);
        Logger3.log(json);
        // Only this method checks BanManager. If these params serialize to exactly the JSON stored
        // by the last rejection, it shows a toast, calls onCancel and sends nothing. For example,
        // after a rejection of content "x", resending "x" is blocked until some accepted event
        // clears the stored text.
        if (BanManager.getInstance().hasSensitiveWord() && GsonUtils.beanToJson(infos.param).equals(BanManager.getInstance().getSensitiveWord())) {
            ChatClient.this.showText("请调整文案后重试");
            callBackListener.onCancel();
            return;
        }
        ensureHttpClient();
        postStream(paramsInfos, callBackListener, url, infos, json);
    }

}
