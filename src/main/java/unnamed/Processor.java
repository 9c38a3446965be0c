package unnamed;

/**
 * Processes data of type T.
 */
public interface Processor<T> {
}
