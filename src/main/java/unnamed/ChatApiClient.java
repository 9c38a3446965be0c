/*
 * Streams chat replies from a remote endpoint to an AiChatListener over server-sent events. Each
 * of the three stream methods builds a ParamsInfos envelope and serializes it with Gson. The
 * envelope holds a command name, a base block of user, device and app identifiers, and a param
 * block. The JSON is encrypted with Base64DES using the same code as the URL's c= value, then
 * posted through one lazily built OkHttpClient. Event data starting with "{" goes to
 * listener.onEvent, a normal close to onFinished and a failure to onCancel, and the latest
 * EventSource is kept so cancel() can stop it.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.velvabex.logoai.BaseApplication;
import com.velvabex.logoai.network.bean.ChatInfo;
import com.velvabex.logoai.network.bean.IllegalBean;
import com.velvabex.logoai.network.bean.ParamsInfos;
import com.velvabex.logoai.utils.Base64DES;
import com.velvabex.logoai.utils.GsonUtils;
import com.velvabex.logoai.utils.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.sse.EventSource;
import okhttp3.sse.EventSourceListener;
import okhttp3.sse.EventSources;

/**
 * 统一的流式对话客户端
 * 支持普通聊天|新版聊天|灵感模式的流式回调接口
 */
public class ChatApiClient {

    /**
     * Read only when UserManager has no stored device id, as the argument to Utils.getDeviceId;
     * getInstance fills it with the BaseApplication instance.
     */
    Context context;
    private OkHttpClient httpClient;
    /**
     * Holds the most recently opened stream; every stream method replaces it, so cancel() calls
     * cancel directly on the latest one only.
     */
    private EventSource eventSource;

    private static volatile ChatApiClient instance;

    /**
     * Double-checked locking: the unlocked null check skips synchronization once the instance
     * exists, and the volatile field makes the fully built client visible to other threads.
     */
    public static ChatApiClient getInstance() {
        if (instance == null) {
            synchronized (ChatApiClient.class) {
                if (instance == null) {
                    instance = new ChatApiClient(BaseApplication.getInstance());
                }
            }
        }
        return instance;
    }

    private ChatApiClient(Context context) {
        this.context = context;
    }

    private ChatApiClient() {

    }

