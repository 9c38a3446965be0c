package unnamed;

/**
 * Told about a resource of type R.
 */
public interface ResourceCallback<R> {
}
