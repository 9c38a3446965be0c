package com.velvabex.logoai.network.bean;

/**
 * The reply of an AI tool task: traceid names the task; taskstatus holds a TaskStatus value (with
 * taskstatusstr and failReason as text); imgurl, ossurl and videourl carry the results.
 */
public class AIToolsResultBean {
    private String traceid;
    private String taskstatus;
    private String taskstatusstr;
    private String failReason;
    private String imgurl;
    private String ossurl;
    private String videourl;

    public String getTraceid() {
        return traceid;
    }

    public String getTaskstatus() {
        return taskstatus;
    }

    public String getTaskstatusstr() {
        return taskstatusstr;
    }

    public String getFailReason() {
        return failReason;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getOssurl() {
        return ossurl;
    }

    public String getVideourl() {
        return videourl;
    }
}
