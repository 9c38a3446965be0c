// Stand-in for the UMeng share SDK (com.umeng.umsdk:share-core), which no Maven registry serves.
// Nothing can be shared (no platform SDK, no network), so share() reports onStart and then onError
// to the callback, on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMImage media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMImage media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        UMShareListener listener = callback;
        if (listener == null) {
            return;
        }
        SHARE_MEDIA target = platform;
        Throwable error = new Throwable(UMShareAPI.failureMessage(activity, target));
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> listener.onStart(target));
        main.post(() -> listener.onError(target, error));
    }
}
