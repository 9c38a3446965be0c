/*
 * Calls three WeChat server endpoints from background threads and reports each result through a
 * callback. The other two methods need an access token, which getAccessToken supplies through
 * onSuccess; generateQrCode then decodes the binary reply into a Bitmap, and generateUrlLink reads
 * a link string from a JSON reply. Each method starts its own Thread and returns at once, so
 * callbacks arrive on that worker thread, not the main thread. Every exception, including a
 * missing JSON field, is reported with the same network_error string, and the shared cancelled
 * flag suppresses callbacks while true.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.velvabex.logoai.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public class WeChatApi {
    /**
     * Used only to look up the network_error string when a request fails.
     */
    Context context;
    /**
     * Read before every callback on the worker threads; while true, neither success nor failure is
     * reported. Only getAccessToken clears it, at the start of each call.
     */
    private Boolean cancelled = false;

    public WeChatApi(Context context) {
        this.context = context;
    }

    /**
     * Both methods have empty default bodies, so a caller may override just one; onBitmapLoaded
     * can receive null when the reply is not a decodable image.
     */
    public interface BitmapCallback {
        default void onBitmapLoaded(Bitmap bitmap){

        }
        default void onFailed(String msg){

        }
    }

    // 获取AccessToken
    public void getAccessToken(ResultCallback3 callback){
        // Cleared on the caller's thread before the worker starts, so this request's result is
        // reported unless the flag becomes true before the callback runs.
        cancelled = false;
        Thread getAccessToken = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The app id and secret travel in the query string; the request body stays
                    // empty.
                    String get_url = "https://api.weixin.qq.com/cgi-bin/token?grant_type=client_credential&" +
                            "appid=" + AppConfig2.getInstance().getWXGetUrlAppId() + "&secret=" + AppConfig2.getInstance().getWXGetUrlSecretId();

                    URL url = new URL(get_url);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(20000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.connect();

                    // Opening the output stream and flushing sends the request without writing any
                    // body bytes.
                    OutputStreamWriter reqOut = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
                    reqOut.flush();

                    // readBody also disconnects, so the connection is not used after this line.
                    String responseBody = readBody(connection);

                    JSONObject jsonObject = new JSONObject(responseBody);
                    // getString throws JSONException when the reply lacks access_token; the catch
                    // below then reports it as a network error.
                    String access_Token = jsonObject.getString("access_token");
                    if(!cancelled && callback != null){
                        callback.onSuccess(access_Token);
                    }
                }catch (Exception e){
                    if(!cancelled && callback != null){
                        // Runs on the worker thread; the message is the same for a bad URL, an I/O
                        // error or bad JSON.
                        callback.onFailed(context.getString(R.string.network_error));
                    }
                }
            }
        });
        getAccessToken.start();
    }

    // 生成小程序二维码
    public void generateQrCode(String accessToken, BitmapCallback callback){
        // Unlike getAccessToken, this does not reset cancelled, so it follows whatever value the
        // flag already holds.
        Thread generateQrCode = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String post_url = "https://api.weixin.qq.com/wxa/getwxacodeunlimit?access_token=" + accessToken;
                    URL url = new URL(post_url);
                    JSONObject jsonParam = new JSONObject();
                    jsonParam.put("page", "pages/home/home");
                    jsonParam.put("env_version", "release");
                    jsonParam.put("width", 280);
                    // userId is read on the worker thread while the body is built, not at the
                    // moment generateQrCode is called.
                    jsonParam.put("scene", UserManager.getInstance().userId);

                    String sendOut = jsonParam.toString();

                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(20000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.connect();

                    OutputStreamWriter reqOut = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
                    reqOut.write(sendOut);
                    reqOut.flush();

                    // The reply is read as raw image bytes rather than through readBody;
                    // try-with-resources closes the stream and finally drops the connection even
                    // if decoding throws.
                    try (InputStream inputStream = connection.getInputStream()) {
                        if(!cancelled && callback != null){
                            // decodeStream returns null for bytes it cannot decode, such as a text
                            // reply, and that null is passed on; when cancelled, the stream is
                            // closed unread.
                            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                            callback.onBitmapLoaded(bitmap);
                        }
                    } finally {
                        connection.disconnect();
                    }
                }catch (Exception e){
                    if(!cancelled && callback != null){
                        callback.onFailed(context.getString(R.string.network_error));
                    }
                }
            }
        });
        generateQrCode.start();
    }

    // 获取小程序URL Link
    public void generateUrlLink(String accessToken, ResultCallback3 callback){
        Thread generateUrlLink = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String request_url = "https://api.weixin.qq.com/wxa/generate_urllink?access_token=" + accessToken;
                    URL url = new URL(request_url);
                    JSONObject jsonParam = new JSONObject();
                    jsonParam.put("path", "pages/home/home");
                    // String concatenation turns a null userId into the text null, giving
                    // userid=null.
                    jsonParam.put("query", "userid=" + UserManager.getInstance().userId);
                    jsonParam.put("env_version", "release");
                    jsonParam.put("is_expire", true);
                    jsonParam.put("expire_type", 1);
                    jsonParam.put("expire_interval", 30);

                    String sendOut = jsonParam.toString();

                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(20000);
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.connect();

                    OutputStreamWriter reqOut = new OutputStreamWriter(connection.getOutputStream(), "UTF-8");
                    reqOut.write(sendOut);
                    reqOut.flush();

                    String responseBody = readBody(connection);

                    JSONObject jsonObject = new JSONObject(responseBody);
                    // getString throws JSONException if url_link is absent, which the catch turns
                    // into the network error message.
                    String urlLink = jsonObject.getString("url_link");
                    if(!cancelled && callback != null){
                        callback.onSuccess(urlLink);
                    }
                }catch (Exception e){
                    if(!cancelled && callback != null){
                        callback.onFailed(context.getString(R.string.network_error));
                    }
                }
            }
        });
        generateUrlLink.start();
    }

    /** The reply's lines joined; the stream is closed and the connection dropped in any case. */
    private static String readBody(HttpURLConnection connection) throws IOException {
        // Starts empty, so a reply with no lines yields an empty string, which JSONObject then
        // rejects with JSONException.
        String responseBody = "";
        try (InputStream inputStream = connection.getInputStream()) {
            // With no charset given, InputStreamReader uses the platform default, which on Android
            // is UTF-8.
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = reader.readLine()) != null) {
                // Line breaks are dropped, e.g. the lines {"a": and 1} join as {"a":1}; JSON
                // parsing does not need the separators.
                responseBody += line;
            }
        } finally {
            // Runs after the stream closes, including when reading throws, so callers must not
            // reuse the connection.
            connection.disconnect();
        }
        return responseBody;
    }
}
