/*
 * Runs RequestInspector on each outgoing request with the client's settings, then forwards a copy
 * tagged with a fresh RequestMarker down the chain.
 */
package unnamed

class ClientInfoInterceptor(private val okClient: HttpClient) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        RequestInspector.inspect(request, HttpCompat.clientSettings(okClient))
        val finalRequest = request.newBuilder().tag(RequestMarker::class.java, RequestMarker())
            .build()
        return chain.proceed(finalRequest)
    }
}
