package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.velvabex.logoai.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends one backend command. Every entry point does the same: it POSTs
 * {"cmd": command name, "param": the caller's JSON} to
 * {@code <base URL><path>?t=<unix seconds>&c=<cmd>} on the ServerConfig default client, whose
 * RequestInterceptor adds the common parameters and whose EncryptInterceptor encrypts the body
 * and decrypts the reply for the host. The c parameter stays last, since EncryptInterceptor reads
 * the command from the text after "c=".
 *
 * <p>The base URL follows the command: four-digit codes go to commonUrl, 17124 to
 * removeWatermarkUrl, other 17xxx and 11xxx codes to aiToolUrl, the rest (10xxx, 80xxx) to
 * bizUrl. An empty path means the host root.
 *
 * <p>Callbacks run on the main thread. A ResultCallback3 gets the decrypted body as text; a
 * TypeReference gets it parsed into its type. Transport failures give code "-1" and the
 * network_error text, HTTP errors the status code and message, a body whose "code" is a CT-
 * error code that code and its ServerConfig text.
 */
public class ApiClient {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final Gson gson = new Gson();
    private static OkHttpClient client;
    private static Handler mainHandler;

    public static void request(Context context, String cmd, String json, ResultCallback3 callback) {
        execute(context, cmd, "", json, textDelivery(callback));
    }

    public static void request(Context context, String cmd, String path, String json, ResultCallback3 callback) {
        execute(context, cmd, path, json, textDelivery(callback));
    }

    public static <T> void request(Context context, String cmd, String path, String json, TypeReference<T> callback) {
        execute(context, cmd, path, json, typedDelivery(callback));
    }

    public static void post(Context context, String cmd, String json, ResultCallback3 callback) {
        execute(context, cmd, "", json, textDelivery(callback));
    }

    public static <T> void post(Context context, String cmd, String json, TypeReference<T> callback) {
        execute(context, cmd, "", json, typedDelivery(callback));
    }

    public static void post(Context context, String cmd, String path, String json, ResultCallback3 callback) {
        execute(context, cmd, path, json, textDelivery(callback));
    }

    public static <T> void post(Context context, String cmd, String path, String json, TypeReference<T> callback) {
        execute(context, cmd, path, json, typedDelivery(callback));
    }

    public static <T> void postWithPath(Context context, String cmd, String path, String json, TypeReference<T> callback) {
        execute(context, cmd, path, json, typedDelivery(callback));
    }

    public static void postRequest(Context context, String cmd, String json, ResultCallback3 callback) {
        execute(context, cmd, "", json, textDelivery(callback));
    }

    public static void requestDefault(Context context, String cmd, String json, ResultCallback3 callback) {
        execute(context, cmd, "", json, textDelivery(callback));
    }

    public static void sendRequest(Context context, String cmd, String json, ResultCallback3 callback) {
        execute(context, cmd, "", json, textDelivery(callback));
    }

    public static <T> void send(Context context, String cmd, String path, String json, TypeReference<T> callback) {
        execute(context, cmd, path, json, typedDelivery(callback));
    }

    /** The image-to-dance template list (11004) from the AI tool host. */
    public static <T> void getDanceTemplates(Context context, String cmd, String json, TypeReference<T> callback) {
        execute(context, cmd, "", json, typedDelivery(callback));
    }

    /** Turns a response body or a failure into the callback call to run on the main thread. */
    private interface Delivery {
        Runnable success(String body);

        Runnable failure(String code, String msg);
    }

    private static Delivery textDelivery(final ResultCallback3 callback) {
        return new Delivery() {
            @Override
            public Runnable success(String body) {
                return () -> callback.onSuccess(body);
            }

            @Override
            public Runnable failure(String code, String msg) {
                return () -> callback.onFailed(msg);
            }
        };
    }

    private static <T> Delivery typedDelivery(final TypeReference<T> callback) {
        return new Delivery() {
            @Override
            public Runnable success(String body) {
                final T data;
                try {
                    data = gson.fromJson(body, callback.getType());
                } catch (RuntimeException e) {
                    return failure("-1", e.getMessage());
                }
                return () -> callback.onSuccess(data);
            }

            @Override
            public Runnable failure(String code, String msg) {
                return () -> callback.onFailure(code, msg);
            }
        };
    }

    private static synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = ServerConfig.createDefaultClient();
        }
        return client;
    }

    static String baseUrl(String cmd) {
        if ("17124".equals(cmd)) {
            return ServerConfig.removeWatermarkUrl;
        }
        if (cmd.length() == 4) {
            return ServerConfig.commonUrl;
        }
        if (cmd.startsWith("17") || cmd.startsWith("11")) {
            return ServerConfig.aiToolUrl;
        }
        return ServerConfig.bizUrl;
    }

    static String buildUrl(String cmd, String path) {
        ConfigProvider.applyServerUrls();
        String base = baseUrl(cmd);
        if (path == null) {
            path = "";
        }
        if (base.endsWith("/") && path.startsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + path + "?t=" + (System.currentTimeMillis() / 1000) + "&c=" + cmd;
    }

    static String buildBody(String cmd, String json) {
        JsonObject body = new JsonObject();
        String name = ServerConfig.getCommandName(cmd);
        body.addProperty("cmd", name != null ? name : cmd);
        body.add("param", json == null || json.isEmpty() ? new JsonObject() : JsonParser.parseString(json));
        return body.toString();
    }

    private static void execute(final Context context, String cmd, String path, String json, final Delivery delivery) {
        Request request = new Request.Builder()
                .url(buildUrl(cmd, path))
                .post(RequestBody.create(JSON, buildBody(cmd, json)))
                .build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                String msg = context != null ? context.getString(R.string.network_error) : e.getMessage();
                mainHandler().post(delivery.failure("-1", msg));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Runnable result;
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful()) {
                        result = delivery.failure(String.valueOf(response.code()), response.message());
                    } else {
                        String text = body != null ? body.string() : "";
                        String errCode = errorCode(text);
                        if (errCode != null) {
                            String msg = ServerConfig.getErrorMessage(errCode);
                            result = delivery.failure(errCode, msg != null ? msg : errCode);
                        } else {
                            result = delivery.success(text);
                        }
                    }
                } catch (IOException e) {
                    String msg = context != null ? context.getString(R.string.network_error) : e.getMessage();
                    result = delivery.failure("-1", msg);
                }
                mainHandler().post(result);
            }
        });
    }

    /** The "code" of a body like {"code":"CT-200103",...}, or null for any other body. */
    private static String errorCode(String text) {
        try {
            JsonElement element = JsonParser.parseString(text);
            if (element.isJsonObject()) {
                JsonElement code = element.getAsJsonObject().get("code");
                if (code != null && code.isJsonPrimitive() && code.getAsString().startsWith("CT-")) {
                    return code.getAsString();
                }
            }
        } catch (RuntimeException e) {
            // Not JSON: handed on as it is.
        }
        return null;
    }
}
