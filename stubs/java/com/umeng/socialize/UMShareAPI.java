// Stand-in for the UMeng share SDK (com.umeng.umsdk:share-core), which no Maven registry serves.
// There is no platform app or network to sign in through, so a profile request never logs in: it
// reports onStart and then onError, on the main thread as the SDK's callbacks arrive.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI(context);
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        Throwable error = new Throwable(failureMessage(context, platform));
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> listener.onStart(platform));
        main.post(() -> listener.onError(platform, ACTION_GET_PROFILE, error));
    }

    /** Nothing was ever authorised, so there is nothing to delete. */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onCancel(platform, ACTION_DELETE));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** The error text the callers test for when the platform's app is missing. */
    static String failureMessage(Context context, SHARE_MEDIA platform) {
        String pkg = platform == SHARE_MEDIA.QQ ? "com.tencent.mobileqq" : "com.tencent.mm";
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return "没有安装应用";
        }
        return "share SDK not available in this build";
    }
}
