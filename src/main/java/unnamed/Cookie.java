package unnamed;

/**
 * A cookie a server set, as cookie stores keep it.
 */
public final class Cookie {
}
