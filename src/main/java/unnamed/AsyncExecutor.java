/*
 * Runs HTTP requests asynchronously through executeAsync, with execute as a blocking wrapper over
 * it, while create and copy produce further executors.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

public interface AsyncExecutor {
    default HttpRequest execute(HttpRequest request, RequestHandler handler) {
        HttpRequest httpRequest;
        try {
            httpRequest = (HttpRequest) this.executeAsync(request, handler)
                    .get();
        } catch (InterruptedException | ExecutionException e) {
            // Interruption and a failed future are both rethrown wrapped in HeaderMap, which must
            // be unchecked since execute declares no exceptions.
            throw new HeaderMap(e);
        }
        return httpRequest;
    }

    CompletableFuture<AsyncExecutor> create(Spec spec, String configPath);

    CompletableFuture<HttpRequest> executeAsync(HttpRequest request, RequestHandler handler);

    AsyncExecutor copy();
}
