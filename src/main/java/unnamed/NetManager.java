package unnamed;

import android.content.Context;

/**
 * Request entry used by the video task lists; it sends through ApiClient.
 */
public class NetManager {

    public static <T> void request(Context context, String cmd, String path, String json, TypeReference<T> callback) {
        ApiClient.request(context, cmd, path, json, callback);
    }
}