    /**
     * Builds the shared OkHttpClient on first use and reuses it for every later stream; the
     * 180-second read timeout is the longest silence allowed between streamed bytes before
     * onFailure fires.
     */
    private void ensureClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient.Builder()
                    .connectTimeout(180, TimeUnit.SECONDS)
                    .readTimeout(180, TimeUnit.SECONDS)
                    .writeTimeout(180, TimeUnit.SECONDS)
                    .connectionPool(new ConnectionPool(20, 5, TimeUnit.MINUTES))
                    .build();
        }
    }

    /**
     * 标准流式对话接口
     * @param content 用户输入内容
     * @param listener 流式事件回调
     */
    public void streamChat(final String content, final AiChatListener listener) {

        // The c= code here is repeated as the second argument to Base64DES.encrypt2 below.
        String postUrl = ServerConfig.writingUrl +"/chat/api/c=1012&v=4&a=andlogoai";
        Logger3.log(postUrl);

        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.cmd = "bdStream";
        paramsInfos.base = new ParamsInfos();

        paramsInfos.base.sha1 = "YOUR_APP_SHA1";

        paramsInfos.base.userid = UserManager.getInstance().userId;
        paramsInfos.base.timestamp = System.currentTimeMillis() + "";


        // Prefers the device id already stored in UserManager and derives one from context only
        // when none is stored.
        String deviceId = UserManager.getInstance().hasDeviceId() ? UserManager.getInstance().deviceId : Utils.getDeviceId(context);
        paramsInfos.base.deviceid = deviceId;
        paramsInfos.base.sid = "";
        paramsInfos.base.osid = "android";
        paramsInfos.base.lg = "zh_hans";
        paramsInfos.base.df = Utils.getAppChannel();
        paramsInfos.base.version = Utils.getVersionName();
        paramsInfos.base.ua = AppConfig.getInstance().getUa();
        paramsInfos.base.ap = "wifi";
        paramsInfos.base.apiVersion = "2";
        paramsInfos.base.appId = "andlogoai";


        paramsInfos.param = new ParamsInfos();
        paramsInfos.param.content = content;

        // Gson skips null fields by default, so any ParamsInfos field left unset is absent from
        // the JSON rather than sent as null.
        String json = new Gson().toJson(paramsInfos);
        // The encrypted text, not the plain JSON, becomes the request body.
        String cryJson = Base64DES.encrypt2(json, "1012");

        Logger3.log(json);
        Logger3.log(cryJson);

        ensureClient();

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), cryJson);
        Request request = new Request.Builder()
                .url(postUrl)
                .post(body)
                .build();
        try {
            // The factory sends the request asynchronously and parses the reply as server-sent
            // events, so this call returns at once and the callbacks run on an OkHttp worker
            // thread.
            eventSource = EventSources.createFactory(httpClient).newEventSource(request, new EventSourceListener() {
                @Override
                public void onOpen(EventSource eventSource, Response response) {
                    Logger3.log("onOpen");
                }

                @Override
                public void onEvent(EventSource eventSource, String id, String type, String data) {
                    Logger3.log(data);
                    // Only payloads beginning with "{" are forwarded; anything else is logged and
                    // dropped. The listener gets the original prompt alongside the event id and
                    // raw JSON.
                    if (data.startsWith("{")) {
                        listener.onEvent(eventSource, content, id, data);
                    }
                }

                @Override
                public void onClosed(EventSource eventSource) {
                    Logger3.log("onClosed");
                    if (listener != null) listener.onFinished();
                }

                @Override
                public void onFailure(EventSource eventSource, Throwable t, Response response) {
                    Logger3.log("onFailure");
                    // onFailure covers both a thrown error and an unusable HTTP response; either
                    // may be null, so each is logged only when present before the listener hears
                    // onCancel.
                    if (t != null) {
                        Logger3.log("onFailure  " + t.getMessage());
                    }
                    if (response != null) {
                        Logger3.log("onFailure  " + response.message());
                    }

                    listener.onCancel();
                }


            });
        } catch (Exception e) {
            // Only errors raised while creating the stream are caught here; network and server
            // errors arrive later through onFailure.
            e.printStackTrace();
        }
    }

    /**
     * 新版流式对话接口
     * @param content 用户输入内容
     * @param listener 流式事件回调
     */
    public void streamChatNew(final String content, final String system, final AiChatListener listener) {

        // Same flow as streamChat except for the bdStreamNew command, the 1013 code and the extra
        // fields in param.
        String postUrl = ServerConfig.writingUrl + "/chat/api/c=1013&v=4&a=andlogoai";
        Logger3.log(postUrl);

        ParamsInfos paramsInfos = new ParamsInfos();
        paramsInfos.cmd = "bdStreamNew";
        paramsInfos.base = new ParamsInfos();

        paramsInfos.base.sha1 = "YOUR_APP_SHA1";

        paramsInfos.base.userid = UserManager.getInstance().userId;
        paramsInfos.base.timestamp = System.currentTimeMillis() + "";


        String deviceId = UserManager.getInstance().hasDeviceId() ? UserManager.getInstance().deviceId : Utils.getDeviceId(context);
        paramsInfos.base.deviceid = deviceId;
        paramsInfos.base.sid = "";
        paramsInfos.base.osid = "android";
        paramsInfos.base.lg = "zh_hans";
        paramsInfos.base.df = Utils.getAppChannel();
        paramsInfos.base.version = Utils.getVersionName();
        paramsInfos.base.ua = AppConfig.getInstance().getUa();
        paramsInfos.base.ap = "wifi";
        paramsInfos.base.apiVersion = "2";
        paramsInfos.base.appId = "andlogoai";

        paramsInfos.param = new ParamsInfos();
        paramsInfos.param.content = content;
        paramsInfos.param.system = system;
        // system and a true isNewFormat flag are sent next to content; streamChat sets neither, so
        // Gson omits them there.
        paramsInfos.param.isNewFormat = true;

        String json = new Gson().toJson(paramsInfos);
        String cryJson = Base64DES.encrypt2(json, "1013");

        Logger3.log(json);
        Logger3.log(cryJson);

        ensureClient();

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), cryJson);
        Request request = new Request.Builder()
                .url(postUrl)
                .post(body)
                .build();

        try {
            eventSource = EventSources.createFactory(httpClient).newEventSource(request, new EventSourceListener() {
                @Override
                public void onOpen(EventSource eventSource, Response response) {
                    Logger3.log("onOpen");
                }

                @Override
                public void onEvent(EventSource eventSource, String id, String type, String data) {
                    Logger3.log(data);
                    if (data.startsWith("{")) {
                        listener.onEvent(eventSource, content, id, data);
                    }
                }

                @Override
                public void onClosed(EventSource eventSource) {
                    Logger3.log("onClosed");
                    if (listener != null) listener.onFinished();
                }

                @Override
                public void onFailure(EventSource eventSource, Throwable t, Response response) {
                    Logger3.log("onFailure");
                    if (t != null) {
                        Logger3.log("onFailure  " + t.getMessage());
                    }
                    if (response != null) {
                        Logger3.log("onFailure  " + response.message());
                    }

                    listener.onCancel();
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 灵感的流式对话接口
     * 默认单个字符拆分太频繁，为优化体验，累积超过15个字符后再一次回调给前端
     * @param paramsInfos 灵感模式下参数
     * @param listener 流式事件回调
     */
    public void streamMagicChat(final ParamsInfos paramsInfos, final AiChatListener listener) {
        // Unlike the other two methods, param comes whole from the caller, and the reply is
        // screened for rejected text and batched before reaching the listener; URL and encryption
        // both use code 1038.
        String postUrl = ServerConfig.writingUrl +"/chat/api/c=1038&v=4&a=andlogoai";
        Logger3.log(postUrl);

        ParamsInfos infos = new ParamsInfos();
        infos.cmd = "magicChatStream";
        infos.base = new ParamsInfos();

        infos.base.sha1 = "YOUR_APP_SHA1";

        infos.base.userid = UserManager.getInstance().userId;
        infos.base.timestamp = System.currentTimeMillis() + "";

        String deviceId = UserManager.getInstance().hasDeviceId() ? UserManager.getInstance().deviceId : Utils.getDeviceId(context);
        infos.base.deviceid = deviceId;
        infos.base.sid = "";
        infos.base.osid = "android";
        infos.base.lg = "zh_hans";
        infos.base.df = Utils.getAppChannel();
        infos.base.version = Utils.getVersionName();
        infos.base.ua = AppConfig.getInstance().getUa();
        infos.base.ap = "wifi";
        infos.base.apiVersion = "2";
        infos.base.appId = "andlogoai";


        // The caller's object is sent unchanged as param, and its content field is what
        // listener.onEvent receives back as the prompt.
        infos.param = paramsInfos;

        String json = new Gson().toJson(infos);
        String cryJson = Base64DES.encrypt2(json, "1038");

        Logger3.log(json);
        Logger3.log(cryJson);

        ensureClient();
        // sb collects the data text of chunks not yet passed on and is shared by onEvent, onClosed
        // and onFailure.
        final StringBuilder sb = new StringBuilder();//返回的data
        // The one-element array lets the anonymous listener swap in the latest parsed event map
        // while the local reference stays final; flushes reuse that map's other fields.
        final HashMap[] hashMap = new HashMap[1]; //最近一次解析的事件

        RequestBody body = RequestBody.create(MediaType.parse("application/json"), cryJson);
        Request request = new Request.Builder()
                .url(postUrl)
                .post(body)
                .build();


        try {
            eventSource = EventSources.createFactory(httpClient).newEventSource(request, new EventSourceListener() {
                @Override
                public void onOpen(EventSource eventSource, Response response) {
                    Logger3.log("onOpen");
                }

                @Override
                public void onEvent(EventSource eventSource, String id, String type, String data) {
                    Logger3.logData(data);

                    if (data.startsWith("{")) {
                        // Two rejection shapes are checked: a message containing illegalTexts,
                        // which is itself JSON parsed into IllegalBean, or a data block with a
                        // non-empty illegal-text list. Either one stores the whole request JSON in
                        // BanManager, reports onError with "400" and cancels the stream without
                        // forwarding the chunk.
                        ChatInfo magicStreamInfo = GsonUtils.jsonToBean(data, ChatInfo.class);
                        if (magicStreamInfo != null && magicStreamInfo.message != null && magicStreamInfo.message.contains("illegalTexts")) {
                            //返回的是不合法的词
                            BanManager.getInstance().setSensitiveWord(GsonUtils.beanToJson(infos));
                            List<String> list = GsonUtils.jsonToBean(magicStreamInfo.message, IllegalBean.class).getIllegalTexts();
                            // The third argument is the first entry of data.results when one
                            // exists, else null; the second branch passes the message there
                            // instead.
                            listener.onError("400", list, (magicStreamInfo.data != null && magicStreamInfo.data.results != null && !magicStreamInfo.data.results.isEmpty()) ? magicStreamInfo.data.results.get(0) : null);
                            eventSource.cancel();
                            return;
                        } else if (magicStreamInfo != null && magicStreamInfo.data != null && magicStreamInfo.data.getIllegalTexts() != null && !magicStreamInfo.data.getIllegalTexts().isEmpty()) {
                            //返回二次确认
                            BanManager.getInstance().setSensitiveWord(GsonUtils.beanToJson(infos));
                            listener.onError("400", magicStreamInfo.data.getIllegalTexts(), magicStreamInfo.message);
                            eventSource.cancel();
                            return;
                        }

                        //优化逻辑，默认一个字段一个字段太耗资源，修改一次回来15字符
                        BanManager.getInstance().setSensitiveWord("");
                        // An accepted chunk first clears any stored sensitive word, then is parsed
                        // again into a raw HashMap so every field survives and only data is
                        // replaced by the batched text.
                        hashMap[0] = GsonUtils.jsonToBean(data, HashMap.class);
                        // A chunk without a data key appends the text "null", since
                        // StringBuilder.append prints a null object that way.
                        sb.append(hashMap[0].get("data"));
                        // Flushes once more than 15 characters have built up: chunks "Hello" (5),
                        // " there" (11) and " friend" (18) yield one event with data "Hello there
                        // friend", carrying the third chunk's id and fields, then sb is emptied.
                        if (sb.length() > 15) {
                            hashMap[0].put("data", sb.toString());
                            listener.onEvent(eventSource, paramsInfos.content, id, GsonUtils.beanToJson(hashMap[0]));
                            sb.setLength(0);
                        }
                    }
                }

                @Override
                public void onClosed(EventSource eventSource) {
                    Logger3.log("onClosed");
                    if (listener != null) {
                        // Text under the threshold is flushed with an empty id before onFinished,
                        // reusing the fields of the last parsed event.
                        if (sb.length() > 0) {
                            hashMap[0].put("data",sb.toString());
                            listener.onEvent(eventSource, paramsInfos.content, "", GsonUtils.beanToJson(hashMap[0]));
                            sb.setLength(0);
                        }
                        listener.onFinished();
                    }
                }

                @Override
                public void onFailure(EventSource eventSource, Throwable t, Response response) {
                    Logger3.log("onFailure");
                    if (t != null) {
                        Logger3.log("onFailure  " + t.getMessage());
                    }
                    if (response != null) {
                        Logger3.log("onFailure  " + response.message());
                    }
                    if (listener != null) {
                        // The same leftover flush runs on failure, so partly received text still
                        // reaches the listener before onCancel.
                        if (sb.length() > 0) {
                            hashMap[0].put("data",sb.toString());
                            listener.onEvent(eventSource, paramsInfos.content, "", GsonUtils.beanToJson(hashMap[0]));
                            sb.setLength(0);
                        }
                        listener.onCancel();
                    }
                }
            });

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 取消当前所有请求
     */
    public void cancel() {
        // Cancels the latest stream, then every queued or running call on the shared client, which
        // also ends any earlier stream still open.
        if (eventSource != null) {
            eventSource.cancel();
        }
        if (httpClient != null) httpClient.dispatcher().cancelAll();
    }
}
