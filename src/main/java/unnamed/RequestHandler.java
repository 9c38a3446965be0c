package unnamed;

import java.util.concurrent.CompletableFuture;

/**
 * Implementations offer both a blocking and a future-based way to send the same request.
 */
public interface RequestHandler {

    /**
     * Executes the request and returns its response.
     *
     * @param request the request to execute
     * @return the response to the request
     * @throws RetryableException if the request fails
     */
    HttpResponse execute(HttpRequest request) throws RetryableException;

    /**
     * Executes the request asynchronously.
     *
     * @param request the request to execute
     * @return a future completed with the response
     */
    CompletableFuture<HttpResponse> executeAsync(HttpRequest request);
}
