// Stand-in for the GravityEngine Android SDK (cn.gravity.android), which no Maven registry serves.
package cn.gravity.android;

import org.json.JSONObject;

public interface InitializeCallback {
    void onFailed(String message, JSONObject data);

    void onSuccess(JSONObject response, JSONObject data);
}
