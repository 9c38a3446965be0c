// Stand-in for the Snowplow Android tracker v2+ API (com.snowplowanalytics.snowplow), which no
// Maven registry serves (only the v1 API is).
package com.snowplowanalytics.snowplow.util;

import java.util.concurrent.TimeUnit;

public class TimeMeasure {
    private final long value;
    private final TimeUnit unit;

    public TimeMeasure(long value, TimeUnit unit) {
        this.value = value;
        this.unit = unit;
    }
}
