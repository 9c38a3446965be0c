// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth), which no Maven
// registry serves. Without the carrier SDK there is no SIM / carrier network to authenticate
// through, so the environment check and every token request fail: the current listener gets
// onTokenFailed on the main thread, and callers fall back to their other login ways.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneNumberAuthHelper {
    public static final int SERVICE_TYPE_LOGIN = 2;

    private static final String CODE_ENV_UNAVAILABLE = "600008";

    private static PhoneNumberAuthHelper instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Reporter reporter = new Reporter();
    private volatile TokenResultListener listener;

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.listener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public Reporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String secret) {
    }

    public void setAuthUIConfig(AuthUIConfig config) {
    }

    public void keepAuthPageLandscapeFullSreen(boolean keep) {
    }

    public void checkEnvAvailable(int serviceType) {
        reportFailure();
    }

    public void getLoginToken(Context context, int timeoutMillis) {
        reportFailure();
    }

    public void quitLoginPage() {
    }

    public void hideLoginLoading() {
    }

    /** Delivered to whichever listener is set when the message runs. */
    private void reportFailure() {
        String json;
        try {
            json = new JSONObject()
                    .put("code", CODE_ENV_UNAVAILABLE)
                    .put("msg", "no SIM / carrier network for number auth")
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        mainHandler.post(() -> {
            TokenResultListener current = listener;
            if (current != null) {
                current.onTokenFailed(json);
            }
        });
    }

    public static class Reporter {
        public void setLoggerEnable(boolean enable) {
        }
    }
}
