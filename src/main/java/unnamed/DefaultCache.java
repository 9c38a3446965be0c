package unnamed;

/**
 * The {@link RequestCache} used when none is set.
 */
public class DefaultCache extends RequestCache {
}
