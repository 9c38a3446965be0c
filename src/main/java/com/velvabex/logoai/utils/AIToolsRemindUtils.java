/*
 * Maps an AIFunctionType code to three things for the upload flow: a list of example images
 * flagged as wanted or not, a reminder line about photo quality and consent, and an Intent aimed
 * at the screen that handles the type. Each method is a chain of equality checks that ends in a
 * fallback, so even an unlisted type gets a result. The three methods group types differently. For
 * example, TYPE_FACE_CREATE gets its own text but falls through to the default images and to
 * AIBuildActivity. Adding a type therefore means checking all three methods.
 */
package com.velvabex.logoai.utils;

import android.app.Activity;
import android.content.Intent;

import com.velvabex.logoai.R;
import com.velvabex.logoai.aiui.activity.AIBuildActivity;
import com.velvabex.logoai.aiui.activity.AIHairStyleActivity;
import com.velvabex.logoai.aiui.activity.AIVideoActivity;
import com.velvabex.logoai.network.bean.TempImageRemindBeam;

import java.util.ArrayList;
import java.util.List;

import unnamed.AIFunctionType;

/**
 * 相关AI 功能类型提示信息
 */
public class AIToolsRemindUtils {

    /**
     * 获取示例提示图片
     * 图片清晰 、分辨率适配、 大于3MB 、 模糊、非人像、 光照 、 侧脸、多人
     */
    public static List<TempImageRemindBeam> getRemindImage(int type) {
        // A new list is built on each call, and every branch adds exactly four entries. The
        // boolean is true only for the labels that describe a wanted photo, and those entries come
        // first.
        List<TempImageRemindBeam> list = new ArrayList<>();
        // This branch adds the same four entries as the final else, so portrait and photo types
        // end up with the default set either way.
        if (type == AIFunctionType.TYPE_PORTRAIT || type == AIFunctionType.TYPE_PHOTO) {
            list.add(new TempImageRemindBeam(R.mipmap.img_temp_1, true, "图片清晰"));
            list.add(new TempImageRemindBeam(R.mipmap.img_temp_5, false, "图片模糊"));
            list.add(new TempImageRemindBeam(R.mipmap.img_temp_6, false, "非人像"));
            list.add(new TempImageRemindBeam(R.mipmap.img_temp_7, false, "光照恶劣"));
        } else if (type == AIFunctionType.TYPE_HAIR_STYLE || type == AIFunctionType.TYPE_FACE_PORTRAIT
                || type == AIFunctionType.TYPE_FACE || type == AIFunctionType.TYPE_PORTRAIT_VIDEO) {
            // 需要面部清晰
            list.add(new TempImageRemindBeam(R.mipmap.img_temp_1, true, "面部清晰"));
            list.add(new TempImageRemindBeam(R.mipmap.img_temp_5, false, "图片模糊"));
            list.add(new TempImageRemindBeam(R.mipmap.img_temp_2, false, "侧脸"));
            list.add(new TempImageRemindBeam(R.mipmap.img_temp_4, false, "多人"));
        } else if (type == AIFunctionType.TYPE_FULL_BODY_VIDEO) {
            // 需要全身照
            list.add(new TempImageRemindBeam(R.mipmap.img_temp_8, true, "全身照"));
            list.add(new TempImageRemindBeam(R.mipmap.img_temp_9, false, "半身"));
            list.add(new TempImageRemindBeam(R.mipmap.img_temp_2, false, "侧脸"));
            list.add(new TempImageRemindBeam(R.mipmap.img_temp_4, false, "多人"));
        } else if (type == AIFunctionType.TYPE_IMAGE_ENHANCE) {
            // 需要分辨率适配
            list.add(new TempImageRemindBeam(R.mipmap.img_temp_1, true, "图片清晰"));
            list.add(new TempImageRemindBeam(R.mipmap.img_temp_10, true, "分辨率适配"));
            // TYPE_IMAGE_ENHANCE is the only branch with two true entries and the only one that
            // warns about file size.
            list.add(new TempImageRemindBeam(R.mipmap.img_temp_11, false, "大于3MB"));
            list.add(new TempImageRemindBeam(R.mipmap.img_temp_5, false, "图片模糊"));
        } else {
            // 其他图片修改类
            list.add(new TempImageRemindBeam(R.mipmap.img_temp_1, true, "图片清晰"));
            list.add(new TempImageRemindBeam(R.mipmap.img_temp_5, false, "图片模糊"));
            list.add(new TempImageRemindBeam(R.mipmap.img_temp_6, false, "非人像"));
            list.add(new TempImageRemindBeam(R.mipmap.img_temp_7, false, "光照恶劣"));
        }
        return list;
    }

