package unnamed

/**
 * Manages cookies.
 *
 * - [NO_COOKIES] implements a reject-all cookie policy.
 */
interface CookieJar {
    /**
     * Loads cookies for a given [url].
     *
     * @param url The cookie-target URL.
     * @return The allowed cookies, or an empty collection for none.
     */
    fun loadForRequest(url: RequestUrl): List<Cookie>

    /**
     * Saves [cookies] from the response to this request.
     *
     * @param url The cookie-source URL.
     * @param cookies The cookies from the response.
     */
    fun saveFromResponse(url: RequestUrl, cookies: List<Cookie>)

    companion object {
        /**
         * A cookie jar with a reject-all cookie policy, which effectively disables cookies.
         *
         * @see [CookieJar]
         */
        @JvmField
        val NO_COOKIES: CookieJar = NoCookies()

        // The class holds no state, so the one shared instance can serve every request.
        private class NoCookies : CookieJar {
            override fun loadForRequest(url: RequestUrl): List<Cookie> {
                // The empty list means no cookie is ever sent.
                return emptyList()
            }

            // Cookies are ignored, so nothing saved can later be loaded.
            override fun saveFromResponse(url: RequestUrl, cookies: List<Cookie>) {
            }
        }
    }
}
