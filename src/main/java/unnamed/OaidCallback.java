/*
 * Receives the OAID result from UMConfigure.getOaid and routes it: a non-empty id is stored in the
 * TrackerManager's base config and handed to the caller's listener, while an empty id schedules
 * another fetch through OaidRetryTask on the main looper five seconds later, counted on the
 * manager's shared oaidRetryCount.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.commonsdk.listener.OnGetOaidListener;

/**
 * 获取oaid回调
 */
class OaidCallback implements OnGetOaidListener {
    final TrackerManager trackerManager;
    final OnGetOaidListener listener;
    final Application application;

    OaidCallback(TrackerManager trackerManager, OnGetOaidListener listener, Application application) {
        this.trackerManager = trackerManager;
        this.listener = listener;
        this.application = application;
    }

    // 回调方法
    @Override
    public void onGetOaid(String id) {
        Log.d(TrackerManager.TAG, "getUMOaid::" + id);
        if (TextUtils.isEmpty(id)) {
            Log.d(TrackerManager.TAG, "mCurrentMaxOAID == " + this.trackerManager.oaidRetryCount);
            // The count is checked before it is incremented, so values 0, 1 and 2 each schedule a
            // retry, which allows three retries in all; after that an empty id returns without
            // calling the listener.
            if (this.trackerManager.oaidRetryCount < 3) {
                this.trackerManager.oaidRetryCount += 1;
                new Handler(Looper.getMainLooper()).postDelayed(new OaidRetryTask(this), 5000L);
            }
            return;
        }
        try {
            // getBaseConfig throws until init or setBaseConfig has run; that failure is only
            // logged, and the listener still receives the id.
            this.trackerManager.getBaseConfig().setOaid(id);
        } catch (Exception e) {
            Log.e(TrackerManager.TAG, String.valueOf(e.getMessage()));
        }
        if (listener != null) {
            listener.onGetOaid(id);
        }
    }
}
