/*
 * Asks a remote API for app info or version info and turns the JSON reply into a success or a
 * failure on the caller's callback. Both methods call ApiClient.request with an empty body and
 * their own request code. Each wraps the caller's callback in one that reads the status field.
 * Status 0 forwards the raw reply string, status 100027 gives a fixed message about checking
 * permissions or upgrading, and any other status forwards the descinfo text. Parse errors and
 * exceptions thrown by the request call both report the app's network_error string.
 */
package unnamed;

import android.content.Context;

import com.velvabex.logoai.BaseApplication;
import com.velvabex.logoai.R;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceRequester {
    Context context;

    public ServiceRequester() {
        // The application context is not tied to any screen, so string lookups in callbacks that
        // arrive late still work.
        this.context = BaseApplication.getInstance();
    }

    public void requestAppInfo(final ResultCallback3 callback) {
        try {
            ApiClient.request(this.context, "1104", "", new ResultCallback3() {
                @Override
                public void onFailed(String str) {
                    callback.onFailed(str);
                }

                @Override
                public void onSuccess(String str) {
                    try {
                        JSONObject jSONObject = new JSONObject(str);
                        String string = jSONObject.getString("status");
                        if (string.equals("0")) {
                            callback.onSuccess(str);
                        } else if (string.equals("100027")) {
                            callback.onFailed("请检查权限或升级版本");
                        } else {
                            // If descinfo is missing, getString throws a JSONException, which ends
                            // in the network-error message below.
                            callback.onFailed(jSONObject.getString("descinfo"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onFailed(context.getString(R.string.network_error));
                    }
                }
            });
        } catch (Exception e) {
            // Covers failures thrown while the request is being started, not ones reported later
            // through onFailed.
            callback.onFailed(context.getString(R.string.network_error));
        }
    }

    public void requestVersionInfo(final ResultCallback3 callback) {
        try {
            // Handled the same way as requestAppInfo; only the request code differs.
            ApiClient.request(this.context, "1113", "", new ResultCallback3() {
                @Override
                public void onFailed(String str) {
                    callback.onFailed(str);
                }

                @Override
                public void onSuccess(String str) {
                    try {
                        JSONObject jSONObject = new JSONObject(str);
                        String string = jSONObject.getString("status");
                        if (string.equals("0")) {
                            callback.onSuccess(str);
                        } else if (string.equals("100027")) {
                            callback.onFailed("请检查权限或升级版本");
                        } else {
                            callback.onFailed(jSONObject.getString("descinfo"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        callback.onFailed(context.getString(R.string.network_error));
                    }
                }
            });
        } catch (Exception e) {
            callback.onFailed(context.getString(R.string.network_error));
        }
    }
}
