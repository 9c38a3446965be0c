package unnamed;

/**
 * A {@link TaskQueue} that a downstream may take values out of directly, if both agree on it
 * ({@link #requestFusion}).
 */
public interface FusionQueue<T> extends TaskQueue<T> {
    int requestFusion(int mode);
}
