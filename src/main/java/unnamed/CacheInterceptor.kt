/*
 * Serves and stores HTTP responses according to CacheStrategy.cacheMode. intercept first tries the
 * cache for ONLY_CACHE and READ_CACHE_FAILED_REQUEST_NETWORK, and ONLY_CACHE fails with
 * DataIOException when no fresh entry exists. Otherwise it proceeds to the network and stores the
 * result unless the mode is ONLY_NETWORK. On a network failure it reads the cache only for
 * REQUEST_NETWORK_FAILED_READ_CACHE and rethrows the original error when that read finds nothing.
 */
package unnamed

/**
 * 缓存策略
 */
class CacheInterceptor(private val cacheStrategy: CacheStrategy) : Interceptor {

    private val cache: ResponseCache by lazy { CacheManager.requireCache() }

    private fun readCache(request: Request, cacheTime: Long): Response? {
        val response = cache.get(request, cacheStrategy.cacheKey)
        return response?.takeIf {
            val cacheDate = HttpCompat.receivedAtMillis(it)
            // With cacheTime 60000, an entry received 30 s ago is returned and one received 90 s
            // ago yields null, while Long.MAX_VALUE keeps every entry regardless of age.
            cacheTime == Long.MAX_VALUE || System.currentTimeMillis() - cacheDate <= cacheTime
        }
    }

    private fun tryReadCache(request: Request): Response? {
        val usingCache = matchesStrategy(
            CachePolicy.ONLY_CACHE,
            CachePolicy.READ_CACHE_FAILED_REQUEST_NETWORK
        )
        return if (usingCache) readCache(
            request,
            cacheStrategy.cacheValidTime
        ) ?: if (matchesStrategy(CachePolicy.ONLY_CACHE)) {
            throw DataIOException("Cache read failed")
        } else {
            null
        } else {
            null
        }
    }

    private fun matchesStrategy(vararg policies: CachePolicy): Boolean {
        val cacheMode = cacheStrategy.cacheMode
        return policies.any { it == cacheMode }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val firstReadCache = tryReadCache(request)
        if (firstReadCache != null) return firstReadCache
        try {
            var networkResponse = chain.proceed(request)
            if (!matchesStrategy(CachePolicy.ONLY_NETWORK)) {
                // The response that put returns replaces the network one and is what the caller
                // receives.
                networkResponse = cache.put(
                    networkResponse,
                    cacheStrategy.cacheKey
                )
            }
            return networkResponse
        } catch (throwable: Throwable) {
            return takeIf {
                matchesStrategy(CachePolicy.REQUEST_NETWORK_FAILED_READ_CACHE)
            }?.let {
                readCache(request, cacheStrategy.cacheValidTime)
            } ?: throw throwable
        }
    }
}
