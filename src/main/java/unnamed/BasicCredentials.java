package unnamed;

import java.util.concurrent.CompletableFuture;

/**
 * Credentials chosen by the "basic" credential type. They hold no key material: requests pass
 * through unchanged, and the only caller builds them with the no-argument constructor.
 */
public class BasicCredentials implements AsyncExecutor {

    /** Readies the credentials before use; there is nothing to load. */
    public void prepare() {
    }

    @Override
    public CompletableFuture<AsyncExecutor> create(Spec spec, String configPath) {
        return CompletableFuture.completedFuture(this);
    }

    @Override
    public CompletableFuture<HttpRequest> executeAsync(HttpRequest request,
        RequestHandler handler) {
        return CompletableFuture.completedFuture(request);
    }

    @Override
    public AsyncExecutor copy() {
        return new BasicCredentials();
    }
}
