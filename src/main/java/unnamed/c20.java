package unnamed;

/**
 * An obfuscated name some operators use for {@link SimpleQueue}.
 */
public interface c20<T> extends SimpleQueue<T> {
}
