/*
 * Abstract base for building Apache HttpClient requests that carry an access key, a secret key and
 * an algorithm name. Subclasses implement buildRequest, which takes a URL, optional parameters, an
 * optional body stream and its length, and buildRequestWithBody for string bodies. The convenience
 * methods all route to buildRequest and pass null or 0L for the parts they do not use. Keys can be
 * replaced at any time through the setters, and subclasses read the protected fields directly.
 */
package unnamed;

import java.io.InputStream;
import java.util.Map;

import org.apache.http.client.methods.HttpRequestBase;

public abstract class RequestSigner2
{
    protected String accessKey;
    protected String secretKey;
    /**
     * Set only by the constructors; no setter or getter exists for it here.
     */
    protected String algorithm;
    
    public HttpRequestBase buildRequestWithParams(final String s, final Map<String, String> map, final RequestOptions requestOptions) throws Exception {
        // No body, so the content is null and the length is 0L.
        return this.buildRequest(s, map, null, 0L, requestOptions);
    }
    
    public HttpRequestBase buildBasicRequest(final String s, final RequestOptions requestOptions) throws Exception {
        // Passes null for both parameters and content, leaving buildRequest to handle a request
        // with neither.
        return this.buildRequest(s, null, null, 0L, requestOptions);
    }
    
    public abstract HttpRequestBase buildRequest(final String url, final Map<String, String> params, final InputStream content, final Long length, final RequestOptions requestOptions) throws Exception;
    
    public abstract HttpRequestBase buildRequestWithBody(final String url, final Map<String, String> params, final String body, final RequestOptions requestOptions) throws Exception;
    
    public HttpRequestBase createStreamRequest(final String s, final InputStream inputStream, final Long n, final RequestOptions requestOptions) throws Exception {
        // Parameters are null; the stream and its length are passed through unchanged, and the
        // length may be null since it is a boxed Long.
        return this.buildRequest(s, null, inputStream, n, requestOptions);
    }
    
    public String getAccessKey() {
        return this.accessKey;
    }
    
    public String getSecretKey() {
        return this.secretKey;
    }
    
    public void setAccessKey(final String accessKey) {
        this.accessKey = accessKey;
    }
    
    public void setSecretKey(final String secretKey) {
        this.secretKey = secretKey;
    }
    
    public RequestSigner2(final String accessKey, final String secretKey) {
        // The two-argument form always uses this fixed algorithm name.
        this.algorithm = "SDK-HMAC-SHA256";
        this.accessKey = accessKey;
        this.secretKey = secretKey;
    }
    
    public RequestSigner2(final String accessKey, final String secretKey, final String algorithm) {
        this.accessKey = accessKey;
        this.secretKey = secretKey;
        // No default here: a null algorithm is stored as null.
        this.algorithm = algorithm;
    }
}
