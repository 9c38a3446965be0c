// Stand-in for the GravityEngine Android SDK (cn.gravity.android), which no Maven registry serves.
// There is no GravityEngine server to talk to: initialize() reports onFailed, and the tracking and
// user-property calls send nothing.
package cn.gravity.android;

import org.json.JSONObject;

import java.util.List;

public class GravityEngineSDK {
    public enum AutoTrackEventType {
        APP_INSTALL,
        APP_END,
        APP_CRASH,
        APP_VIEW_SCREEN,
        APP_CLICK,
        APP_START
    }

    private final GEConfig config;

    private GravityEngineSDK(GEConfig config) {
        this.config = config;
    }

    public static GravityEngineSDK setupAndStart(GEConfig config) {
        return new GravityEngineSDK(config);
    }

    public void initialize(String accessToken, String clientId, String userName, String channel,
                           InitializeCallback callback, boolean isHms) {
        if (callback != null) {
            callback.onFailed("GravityEngine is offline: no server in this build", new JSONObject());
        }
    }

    public void enableAutoTrack(List<AutoTrackEventType> eventTypes, JSONObject properties) {
    }

    public void setSuperProperties(JSONObject properties) {
    }

    public void track(String eventName, JSONObject properties) {
    }

    public void trackAdLoadEvent(String union, String placement, String type, String source, String adn) {
    }

    public void trackAdShowEvent(String union, String placement, String type, String source, String adn, float ecpm) {
    }

    public void trackAdClickEvent(String union, String placement, String type, String source, String adn, float ecpm) {
    }

    public void trackAdPlayStartEvent(String union, String placement, String type, String source, String adn, float ecpm) {
    }

    public void trackAdSkipEvent(String union, String placement, String type, String source, String adn, float ecpm) {
    }

    public void trackPayEvent(int payAmount, String payReason, String payMethod, String payStatus, String currency) {
    }

    public void trackRegisterEvent() {
    }

    public void trackLoginEvent() {
    }

    public void trackLogoutEvent() {
    }

    public void user_set(JSONObject properties) {
    }

    public void user_unset(String... propertyNames) {
    }

    public void user_increment(String propertyName, Number step) {
    }
}
