package unnamed;

/**
 * The name some operators use for {@link Predicate}.
 */
public interface ItemPredicate<T> extends Predicate<T> {
}
