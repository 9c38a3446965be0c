package unnamed;

/**
 * An obfuscated name some operators use for {@link Function}.
 */
public interface u30078OO000oO<T, R> extends Function<T, R> {
}
