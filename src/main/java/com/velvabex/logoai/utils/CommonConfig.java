package com.velvabex.logoai.utils;

import android.os.Environment;

import java.io.File;

/**
 * Folders of the app's files on the shared storage. Every path ends with a separator, so a file
 * name can be appended directly.
 */
public class CommonConfig {

    private static final String ROOT_DIR = "andlogoai";

    private CommonConfig() {
    }

    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ROOT_DIR + File.separator;
    }

    /** Configuration and log files, uploaded with a complaint. */
    public static String getConfPath() {
        return getRootPath() + "conf" + File.separator;
    }

    public static String getMusicPath() {
        return getRootPath() + "music" + File.separator;
    }

    public static String getImagePath() {
        return getRootPath() + "image" + File.separator;
    }

    public static String getTmpPath() {
        return getRootPath() + "tmp" + File.separator;
    }

    public static String getCouponFilePath() {
        return getRootPath() + "coupon" + File.separator;
    }
}
