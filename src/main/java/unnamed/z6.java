package unnamed;

/**
 * An obfuscated name some operators use for {@link Predicate}.
 */
public interface z6<T> extends Predicate<T> {
}
