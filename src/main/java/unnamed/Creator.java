/*
 * Produces a ResourceTransition from a data source and a first-resource flag.
 */
package unnamed;

public interface Creator<R> {
    ResourceTransition<R> create(DataSource dataOrigin, boolean isFirstResource);
}
