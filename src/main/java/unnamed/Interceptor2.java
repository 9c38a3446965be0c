package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/**
 * Listener that LoggingInterceptor tells about every request it sends and every response it gets.
 * Bodies are only given for JSON and text content ("******" for binary content).
 */
public interface Interceptor2 {

    interface RequestInfo {
        Map<String, List<String>> getHeaders();

        Optional<String> getBody();

        String getUrl();

        String getMethod();

        ExchangeData getExchange();
    }

    interface ResponseInfo {
        String getUrl();

        Map<String, List<String>> getHeaders();

        Optional<String> getBody();

        int getCode();

        String getMethod();

        ExchangeData getExchange();
    }

    void onRequest(RequestInfo requestInfo);

    void onResponse(ResponseInfo responseInfo);
}
