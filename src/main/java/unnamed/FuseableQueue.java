package unnamed;

/**
 * Something a downstream may take values out of directly, if both agree on it.
 */
public interface FuseableQueue<T> {
    int requestFusionMode(int mode);
}
