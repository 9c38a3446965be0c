package com.velvabex.logoai;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.commonsdk.UMConfigure;
import com.velvabex.logoai.db.AppDatabase;
import com.velvabex.logoai.utils.SPUtils;

import unnamed.AppConfig;
import unnamed.ChannelConfig;
import unnamed.GravityEngineHelper;
import unnamed.InitSdkTask;
import unnamed.TrackerManager;

/**
 * The application. At creation it sets up the app context and the database; the launch screen's
 * InitSdkTask reads the channel and pre-initialises UMeng. The SDKs that collect data start in
 * initSdk(), which the launch screen calls once the user has agreed, and which runs at creation
 * when the user agreed in an earlier launch (so a process restored after that has them).
 */
public class BaseApplication extends Application {

    private static final String TAG = "BaseApplication";
    private static final String GRAVITY_APP_ID = "YOUR_GRAVITY_APP_ID";
    private static final String TRACKER_APP_ID = "YOUR_APP_ID";

    private static BaseApplication instance;
    public static Context appContext;
    private static volatile String deviceId = "";

    private boolean sdkInitialized = false;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Context getContext() {
        return appContext;
    }

    /** The device id the requests carry; set by the launch screen. */
    public static void setDeviceId(String id) {
        deviceId = id == null ? "" : id;
    }

    /**
     * The device id set by setDeviceId, "" before. (Context has its own getDeviceId(), the
     * virtual device of the context, so this one has another name.)
     */
    public static String getAppDeviceId() {
        return deviceId;
    }

    /** The device model, sent as "model" with every request. */
    public static String getDeviceInfo() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        AppDatabase.initialize(this);
        if ((Boolean) SPUtils.get("agree_permission", false)) {
            initSdk();
        }
    }

    /**
     * Starts the analytics and tracking SDKs. Call only after the user agreed to the privacy
     * policy; later calls do nothing.
     */
    public synchronized void initSdk() {
        if (sdkInitialized) {
            return;
        }
        sdkInitialized = true;
        InitSdkTask.preInit(this);
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        GravityEngineHelper.init(this, GRAVITY_APP_ID, false);
        TrackerManager.getInstance().setApplication(this);
        TrackerManager.getInstance().init(TRACKER_APP_ID, AppConfig.getInstance());
    }

    /**
     * Fills the request and tracking configuration (device, version, user agent), asks for the
     * advertising id and creates the tracker.
     */
    public void initTrackingSdk() {
        AppConfig.getInstance().initConfig();
        TrackerManager.getInstance().init(TRACKER_APP_ID, AppConfig.getInstance());
        TrackerManager.getInstance().fetchOaid(this, id -> {
            if (!TextUtils.isEmpty(id)) {
                ChannelConfig.oaid = id;
            }
        });
        try {
            TrackerManager.getInstance().getTracker(TRACKER_APP_ID, false);
        } catch (RuntimeException e) {
            Log.e(TAG, "tracker not created: " + e.getMessage());
        }
    }

    /**
     * Starts the app again from the launch screen in a fresh task and ends this process, so
     * everything is set up anew.
     */
    public void restartApp() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (intent == null) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(getPackageName());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        Process.killProcess(Process.myPid());
    }
}
