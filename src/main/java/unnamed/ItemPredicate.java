package unnamed;

/**
 * The name some operators use for {@link Predicate}.
 */
public interface ItemPredicate<T> extends Predicate<T> {
    /** As {@link Predicate#test}, throwing no more than an {@link Exception}. */
    @Override
    boolean test(T t) throws Exception;
}
