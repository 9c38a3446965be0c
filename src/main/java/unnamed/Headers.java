package unnamed;

/**
 * The headers a request of the HTTP wrapper is sent with.
 */
public final class Headers {
}
