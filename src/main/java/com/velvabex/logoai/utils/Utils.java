package com.velvabex.logoai.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.umeng.commonsdk.UMConfigure;
import com.velvabex.logoai.BaseApplication;
import com.velvabex.logoai.aiui.activity.mine.PreLoginActivity;
import com.velvabex.logoai.aiui.activity.permission.PermissionActivity;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

import unnamed.CommonTipsDialog;
import unnamed.CouponEvent;
import unnamed.EventBusHolder;
import unnamed.Logger3;
import unnamed.OnItemsClickListener;
import unnamed.PermissionCallback;

/**
 * App-wide helpers: device and package info, screen sizes, the agreement links, the login and
 * permission screens, the app folders and the two-button tip dialog.
 */
public class Utils {

    /** SP key of the device id once it has been made. */
    private static final String KEY_DEVICE_ID = "device_id";

    /** Agreement pages, on the same (placeholder) host as the member agreement of VipCenterActivity. */
    private static final String AGREEMENT_BASE_URL = "https://agreements.example/newapp/default/#/pages/";
    private static final String AGREEMENT_QUERY = "?app=LogoAI&type=camera&appid=YOUR_APP_ID";

    private static long lastClickTime;

    private static Context appContext() {
        return BaseApplication.getInstance();
    }

    // ------------------------------------------------------------------ device and package

