/*
 * Reads install attribution data from two app-store content providers. getTrackId queries one
 * provider for a record about a package and discards the record when its download started more
 * than 30 days ago. readChannel first returns a channel cached in SharedPreferences. Otherwise it
 * calls the other provider, and when the reply has code 0 it caches the value through save, so
 * later calls skip the provider.
 */
package com.velvabex.logoai.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告工具类
 */
public class AdUtils {

    private static final String PROVIDER_URI = "content://com.huawei.appmarket.commondata/item/5";
    private static final int INDEX_TRACKID = 4;
    private static final int INDEX_START_DOWNLOAD_TIME = 3;

    public static String getTrackId(Context activity, String pkgName) {
        String contentQuery = "content://com.huawei.appmarket.commondata/item/5";
        Uri contentUri = Uri.parse(contentQuery);
        ContentResolver contentRevolver = activity.getContentResolver();
        Cursor cursor = null;
        String trackId = null;
        try {
            // The package name goes in the selection arguments with a null selection, leaving its
            // use to the provider. A missing provider, an empty cursor or a non-numeric start time
            // throws, is caught below and leaves trackId null.
            cursor = contentRevolver.query(contentUri, null, null, new String[]{pkgName}, null);
            if (cursor != null) {
                cursor.moveToFirst();
                // Columns 3 and 4 are read below, so at least five columns are needed.
                if (cursor.getColumnCount() > 4) {
                    // The start time is compared in seconds, because currentTime is the
                    // millisecond clock divided by 1000.
                    long startDownloadTime = Long.parseLong(cursor.getString(INDEX_START_DOWNLOAD_TIME));
                    long currentTime = System.currentTimeMillis() / 1000;
                    //30天，单位为秒
                    if (currentTime - startDownloadTime > 30 * 24 * 60 * 60) {
                        // The limit is 30 * 24 * 60 * 60 = 2,592,000 seconds. A record from 31
                        // days ago differs by 2,678,400 and lands here. The finally block still
                        // closes the cursor on this return.
                        return "";
                    }
                    trackId = cursor.getString(INDEX_TRACKID);
                }
            }
        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!TextUtils.isEmpty(trackId)) {
            try {
                new JSONObject(trackId);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        // Returns null when nothing was read, an empty string for an expired record, or otherwise
        // the raw string from column 4, whether or not it parsed as JSON.
        return trackId;
    }

    /**
     * save writes the same file and key, so a channel stored there is found here on later calls.
     */
    private static String read(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.bbk.appstore_install_referrer",
                Context.MODE_PRIVATE);
        return preferences.getString("channel", null);
    }

    public static String readChannel(Context context, String packageName) {
        String value = read(context);
        // A non-empty cached channel short-circuits the provider call.
        if (!TextUtils.isEmpty(value)) return value;
        try {
            Bundle queryBundle = new Bundle();
            queryBundle.putString("package_name", packageName);
            Uri uri = Uri.parse("content://com.bbk.appstore.provider.appstatus");
            // If the bundle is null or anything throws, the method returns the earlier preferences
            // value, which is null or empty at this point.
            Bundle bundle = context.getContentResolver().call(uri, "read_channel", null, queryBundle);
            if (bundle != null) {
                String channelValue = bundle.getString("channelValue");
                Log.i("channel", "channelValue:" + channelValue);
                JSONObject jsonObject = new JSONObject(channelValue);
                int code = jsonObject.optInt("code");
                // Only code 0 replaces value and updates the cache. Any other code logs the
                // message and keeps the value read from preferences.
                if (code == 0) {
                    value = jsonObject.optString("value");
                    save(context, value);
                    Log.i("appInfo", "value:" + value);
                } else {
                    Log.i("appInfo", "message:" + jsonObject.optString("message"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    private static void save(Context context, String channel) {
        SharedPreferences preferences = context.getSharedPreferences("com.bbk.appstore_install_referrer",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("channel", channel);
        // apply writes to disk asynchronously, but the in-memory preferences show the new channel
        // immediately.
        editor.apply();
    }

}
