// Stand-in for the Snowplow Android tracker v2+ API (com.snowplowanalytics.snowplow), which no
// Maven registry serves (only the v1 API is).
// The collector endpoint; nothing is ever sent to it.
package com.snowplowanalytics.snowplow.configuration;

import com.snowplowanalytics.snowplow.network.HttpMethod;

public class NetworkConfiguration {
    private final String endpoint;
    private final HttpMethod method;

    public NetworkConfiguration(String endpoint, HttpMethod method) {
        this.endpoint = endpoint;
        this.method = method;
    }
}
