/*
 * Coordinates background updates of the current user's data: uploading the locally held profile,
 * re-fetching it and refreshing the VIP status. Every public entry point returns at once, does its
 * network work on a new thread and reports through a listener or callback. The context field is
 * shared with RefreshTask and UserInfoFetchTask, which read it for the request and for error text.
 * startRefresh is the hook those tasks use to schedule retries and chained refreshes.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.velvabex.logoai.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Refreshes and uploads the current user's info.
 */
public class UserInfoSyncer {

    final Context context;

    public UserInfoSyncer(Context context) {
        this.context = context;
    }

    // ── Callback interfaces ──────────────────────────────────────────────

    public interface RefreshListener {
        void onSuccess(String msg);

        void onFailed(String msg);
    }

    public interface SubmitCallback {
        void onSuccess(String msg);

        void onFailed(String msg);
    }

    // ── Upload user info ─────────────────────────────────────────────────

    public void uploadUserInfo(SubmitCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Map<String, String> params = new HashMap<>();
                    params.put("name", UserManager.getInstance().userName);
                    // Concatenating with an empty string turns the sex value into text, since the
                    // map holds only strings.
                    params.put("sex", "" + UserManager.getInstance().sex);
                    params.put("qq", UserManager.getInstance().qq);
                    params.put("telephone", UserManager.getInstance().phone);
                    params.put("weixin", UserManager.getInstance().wechatName);
                    params.put("email", UserManager.getInstance().email);
                    params.put("photo", UserManager.getInstance().avatarUrl);
                    // The whole map is serialised as one JSON object, which forms the request
                    // body.
                    String body = new Gson().toJson(params);
                    ApiClient.post(context, "10003", body,
                            new ResultCallback3() {
                                @Override
                                public void onFailed(String msg) {
                                    callback.onFailed(msg);
                                }

                                @Override
                                public void onSuccess(String result) {
                                    try {
                                        JSONObject jobj = new JSONObject(result);
                                        // Success reports the server's msg field. A reply that
                                        // lacks that field or is not JSON throws JSONException and
                                        // is reported as a network error.
                                        callback.onSuccess(jobj.getString("msg"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                        callback.onFailed(context.getString(R.string.network_error));
                                    }
                                }
                            });
                } catch (Exception e) {
                    // Exceptions while building or sending the request are reported here on the
                    // worker thread, so the callback can run off the main thread.
                    callback.onFailed(context.getString(R.string.network_error));
                }
            }
        }).start();
    }

    // ── VIP status refresh ───────────────────────────────────────────────

    /**
     * Fetches the latest VIP / SVIP status from the server and updates
     * {@link com.velvabex.logoai.utils.CommonSetting}.
     *
     * @param refreshType pass "paySuccess" to retry up to three times while
     *                    the VIP status is not yet active
     * @param listener    called with success/failure
     */
    public void refresh(String refreshType, RefreshListener listener) {
        startRefresh(refreshType, listener, 0);
    }

    final void startRefresh(final String refreshType, final RefreshListener listener,
                            final int retryCount) {
        // Package-private so RefreshTask can call it with a raised retry count; each call, whether
        // the first attempt or a retry, runs on its own new thread.
        new Thread(new RefreshTask(this, refreshType, retryCount, listener)).start();
    }

    /**
     * Re-fetches the user profile (name, email, etc.) from the server,
     * then refreshes the VIP status.
     */
    public void fetchUserInfo(String from, final RefreshListener listener) {
        new Thread(new UserInfoFetchTask(this, from, listener)).start();
    }
}
