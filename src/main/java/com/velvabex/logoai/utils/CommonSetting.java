package com.velvabex.logoai.utils;

/**
 * App-wide settings. The VIP state (vipStatus "1" active, "0" expired, "-1" never a member, empty
 * before the first refresh; vipEndTime in epoch seconds) and the date of the last first-of-day
 * check are kept in SPUtils. The URLs of the last uploads live for the process only.
 */
public class CommonSetting {

    private static final String KEY_VIP_STATUS = "vip_status";
    private static final String KEY_VIP_END_TIME = "vip_end_time";
    private static final String KEY_IS_TODAY_FIRST = "is_today_first";

    private static volatile CommonSetting instance;

    private String aiToolsUrl;
    private String backgroundMusicUrl;
    private String feedBackUrl;
    private String videoUrl;

    private CommonSetting() {
    }

    public static CommonSetting instance() {
        if (instance == null) {
            synchronized (CommonSetting.class) {
                if (instance == null) {
                    instance = new CommonSetting();
                }
            }
        }
        return instance;
    }

    public String getVipStatus() {
        return (String) SPUtils.get(KEY_VIP_STATUS, "");
    }

    public void setVipStatus(String vipStatus) {
        SPUtils.put(KEY_VIP_STATUS, vipStatus == null ? "" : vipStatus);
    }

    public String getVipEndTime() {
        return (String) SPUtils.get(KEY_VIP_END_TIME, "");
    }

    public void setVipEndTime(String vipEndTime) {
        SPUtils.put(KEY_VIP_END_TIME, vipEndTime == null ? "" : vipEndTime);
    }

    public String getIsTodayFirst() {
        return (String) SPUtils.get(KEY_IS_TODAY_FIRST, "");
    }

    public void setIsTodayFirst(String date) {
        SPUtils.put(KEY_IS_TODAY_FIRST, date == null ? "" : date);
    }

    /**
     * URL of the last picture uploaded for an AI tool.
     */
    public String getAIToolsUrl() {
        return aiToolsUrl;
    }

    public void setAIToolsUrl(String aiToolsUrl) {
        this.aiToolsUrl = aiToolsUrl;
    }

    public void setBackgroundMusicUrl(String backgroundMusicUrl) {
        this.backgroundMusicUrl = backgroundMusicUrl;
    }

    public void setFeedBackUrl(String feedBackUrl) {
        this.feedBackUrl = feedBackUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
