package com.velvabex.logoai.utils;

import android.app.Activity;
import android.content.Intent;

import com.velvabex.logoai.aiui.activity.AIGuidActivity;

/**
 * Opens the guide page of an AI tool.
 */
public class NavigateUtils {

    /** Opens AIGuidActivity for the tool with this AIFunctionType id (the "type" extra). */
    public static void gotoAiGuid(Activity activity, int functionType) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, AIGuidActivity.class);
        intent.putExtra("type", functionType);
        activity.startActivity(intent);
    }

    /** Opens the guide page with an intent the caller has filled in. */
    public static void gotoAiGuid(Activity activity, Intent intent) {
        if (activity == null) {
            return;
        }
        intent.setClass(activity, AIGuidActivity.class);
        activity.startActivity(intent);
    }
}
