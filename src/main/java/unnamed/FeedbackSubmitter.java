package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.velvabex.logoai.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sends a complaint, feedback or satisfaction rating (10501 SendAdvice). The callback hears the
 * reply's data on success, or the server's message when it refused the advice.
 */
public class FeedbackSubmitter {

    private final Context context;

    public FeedbackSubmitter(Context context) {
        this.context = context;
    }

    /**
     * @param title    kind of advice, e.g. "意见反馈" or "满意度测评"
     * @param type     category the user picked
     * @param content  the text
     * @param contact  phone or other contact the user left, may be empty
     * @param imageUrl uploaded screenshots, one URL per line, may be empty
     */
    public void submitFeedback(String title, String type, String content, String contact, String imageUrl,
                               final RequestCallback callback) {
        Map<String, String> params = new HashMap<>();
        params.put("title", title);
        params.put("type", type);
        params.put("content", content);
        params.put("contact", contact);
        params.put("imgurl", imageUrl);
        ApiClient.post(context, "10501", "", new Gson().toJson(params), new ResultCallback3() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.optInt("code", -1) == 0) {
                        callback.onSuccess(object.optString("data"));
                    } else {
                        callback.onFailed(object.optString("msg"));
                    }
                } catch (JSONException e) {
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }

            @Override
            public void onFailed(String error) {
                callback.onFailed(error);
            }
        });
    }
}
