// Stand-in for the Snowplow Android tracker v2+ API (com.snowplowanalytics.snowplow), which no
// Maven registry serves (only the v1 API is).
// Events go nowhere here, so of the tracker options only the app id is kept.
package com.snowplowanalytics.snowplow.configuration;

import com.snowplowanalytics.snowplow.tracker.LogLevel;

public class TrackerConfiguration {
    private final String appId;

    public TrackerConfiguration(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    public TrackerConfiguration base64encoding(boolean enabled) {
        return this;
    }

    public TrackerConfiguration sessionContext(boolean enabled) {
        return this;
    }

    public TrackerConfiguration platformContext(boolean enabled) {
        return this;
    }

    public TrackerConfiguration lifecycleAutotracking(boolean enabled) {
        return this;
    }

    public TrackerConfiguration screenViewAutotracking(boolean enabled) {
        return this;
    }

    public TrackerConfiguration screenContext(boolean enabled) {
        return this;
    }

    public TrackerConfiguration applicationContext(boolean enabled) {
        return this;
    }

    public TrackerConfiguration exceptionAutotracking(boolean enabled) {
        return this;
    }

    public TrackerConfiguration installAutotracking(boolean enabled) {
        return this;
    }

    public TrackerConfiguration userAnonymisation(boolean enabled) {
        return this;
    }

    public TrackerConfiguration logLevel(LogLevel level) {
        return this;
    }
}
