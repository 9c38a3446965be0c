/*
 * Sends a local file as the raw body of an HTTP PUT to a path built from a folder, an optional
 * subfolder and a file name under the configured business URL, and reports the outcome to an
 * UploadListener. uploadFile builds the key, URL, content type and a ProgressBody, then enqueues
 * the call on one lazily created client shared by all uploads. OkHttp's callbacks turn each
 * outcome into a success flag, message and stored URL, and send it through complete to the main
 * thread. ProgressBody reports progress directly on the thread that writes the body, not through
 * the main handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.velvabex.logoai.R;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;

/**
 * Uploads files to the backend's own storage: the file is sent with
 * {@code PUT <bizUrl>/upload/<dir>/<uuid>/<name>} as the raw body, and the reply
 * {"url": "..."} names the stored file. Requests go through the long-timeout client, without
 * encryption.
 */
public class OssUploader2 {
    private static volatile OssUploader2 instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Created on first use by client() and reused afterwards.
     */
    private OkHttpClient client;

    private OssUploader2(Context context) {
        this.context = context;
    }

    /** The first caller's context is kept. */
    public static OssUploader2 getInstance(Context context) {
        if (instance == null) {
            synchronized (OssUploader2.class) {
                if (instance == null) {
                    instance = new OssUploader2(context);
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized so that uploads starting at the same moment share one client instead of each
     * building its own.
     */
    private synchronized OkHttpClient client() {
        if (client == null) {
            client = ServerConfig.createLongTimeoutClient();
        }
        return client;
    }

    /**
     * @param filePath   local file
     * @param dir        storage folder, e.g. "identification" or "feedback"
     * @param uuid       folder below dir; empty for none
     * @param type       file type, e.g. "png" or "mp3", used for the content type
     * @param objectName stored file name; null or empty for the local file's name
     */
    public void uploadFile(String filePath, String dir, String uuid, String type, String objectName,
                           final UploadListener listener) {
        final File file = new File(filePath);
        String name = objectName == null || objectName.isEmpty() ? file.getName() : objectName;
        // For example, dir "feedback", uuid "u1" and file "/x/a.png" give "feedback/u1/a.png";
        // with an empty uuid the key is "feedback/a.png".
        String key = dir + "/" + (uuid == null || uuid.isEmpty() ? "" : uuid + "/") + name;

        // Runs before bizUrl is read, so any URL it applies is the one used below.
        ConfigProvider.applyServerUrls();
        // addPathSegments splits the key on "/" and encodes each segment; HttpUrl.get throws
        // IllegalArgumentException if bizUrl is not an http or https URL.
        HttpUrl url = HttpUrl.get(ServerConfig.bizUrl).newBuilder()
                .addPathSegment("upload")
                .addPathSegments(key)
                .build();
        // The type takes precedence: "png" is looked up as "file.png". When no type is given, the
        // stored name is used; if nothing is recognised, the body is sent as
        // application/octet-stream.
        String contentType = URLConnection.guessContentTypeFromName(
                type == null || type.isEmpty() ? name : "file." + type);
        RequestBody body = new ProgressBody(file,
                MediaType.parse(contentType != null ? contentType : "application/octet-stream"), listener);

        Request request = new Request.Builder().url(url).put(body).build();
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Transport failures carry no URL and use the localized network error text.
                complete(listener, false, context.getString(R.string.network_error), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Try-with-resources closes the response body on every path, including early
                // returns and exceptions.
                try (ResponseBody responseBody = response.body()) {
                    if (!response.isSuccessful() || responseBody == null) {
                        // A non-2xx reply is reported as code and message, e.g. "404 Not Found".
                        complete(listener, false, response.code() + " " + response.message(), null);
                        return;
                    }
                    // optString yields an empty string when "url" is absent, so a reply without it
                    // falls through to the failure branch below.
                    String stored = new JSONObject(responseBody.string()).optString("url");
                    if (stored.isEmpty()) {
                        complete(listener, false, "no url in upload reply", null);
                    } else {
                        complete(listener, true, "", stored);
                    }
                } catch (org.json.JSONException e) {
                    complete(listener, false, e.getMessage(), null);
                } catch (IOException e) {
                    complete(listener, false, context.getString(R.string.network_error), null);
                }
            }
        });
    }

    private void complete(final UploadListener listener, final boolean isSuccess, final String info, final String url) {
        // Every outcome reaches the listener on the main thread; listener must be non-null.
        mainHandler.post(() -> listener.onComplete(isSuccess, info, url));
    }

    /** The file as request body, reporting the share sent after each chunk. */
    private static class ProgressBody extends RequestBody {
        private final File file;
        private final MediaType contentType;
        private final UploadListener listener;

        ProgressBody(File file, MediaType contentType, UploadListener listener) {
            this.file = file;
            this.contentType = contentType;
            this.listener = listener;
        }

        @Override
        public MediaType contentType() {
            return contentType;
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // Example: a 20000-byte file is read as 8192, 8192 and 3616 bytes, reporting 40.96,
            // 81.92 and 100 percent.
            long total = file.length();
            long sent = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = new FileInputStream(file)) {
                int n;
                while ((n = in.read(buffer)) != -1) {
                    sink.write(buffer, 0, n);
                    sent += n;
                    // The total > 0 guard avoids dividing by zero; an empty file never enters the
                    // loop, so it reports no progress at all.
                    listener.onProgress(total > 0 ? sent * 100f / total : 100f);
                }
            }
        }
    }
}
