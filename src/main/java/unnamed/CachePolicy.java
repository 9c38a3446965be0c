/*
 * Enumerates five policies for ordering network requests against cache reads.
 */
package unnamed;

public enum CachePolicy {
	ONLY_NETWORK,
	ONLY_CACHE,
	NETWORK_SUCCESS_WRITE_CACHE,
	READ_CACHE_FAILED_REQUEST_NETWORK,
	REQUEST_NETWORK_FAILED_READ_CACHE,
}
