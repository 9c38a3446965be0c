/*
 * Collects the parts of an HTTP request in mutable fields: URI, headers, query params, body
 * entries, method, body type and encoding. It then turns the params and body into strings. The
 * no-argument constructor starts with empty maps, POST, FORM_KV and UTF8. The two-map constructor
 * sets only headers and params, leaving every other field null. The getters return the live maps,
 * so changes made through them reach this builder.
 */
package unnamed;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RequestBuilder {
    private URI uri;
    private HashMap<String, String> headers;
    private HashMap<String, String> params;
    private HashMap<String, Object> body;
    private HttpMethod2 method;
    private BodyType bodyType;
    private String encoding;

    public RequestBuilder() {
        headers = new HashMap<>();
        params = new HashMap<>();
        body = new HashMap<>();
        method = HttpMethod2.POST;
        bodyType = BodyType.FORM_KV;
        encoding = "UTF8";
        callback = null;
    }

    /**
     * Only stored and returned here. It plays no part in building the strings.
     */
    private ProxyConfig callback;

    public void setHeaders(HashMap<String, String> headers) {
        this.headers = headers;
    }

    public String buildParamString() {
        StringBuffer paramStr = new StringBuffer();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // Each pair gets a trailing ampersand, and the last one is cut off below. For example,
            // {a=1, b=2} gives a=1&b=2 in HashMap order, which is not fixed. Keys and values are
            // not encoded, and empty params give "".
            paramStr.append(String.format("%s=%s&", param.getKey(), param.getValue()));
        }
        if (paramStr.length() > 0) {
            paramStr.deleteCharAt(paramStr.length() - 1);
        }
        return paramStr.toString();
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }


    public void setUri(URI uri) {
        this.uri = uri;
    }

    public void addParam(String key, String value) {
        params.put(key, value);
    }

    public void addBody(String key, Object obj) {
        body.put(key, obj);
    }

    public HashMap<String, Object> getBody() {
        return body;
    }

    public BodyType getBodyType() {
        return bodyType;
    }

    public HashMap<String, String> getParams() {
        return params;
    }

    public void addHeader(String headKey, String headVal) {
        headers.put(headKey, headVal);
        // The match is case-sensitive. A Content-Encoding header also replaces the encoding field,
        // so getEncoding follows the latest such header.
        if (headKey.equals("Content-Encoding")) {
            encoding = headVal;
        }
    }

    public void setBodyType(BodyType bodyType) {
        this.bodyType = bodyType;
    }

    public void setMethod(HttpMethod2 method) {
        this.method = method;
    }

    public HashMap<String, String> getHeaders() {
        return headers;
    }

    public void setParams(HashMap<String, String> params) {
        this.params = params;
    }

    public ProxyConfig getCallback() {
        return callback;
    }

    public void addAllBody(HashMap hashMap) {
        // The raw map type lets entries of any type be copied into body unchecked. A null map is
        // ignored.
        if (hashMap != null)
            body.putAll(hashMap);
    }

    public String getBodyString() {
        try {
            ArrayList<String> list = new ArrayList<>();
            // FORM_KV writes each entry as an encoded key=value pair. When the value is null or
            // "", only the encoded key is written. The pairs are then joined with &, in HashMap
            // order.
            if (bodyType.equals(BodyType.FORM_KV)) {
                for (Map.Entry<String, Object> entry : body.entrySet()) {
                    if (entry.getValue() == null || entry.getValue().equals("")) {
                        list.add(LangUtils.encode(entry.getKey(), true));
                    } else {
                        list.add(String.format("%s=%s",
                                LangUtils.encode(entry.getKey(), true),
                                LangUtils.encode(entry.getValue().toString(), true)));
                    }
                }
                return LangUtils.join(list.iterator(), '&');
            } else if (bodyType.equals(BodyType.RAW_JSON)) {
                // RAW_JSON puts every body entry into one JSONObject and returns its text.
                JSONObject jsonObject = new JSONObject();
                for (Map.Entry<String, Object> entry : body.entrySet()) {
                    jsonObject.put(entry.getKey(), entry.getValue());
                }
                return jsonObject.toString();
            } else if (bodyType.equals(BodyType.RAW_JSON_ARRAY)) {
                // RAW_JSON_ARRAY expects the entry under "body" to already be a String. It is
                // returned unchanged, or null if that entry is absent.
                return (String) body.get("body");
            }
        } catch (Throwable e) {
            // Any failure, such as a JSONException or a failed cast, is rethrown as is, without
            // being wrapped.
            throw sneakyThrow(e);
        }
        // Reached for any other body type, which gives an empty body.
        return "";
    }

    public URI getUri() {
        return uri;
    }

    public void setCallback(ProxyConfig callback) {
        this.callback = callback;
    }

    public HttpMethod2 getMethod() {
        return method;
    }

    public void parseUri(String str) {
        try {
            uri = new URI(str);
        } catch (URISyntaxException e) {
            // A malformed string only prints the stack trace. The previous uri is kept.
            e.printStackTrace();
        }
    }


    public void setBody(HashMap<String, Object> body) {
        this.body = body;
    }

    public String getEncoding() {
        return encoding;
    }

    public RequestBuilder(HashMap<String, String> headers, HashMap<String, String> params) {
        this.headers = headers;
        this.params = params;
    }

    // Rethrows any throwable, checked ones included, without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates unchanged.
        // The RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
