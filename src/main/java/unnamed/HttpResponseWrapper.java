/*
 * Wraps an OkHttp Response as an HttpResponse. When the content type looks textual, or is absent
 * while the length is not zero, the wrapper reads the body into a String once, at construction.
 * getBody then serves that cached text, re-encoded to bytes. Otherwise it hands back the live byte
 * stream. Headers, status code, content type and length are read from the response on each call.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.Response;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * response wrapper
 */
public class HttpResponseWrapper implements HttpResponse {


    private static final Logger LOG = LoggerFactory.getLogger(HttpResponseWrapper.class);
    /**
     * Matched with startsWith against the full media type string, so "text" covers both
     * "text/plain; charset=utf-8" and "text/html".
     */
    private static final String[] READABLE_CONTENT_TYPES = {"application/json", "application/xml", "text"};

    private Response response;
    private String body;

    private HttpResponseWrapper(Response response) {
        this.response = response;
        if (hasReadableBody()) {
            try {
                // string() consumes the OkHttp body, so it cannot be read again. On IOException
                // the body field stays null and getBody falls back to the raw stream.
                this.body = response.body().string();
            } catch (IOException e) {

                LOG.error("Read http response body error!", e);
            }
        }
    }

    private boolean hasReadableBody() {
        if (Objects.isNull(response.body())) {
            return false;
        }
        if (Objects.isNull(response.body().contentType())) {
            // With no content type, any length other than zero counts as readable, including -1
            // for an unknown length.
            return response.body().contentLength() != 0;
        }
        String contentType = response.body().contentType().toString();
        for (String readableContentType : READABLE_CONTENT_TYPES) {
            if (contentType.startsWith(readableContentType)) {
                return true;
            }
        }
        return false;
    }

    static HttpResponseWrapper wrap(Response response) {
        return new HttpResponseWrapper(response);
    }

    @Override
    public String getStatusMessage() {
        return this.body;
    }

    @Override
    public Map<String, List<String>> getHeaders() {
        return MapUtils.toHeaderMap(response.headers());
    }

    @Override
    public InputStream getBody() {
        if (this.body != null) {
            MediaType type = response.body().contentType();
            // Uses the declared charset, or UTF-8 when it is missing. For example,
            // "application/json" with no charset parameter yields UTF-8 bytes.
            return new ByteArrayInputStream(this.body.getBytes(
                    type != null ? type.charset(StandardCharsets.UTF_8) : StandardCharsets.UTF_8));
        }
        // Reached when the body was not textual or could not be read, so the stream is still
        // unconsumed.
        return response.body()
                .byteStream();
    }

    @Override
    public String getContentType() {
        return !Objects.isNull(response.body()) &&
                !Objects.isNull(response.body().contentType())
                ? response.body()
                .contentType()
                .toString() : null;
    }

    @Override
    public String getHeader(String name) {
        return response.header(name);
    }

    @Override
    public long getContentLength() {
        // OkHttp reports -1 for an unknown length; that case and a missing body both become 0.
        return (!Objects.isNull(response.body()) && response.body()
                .contentLength() >= 0) ? response.body()
                .contentLength() : 0;
    }

    @Override
    public int getStatusCode() {
        return this.response.code();
    }
}