    /**
     * The id the app sends as deviceid. It is made once (the Android id, or a random UUID where
     * the system has none) and then kept in SP, so it stays the same across launches.
     */
    public static String getDeviceId(Context context) {
        String deviceId = (String) SPUtils.get(KEY_DEVICE_ID, "");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
            }
            SPUtils.put(KEY_DEVICE_ID, deviceId);
        }
        return deviceId;
    }

    /** The system's Android id, or "" when there is none. */
    public static String getAndroidId() {
        String androidId = Settings.Secure.getString(appContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return androidId == null ? "" : androidId;
    }

    /** Screen width and height in pixels, as {width, height}. */
    public static int[] getDeviceInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** versionCode of the installed package, or 0 when it cannot be read. */
    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        if (info == null) {
            return 0;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return (int) info.getLongVersionCode();
        }
        return info.versionCode;
    }

    /** versionName of the installed package, or "" when it cannot be read. */
    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo getPackageInfo() {
        Context context = appContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Logger3.error(e.getMessage());
            return null;
        }
    }

    /** The channel the build was made for: the UMENG_CHANNEL meta-data of the manifest, or "". */
    public static String getAppChannel() {
        Context context = appContext();
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                String channel = metaData.getString("UMENG_CHANNEL");
                if (channel != null) {
                    return channel;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Logger3.error(e.getMessage());
        }
        return "";
    }

    /**
     * Initialises the UMeng SDK before its share and third-party sign-in are used. The app key and
     * channel come from the manifest meta-data (UMENG_APPKEY, UMENG_CHANNEL).
     */
    public static void UMInit(Context context) {
        UMConfigure.init(context, UMConfigure.DEVICE_TYPE_PHONE, "");
    }

    // ------------------------------------------------------------------ units and numbers

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    /**
     * Formats a decimal number given as text with a DecimalFormat pattern, e.g. ("#.##", "19.900")
     * gives "19.9" and ("0.00", "19.9") gives "19.90".
     */
    public static String setFormat(String pattern, String value) {
        return new DecimalFormat(pattern).format(new BigDecimal(value));
    }

    /** v1 / v2, rounded half up to scale decimal places. */
    public static double div(String v1, String v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.divide(b2, scale, RoundingMode.HALF_UP).doubleValue();
    }

    /** True when the previous call was less than intervalMillis ago. */
    public static synchronized boolean isFastDoubleClick(long intervalMillis) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < intervalMillis) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    // ------------------------------------------------------------------ links and screens

    /** 隐私政策 */
    public static String getPricacyUrl() {
        return AGREEMENT_BASE_URL + "privacy/privacy" + AGREEMENT_QUERY;
    }

    /** 用户服务条款 */
    public static String getUserStatementUrl() {
        return AGREEMENT_BASE_URL + "userAgreement/userAgreement" + AGREEMENT_QUERY;
    }

    public static void goLogin(Context context) {
        Intent intent = new Intent(context, PreLoginActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Opens PermissionActivity, which explains each permission with the tip of the same index and
     * then asks for it.
     */
    public static void goPermission(Activity activity, ArrayList<String> tips, ArrayList<String> permissions) {
        Intent intent = new Intent(activity, PermissionActivity.class);
        intent.putStringArrayListExtra("tips", tips);
        intent.putStringArrayListExtra("permissions", permissions);
        activity.startActivity(intent);
    }

    /**
     * Two-button tip dialog. The listener gets 0 for the left button and 1 for the right one.
     */
    public static void showTip(Activity activity, String message, String leftText, String rightText, final OnItemsClickListener listener) {
        CommonTipsDialog dialog = new CommonTipsDialog(activity, new CommonTipsDialog.DialogCallback() {
            @Override
            public void onConfirm() {
                if (listener != null) {
                    listener.onItemsClick(1);
                }
            }

            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.onItemsClick(0);
                }
            }
        });
        dialog.setTitle(null);
        dialog.showWithButtons(message, leftText, rightText);
    }

    /**
     * Asks the user for an in-app permission (one the system does not grant, such as reading the
     * clipboard). Allowing calls callback.onGranted(); refusing stores true under refuseKey. A
     * dialog needs an activity, so with any other context nothing is shown and nothing is granted.
     */
    public static void showRequestPermission(Context context, String message, final String refuseKey, final PermissionCallback callback) {
        Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) {
            Logger3.warn("showRequestPermission needs an activity: " + refuseKey);
            return;
        }
        CommonTipsDialog dialog = new CommonTipsDialog(activity, new CommonTipsDialog.DialogCallback() {
            @Override
            public void onConfirm() {
                if (callback != null) {
                    callback.onGranted();
                }
            }

            @Override
            public void onCancel() {
                SPUtils.put(refuseKey, true);
            }
        });
        dialog.setTitle(null);
        dialog.showWithButtons(message, "拒绝", "允许");
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    // ------------------------------------------------------------------ status bar

    /** Transparent status bar with the content laid out behind it. */
    public static void setStatusBarFullTransparent(Activity activity) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Makes the status bar transparent and pads rootLayout by the status bar height, so its
     * content starts below the bar.
     */
    public static void setStatusBar(Activity activity, View rootLayout) {
        setStatusBarFullTransparent(activity);
        if (rootLayout != null) {
            rootLayout.setPadding(rootLayout.getPaddingLeft(), getStatusBarHeight(activity),
                    rootLayout.getPaddingRight(), rootLayout.getPaddingBottom());
        }
    }

    private static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    // ------------------------------------------------------------------ folders

    /** Makes the app's folders on the shared storage; needs the storage permission. */
    public static void createDirectory() {
        mkdirs(CommonConfig.getRootPath());
        createCacheDirectory();
    }

    /** Makes the cache folders (those that clearing the cache empties) and the tmp folder. */
    public static void createCacheDirectory() {
        mkdirs(CommonConfig.getConfPath());
        mkdirs(CommonConfig.getMusicPath());
        mkdirs(CommonConfig.getImagePath());
        mkdirs(CommonConfig.getTmpPath());
    }

    /** Called once storage access is granted: MainActivity makes the folders on "init_sdcard". */
    public static void initSDCard() {
        EventBusHolder.getInstance().post("refresh", new CouponEvent("init_sdcard"));
    }

    private static void mkdirs(String path) {
        File dir = new File(path);
        if (!dir.exists() && !dir.mkdirs()) {
            Logger3.warn("cannot create " + path);
        }
    }

    // ------------------------------------------------------------------ media

    /** Width and height of a video (local path or URL) as {width, height}; {0, 0} when unknown. */
    public static int[] getVideoWidthHeight(String videoUrl) {
        int[] size = new int[]{0, 0};
        if (TextUtils.isEmpty(videoUrl)) {
            return size;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (videoUrl.startsWith("http://") || videoUrl.startsWith("https://")) {
                retriever.setDataSource(videoUrl, new HashMap<String, String>());
            } else {
                retriever.setDataSource(videoUrl);
            }
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String rotation = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            int w = width == null ? 0 : Integer.parseInt(width);
            int h = height == null ? 0 : Integer.parseInt(height);
            // A video recorded in portrait is stored landscape with a rotation of 90 or 270.
            if ("90".equals(rotation) || "270".equals(rotation)) {
                size[0] = h;
                size[1] = w;
            } else {
                size[0] = w;
                size[1] = h;
            }
        } catch (RuntimeException e) {
            Logger3.error(e.getMessage());
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return size;
    }
}
