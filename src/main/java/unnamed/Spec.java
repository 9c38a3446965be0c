package unnamed;

import java.util.Map;
import java.util.concurrent.CompletableFuture;

/**
 * The client a call is sent through: the credentials executor it signs with, extra headers, and
 * the sending of a request value as a {@link Request}. Each with/apply call returns a spec with
 * the change and leaves this one as it was.
 */
public interface Spec {
    AsyncExecutor getExecutor();

    Spec withExecutor(AsyncExecutor executor);

    /** A spec that adds these headers to the requests it sends; null adds none. */
    Spec apply(Map<String, String> headers);

    /** Sends requestValue as the given call and completes with its response. */
    <ReqT, ResT> CompletableFuture<ResT> invoke(ReqT requestValue, Request<ReqT, ResT> request,
        ExchangeData exchange);
}
