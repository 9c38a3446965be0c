/*
 * Wraps MobclickAgent.onEvent so screens can report Umeng analytics events with one static call.
 * The export methods build a label string, pair it with one of the event-id constants and send it
 * through the three-argument event overload, using the application context from
 * BaseApplication.getInstance(). Each export method catches any exception and logs only its
 * message, so a reporting failure never reaches the caller.
 */
package com.velvabex.logoai.utils;

import android.content.Context;

import com.velvabex.logoai.BaseApplication;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import unnamed.Logger3;

public class UmengUtil {

    public static final String LOG = "LOG";
    /**
     * Event id sent by exportEvent(String) when a creation succeeds.
     */
    public static final String USER_USE = "user_use";
    /**
     * Event id for click events, sent by both exportEventLog and exportEvent(String, String).
     */
    public static final String USER_INTENT = "user_intent";
    /**
     * Event id sent by exportEventVip.
     */
    public static final String VIP_USE = "vip_use";

    /**
     * 上报普通使用资助
     * @param page 页面
     * @param msg 描述
     */
    public static void exportEventLog(String page,String msg){
        try {
            // The local log line ends with the literal text false, while the uploaded label below
            // omits it and uses a full-width colon after the page.
            Logger3.info("点击事件 页面:" + page + " ;功能名:" + msg + "false");
            //上传事件 友盟后台统计使用
            event(BaseApplication.getInstance(),USER_INTENT, "点击事件 页面：" + page + " ;功能名:" + msg);

        }catch (Exception e){
            Logger3.error(e.getMessage());
        }
    }


    /**
     * These three overloads pass straight to MobclickAgent.onEvent with no label, a single string
     * label, or a map of attributes.
     */
    public static void event(Context context, String id) {
        MobclickAgent.onEvent(context, id);
    }

    public static void event(Context context, String id, String l) {
        MobclickAgent.onEvent(context, id,l);
    }

    public static void event(Context context, String id, HashMap<String, String> map) {
        MobclickAgent.onEvent(context, id,map);
    }



    /**
     * 上报使用资助
     */
    public static void exportEvent(String str){
        try {
            event(BaseApplication.getInstance(),USER_USE, "成功创作 功能名:" + str);
        }catch (Exception e){
            Logger3.error(e.getMessage());
        }
    }


    /**
     * 上报普通使用资助
     * @param page 页面
     * @param msg 描述
     */
    public static void exportEvent(String page,String msg){
        try {
            // Same body as exportEventLog, so both send identical USER_INTENT events.
            Logger3.info("点击事件 页面:" + page + " ;功能名:" + msg + "false");
            //上传事件 友盟后台统计使用
            event(BaseApplication.getInstance(),USER_INTENT, "点击事件 页面：" + page + " ;功能名:" + msg);

        }catch (Exception e){
            Logger3.error(e.getMessage());
        }
    }

    /**
     * 上报VIP使用资助
     */
    public static void exportEventVip(String str){
        try {
            event(BaseApplication.getInstance(),VIP_USE, "成功创作 功能名:" + str);
        }catch (Exception e){
            Logger3.error(e.getMessage());
        }
    }


}
