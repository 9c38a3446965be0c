/*
 * OkHttp interceptor that reports each call to a list of Interceptor2 listeners and tracks
 * per-call ExchangeData. intercept looks the exchange up by the SDK_EXCHANGE header, falls back to
 * a new ExchangeData, strips the header, records beforeRequest and reports a RequestInfo. After
 * proceeding it records afterResponse and reports a ResponseInfo. URL, method and headers are read
 * from the request or response each time the info objects are asked, while body text is fixed when
 * the info is built. Logging is skipped when the listener list is null.
 */
package unnamed;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * 输出请求日志
 */
public class LoggingInterceptor implements Interceptor {

    /**
     * Taken from the config at construction; may be null, which intercept treats as logging turned
     * off.
     */
    private List<Interceptor2> interceptors;

    public LoggingInterceptor(NetworkConfig config) {
        this.interceptors = config.getInterceptors();
    }

    private static void notifyRequest(Interceptor2.RequestInfo requestInfo, Interceptor2 interceptor) {
        interceptor.onRequest(requestInfo);
    }

    private static void notifyResponse(Interceptor2.ResponseInfo responseInfo, Interceptor2 interceptor) {
        interceptor.onResponse(responseInfo);
    }

    /**
     * Returns a rebuilt response because a captured body is consumed here; callers must pass on
     * the returned response, not the original.
     */
    public Response logResponse(Response response, ExchangeData exchange) throws IOException {
        Request request = response.request();
        Response.Builder builder = response.newBuilder();
        String body = null;
        // A content type starting with application/json or text, such as text/plain;
        // charset=utf-8, is read in full as a string; string() closes the original body, so the
        // builder gets a new body with the same content type.
        if (Objects.nonNull(response.body()) && Objects.nonNull(response.body().contentType()) && (response.body().contentType().toString().startsWith("application/json") || response.body().contentType().toString().startsWith("text"))) {
            body = response.body().string();
            builder.body(ResponseBody.create(body, response.body().contentType()));
        } else if (Objects.nonNull(response.body()) && Objects.nonNull(response.body().contentType()) && response.body().contentType().toString().equals("application/octet-stream")) {
            if (response.body().contentLength() > 0 || response.body().contentLength() == -1) {
                body = "******";
            }
        }
        // Copied to an effectively final local so the anonymous class can capture it.
        String finalBody = body;
        Interceptor2.ResponseInfo responseInfo = new Interceptor2.ResponseInfo() {

            @Override
            public String getUrl() {
                return request.url().toString();
            }

            @Override
            public Map<String, List<String>> getHeaders() {
                return MapUtils.toHeaderMap(response.headers());
            }

            @Override
            public Optional<String> getBody() {
                return Objects.isNull(finalBody) ? Optional.empty() : Optional.of(finalBody);
            }

            @Override
            public int getCode() {
                return response.code();
            }

            @Override
            public String getMethod() {
                return request.method();
            }

            @Override
            public ExchangeData getExchange() {
                return exchange;
            }
        };
        // Every listener receives the same ResponseInfo, in list order.
        interceptors.forEach(interceptor -> notifyResponse(responseInfo, interceptor));
        return builder.build();
    }

    public void logRequest(Request request, ExchangeData exchange) throws IOException {
        String body = null;
        if (Objects.nonNull(request.body()) && Objects.nonNull(request.body().contentType()) && (request.body().contentType().toString().startsWith("application/json") || request.body().contentType().toString().startsWith("text"))) {
            // Copies the body through writeTo into an okio Buffer instead of consuming it, so the
            // request sent later still carries its body.
            Buffer copyBuffer = new Buffer();
            request.body().writeTo(copyBuffer);
            body = copyBuffer.readUtf8();
        } else if (Objects.nonNull(request.body()) && Objects.nonNull(request.body().contentType()) && request.body().contentType().toString().equals("application/octet-stream")) {
            if (request.body().contentLength() > 0 || request.body().contentLength() == -1) {
                body = "******";
            }
        }
        String finalBody = body;
        Interceptor2.RequestInfo requestInfo = new Interceptor2.RequestInfo() {

            @Override
            public Map<String, List<String>> getHeaders() {
                return MapUtils.toHeaderMap(request.headers());
            }

            @Override
            public Optional<String> getBody() {
                return Objects.isNull(finalBody) ? Optional.empty() : Optional.of(finalBody);
            }

            @Override
            public String getUrl() {
                return request.url().toString();
            }

            @Override
            public String getMethod() {
                return request.method();
            }

            @Override
            public ExchangeData getExchange() {
                return exchange;
            }
        };
        interceptors.forEach(interceptor -> notifyRequest(requestInfo, interceptor));
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String exchangeKey = request.header("SDK_EXCHANGE");
        // The exchange is shared by both hooks and both info objects; when the store has none for
        // this key, a fresh one serves only this call.
        ExchangeData exchange = ExchangeStore.get(exchangeKey);
        if (Objects.isNull(exchange)) {
            exchange = new ExchangeData();
        }

        // The header is removed before logging and before the request goes out, so neither
        // listeners nor the server see it.
        Request strippedRequest = request.newBuilder().removeHeader("SDK_EXCHANGE").build();
        // beforeRequest is recorded before logging and the network call, afterResponse right after
        // proceed and before the response is logged.
        exchange.record(ExchangeHooks::beforeRequest);
        if (Objects.nonNull(interceptors)) {
            logRequest(strippedRequest, exchange);
        }

        Response response = chain.proceed(strippedRequest.newBuilder().removeHeader("SDK_EXCHANGE").build());
        exchange.record(ExchangeHooks::afterResponse);
        // With no listener list, the network response is returned untouched.
        Response finalResponse = (Objects.nonNull(interceptors)) ? logResponse(response, exchange) : response;
        return finalResponse;
    }
}
