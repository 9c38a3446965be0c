// Stand-in for the Snowplow Android tracker v2+ API (com.snowplowanalytics.snowplow), which no
// Maven registry serves (only the v1 API is).
// Trackers are kept by namespace so getTracker finds them; they send no events.
package com.snowplowanalytics.snowplow;

import android.content.Context;

import com.snowplowanalytics.snowplow.configuration.NetworkConfiguration;
import com.snowplowanalytics.snowplow.configuration.SessionConfiguration;
import com.snowplowanalytics.snowplow.configuration.TrackerConfiguration;
import com.snowplowanalytics.snowplow.controller.TrackerController;

import java.util.HashMap;
import java.util.Map;

public final class Snowplow {
    private static final Map<String, TrackerController> TRACKERS = new HashMap<>();

    private Snowplow() {
    }

    public static synchronized TrackerController createTracker(Context context, String namespace,
            NetworkConfiguration network, TrackerConfiguration tracker, SessionConfiguration session) {
        TrackerController controller = new Tracker(tracker.getAppId());
        TRACKERS.put(namespace, controller);
        return controller;
    }

    public static synchronized TrackerController getTracker(String namespace) {
        return TRACKERS.get(namespace);
    }

    private static final class Tracker implements TrackerController {
        private volatile String appId;

        Tracker(String appId) {
            this.appId = appId;
        }

        @Override
        public void setAppId(String appId) {
            this.appId = appId;
        }
    }
}
