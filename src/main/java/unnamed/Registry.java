/*
 * A contract for storing and looking up CacheEntry values by catalog id.
 */
package unnamed;

public interface Registry {

    void register(String catalogId, CacheEntry pid);

    CacheEntry get(String catalogId);

    void release();
}
