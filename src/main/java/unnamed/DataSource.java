package unnamed;

/**
 * Where loaded data came from.
 */
public enum DataSource {
    MEMORY_CACHE
}
