package unnamed;

/**
 * An obfuscated name some operators use for {@link SimpleObserver}.
 */
public interface u30070888O0o8<T> extends SimpleObserver<T> {
}
