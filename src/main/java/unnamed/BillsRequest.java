/*
 * Posts the bills request through ApiClient and turns the JSON reply into a list of NewBills for
 * the Callback. Server errors, malformed replies and transport failures are all reported as text
 * through onError.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velvabex.logoai.R;
import com.velvabex.logoai.network.bean.NewBills;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads the user's paid orders (10403 GetBills); data.history is the list, newest first as the
 * backend sends it.
 */
public class BillsRequest {

    public interface Callback {
        void onError(String error);

        void onSuccess(List<NewBills> bills);
    }

    private final Context context;

    public BillsRequest(Context context) {
        this.context = context;
    }

    public void load(final Callback callback) {
        ApiClient.post(context, "10403", "/biz/base/", "{}", new ResultCallback3() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject object = new JSONObject(result);
                    // A missing code counts as -1, so only an explicit 0 is success; otherwise the
                    // server's msg goes to onError.
                    if (object.optInt("code", -1) != 0) {
                        callback.onError(object.optString("msg"));
                        return;
                    }
                    JSONObject data = object.optJSONObject("data");
                    // A missing data object or history array yields an empty list rather than
                    // null.
                    JSONArray history = data == null ? null : data.optJSONArray("history");
                    List<NewBills> bills = history == null ? new ArrayList<NewBills>()
                            : new Gson().<List<NewBills>>fromJson(history.toString(), new TypeToken<List<NewBills>>() {
                            }.getType());
                    callback.onSuccess(bills);
                } catch (JSONException | RuntimeException e) {
                    callback.onError(context.getString(R.string.network_error));
                }
            }

            @Override
            public void onFailed(String error) {
                // Transport failures pass the client's error text through unchanged.
                callback.onError(error);
            }
        });
    }
}
