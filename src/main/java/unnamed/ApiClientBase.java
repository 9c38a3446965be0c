package unnamed;

import java.io.IOException;
import java.net.URI;
import java.nio.charset.Charset;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of a REST client that sends RequestBuilder requests to one endpoint and reads JSON
 * replies. A subclass calls prepareRequest, fills the request with a path relative to the
 * endpoint, then calls finishRequest and sendRequest.
 */
public abstract class ApiClientBase {
    protected final String restKey;
    protected final String projectKey;
    protected final String endpoint;
    private OkHttpClient client;

    protected ApiClientBase(String restKey, String projectKey, String endpoint) {
        this.restKey = restKey;
        this.projectKey = projectKey;
        this.endpoint = endpoint;
    }

    /** Puts the keys on the request as headers. */
    protected void prepareRequest(RequestBuilder request) {
        request.addHeader("X-Rest-Key", restKey);
        request.addHeader("X-Project-Key", projectKey);
    }

    /** Resolves the request's path against the endpoint. */
    protected void finishRequest(RequestBuilder request) {
        URI base = URI.create(endpoint.endsWith("/") ? endpoint : endpoint + "/");
        request.setUri(request.getUri() == null ? base : base.resolve(request.getUri()));
    }

    /**
     * Sends the request and returns the reply as JSON. A transport failure returns the
     * NETWORK_ERROR JSON instead.
     */
    protected JSONObject sendRequest(RequestBuilder request) throws JSONException {
        String url = request.getUri().toString();
        String query = request.buildParamString();
        if (!query.isEmpty()) {
            url += (url.contains("?") ? "&" : "?") + query;
        }
        Request.Builder builder = new Request.Builder().url(url);
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        String contentType = request.getHeaders().get("Content-Type");
        if (contentType == null) {
            contentType = request.getBodyType() == BodyType.FORM_KV
                    ? "application/x-www-form-urlencoded" : "application/json";
        }
        byte[] content = request.getBodyString().getBytes(Charset.forName(request.getEncoding()));
        builder.method(request.getMethod().name(), RequestBody.create(MediaType.parse(contentType), content));
        try (Response response = client().newCall(builder.build()).execute()) {
            ResponseBody body = response.body();
            return new JSONObject(body != null ? body.string() : "");
        } catch (IOException e) {
            return ClientError.NETWORK_ERROR.toJson();
        }
    }

    private synchronized OkHttpClient client() {
        if (client == null) {
            client = ServerConfig.createLongTimeoutClient();
        }
        return client;
    }
}
