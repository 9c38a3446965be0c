/*
 * Generic interface exposing an UpstreamSource through one beta-marked method.
 */
package unnamed;

public interface SourceProvider<T> {

    @Beta
    UpstreamSource<T> source();
}
