package unnamed;

/**
 * Something with a name.
 */
public interface Nameable {
    String getName();
}
