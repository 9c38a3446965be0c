/*
 * Implements Registry with no storage: register and release do nothing, and get returns null for
 * any key.
 */
package unnamed;

public class InMemoryCache implements Registry {

    @Override
    public void register(String key, CacheEntry cacheEntry) {

    }

    @Override
    public CacheEntry get(String key) {
        return null;
    }

    @Override
    public void release() {

    }
}