    /**
     * 根据AI功能类型获取上传提示文案
     */
    public static String getRemindStr(int type) {
        // Full-body video gets its own text and returns before the checks below.
        if (type == AIFunctionType.TYPE_FULL_BODY_VIDEO) {
            return "请上传全身清晰照片，并确保照片已获得本人授权同意！";
        }
        // TYPE_FACE_PORTRAIT gets the portrait wording here, although getRemindImage gives it the
        // face-clear examples. TYPE_FACE gets the face wording instead.
        if (type == AIFunctionType.TYPE_PORTRAIT || type == AIFunctionType.TYPE_PORTRAIT_CREATE
                || type == AIFunctionType.TYPE_HAIR_STYLE || type == AIFunctionType.TYPE_FACE_PORTRAIT
                || type == AIFunctionType.TYPE_PORTRAIT_VIDEO) {
            // 需要人像
            return "请上传人像清晰照片，并确保照片已获得本人授权同意！";
        } else if (type == AIFunctionType.TYPE_FACE || type == AIFunctionType.TYPE_FACE_CREATE) {
            // 需要脸部
            return "请上传脸部清晰照片，并确保照片已获得本人授权同意！";
        } else {
            // Fallback for any type not matched above, for example TYPE_IMAGE_ENHANCE, TYPE_VIDEO
            // or TYPE_BUILD. Unlike the other texts, it does not ask for the consent of the person
            // in the photo.
            return "请上传清晰照片，并确保照片已获得授权同意！";
        }
    }

    /**
     * 执行页跳转
     */
    public static Intent getRouteIntent(Activity activity, int type) {
        // Only the target class is set on this Intent, so any extras must be added by the caller
        // before starting it.
        Intent intent = new Intent();
        // The listed types and the final else both lead to AIBuildActivity. Only TYPE_HAIR_STYLE
        // and the three video types route elsewhere.
        if (type == AIFunctionType.TYPE_PORTRAIT_CREATE || type == AIFunctionType.TYPE_BUILD
                || type == AIFunctionType.TYPE_IMAGE_ENHANCE || type == AIFunctionType.TYPE_FACE_PORTRAIT
                || type == AIFunctionType.TYPE_PORTRAIT || type == AIFunctionType.TYPE_GENERATE
                || type == AIFunctionType.TYPE_FACE) {
            intent.setClass(activity, AIBuildActivity.class);
        } else {
            //AI变发型
            if (type == AIFunctionType.TYPE_HAIR_STYLE) {
                intent.setClass(activity, AIHairStyleActivity.class);
            } else {
                // 视频类
                if (type == AIFunctionType.TYPE_VIDEO || type == AIFunctionType.TYPE_FULL_BODY_VIDEO
                        || type == AIFunctionType.TYPE_PORTRAIT_VIDEO) {
                    // TYPE_VIDEO, TYPE_FULL_BODY_VIDEO and TYPE_PORTRAIT_VIDEO all share the video
                    // screen.
                    intent.setClass(activity, AIVideoActivity.class);
                } else {
                    //其他AI工具 跳转AIBuild
                    intent.setClass(activity, AIBuildActivity.class);
                }
            }
        }
        return intent;
    }

}
