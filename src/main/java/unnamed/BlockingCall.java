/*
 * Runs a retrying request synchronously by starting the call through the chain and blocking the
 * calling thread until the inherited retry logic finishes.
 */
package unnamed;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;

public class BlockingCall<ReqT, ResT> extends RetryingRequestBuilder<ReqT, ResT, BlockingCall<ReqT, ResT>> {
  public BlockingCall(ReqT request, RequestChain<ReqT, ResT> chain, Spec builder) {
    super(request, chain, builder);
  }

  /**
   * Each call applies the current headers to the chain and starts a new invocation, so every retry
   * gets its own future.
   */
  private CompletableFuture<ResT> startFuture() {
    return chain.apply(headers).invoke(requestValue, request, builder);
  }

  public ResT execute() {
    try {
      // Failures arrive as the cause of an ExecutionException and are rethrown cast to HeaderMap;
      // an interrupt is wrapped in a new HeaderMap.
      return execute(this::startFuture).get();
    } catch(ExecutionException e) {
      throw (HeaderMap) e.getCause();
    } catch(InterruptedException e) {
      throw new HeaderMap(e);
    }
  }
}
