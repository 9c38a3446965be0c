// Stand-in for the Snowplow Android tracker v2+ API (com.snowplowanalytics.snowplow), which no
// Maven registry serves (only the v1 API is).
package com.snowplowanalytics.snowplow.configuration;

import com.snowplowanalytics.snowplow.util.TimeMeasure;

public class SessionConfiguration {
    private final TimeMeasure foregroundTimeout;
    private final TimeMeasure backgroundTimeout;
    private boolean continueSessionOnRestart;

    public SessionConfiguration(TimeMeasure foregroundTimeout, TimeMeasure backgroundTimeout) {
        this.foregroundTimeout = foregroundTimeout;
        this.backgroundTimeout = backgroundTimeout;
    }

    public SessionConfiguration continueSessionOnRestart(boolean continueSession) {
        this.continueSessionOnRestart = continueSession;
        return this;
    }
}
