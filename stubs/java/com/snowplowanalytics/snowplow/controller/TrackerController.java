// Stand-in for the Snowplow Android tracker v2+ API (com.snowplowanalytics.snowplow), which no
// Maven registry serves (only the v1 API is).
package com.snowplowanalytics.snowplow.controller;

public interface TrackerController {
    void setAppId(String appId);
}
