package unnamed;

/**
 * The call definition under the name blocking calls take it by; see {@link Request}.
 */
public interface RequestChain<ReqT, ResT> extends Request<ReqT, ResT> {
}
