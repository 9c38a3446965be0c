package unnamed;

/**
 * Something updated when a node it depends on changes.
 */
public interface Dependency {

    void update(Dependency node);
}
