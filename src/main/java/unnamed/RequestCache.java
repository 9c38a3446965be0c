package unnamed;

/**
 * Keeps what rendering a document loads, for later renderings.
 */
public abstract class RequestCache {
}
