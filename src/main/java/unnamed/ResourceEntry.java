package unnamed;

/**
 * A built item for values of type {@code T}.
 */
public interface ResourceEntry<T> {
}
