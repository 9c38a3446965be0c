/*
 * Base for request senders that hold an app key, an app secret and a signature method name.
 * Subclasses implement execute, and the get, getWithParams and postWithBody helpers all funnel
 * into it, passing null for whichever of path parameters or body they lack. The two-argument
 * constructor defaults the method to SDK-HMAC-SHA256.
 */
package unnamed;

import java.util.Map;

public abstract class AbstractSignedRequest {

    protected String appKey;
    protected String appSecret;
    protected String signatureMethod;

    public AbstractSignedRequest(String appKey, String appSecret) {
        this.signatureMethod = "SDK-HMAC-SHA256";
        this.appKey = appKey;
        this.appSecret = appSecret;
    }

    public AbstractSignedRequest(String appKey, String appSecret, String signatureMethod) {
        this.appKey = appKey;
        this.appSecret = appSecret;
        this.signatureMethod = signatureMethod;
    }

    /**
     * Single extension point: through the helpers below, pathParams and body may each arrive as
     * null, so implementations must accept both.
     */
    public abstract Request execute(String path, Map<String, String> pathParams, String body,
        RequestConfig requestConfig) throws Exception;

    public Request get(String path, RequestConfig requestConfig) throws Exception {
        return execute(path, null, null, requestConfig);
    }

    public Request getWithParams(String path, Map<String, String> pathParams,
        RequestConfig requestConfig) throws Exception {
        return execute(path, pathParams, null, requestConfig);
    }

    public Request postWithBody(String path, String body, RequestConfig requestConfig)
        throws Exception {
        return execute(path, null, body, requestConfig);
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppSecret() {
        return appSecret;
    }

    public void setAppSecret(String appSecret) {
        this.appSecret = appSecret;
    }
}
