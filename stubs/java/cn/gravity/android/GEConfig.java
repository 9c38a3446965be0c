// Stand-in for the GravityEngine Android SDK (cn.gravity.android), which no Maven registry serves.
// The SDK configuration: app id, mode, multi-process flag and the default time zone.
package cn.gravity.android;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

public class GEConfig {
    public enum ModeEnum {
        NORMAL,
        DEBUG
    }

    private static final Map<String, GEConfig> INSTANCES = new HashMap<>();

    private final String appId;
    private ModeEnum mode = ModeEnum.NORMAL;
    private boolean multiProcess;

    private GEConfig(String appId) {
        this.appId = appId;
    }

    public static synchronized GEConfig getInstance(Context context, String appId) {
        GEConfig config = INSTANCES.get(appId);
        if (config == null) {
            config = new GEConfig(appId);
            INSTANCES.put(appId, config);
        }
        return config;
    }

    public void setMode(ModeEnum mode) {
        this.mode = mode;
    }

    public void setMultiProcess(boolean multiProcess) {
        this.multiProcess = multiProcess;
    }

    public TimeZone getDefaultTimeZone() {
        return TimeZone.getDefault();
    }
}
