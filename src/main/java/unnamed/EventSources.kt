/*
 * Creates server-sent-event sources on OkHttp's RealEventSource in one of two ways: by starting a
 * new call through a given client, or by parsing a response the caller already holds. In both
 * cases the parsed events go to the supplied EventSourceListener.
 */
package unnamed

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.internal.sse.RealEventSource
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener

object EventSources {
    @JvmStatic
    fun createFactory(client: OkHttpClient): EventSource.Factory {
        return object : EventSource.Factory {
            override fun newEventSource(request: Request, listener: EventSourceListener): EventSource {
                // Requests without an Accept header are sent as "text/event-stream"
                val requestWithDefaultAccept =
                    if (request.header("Accept") == null) {
                        request.newBuilder().addHeader("Accept", "text/event-stream").build()
                    } else {
                        request
                    }
                val eventSource = RealEventSource(requestWithDefaultAccept, listener)
                // Each source made by this factory starts its call on the client that was passed
                // to createFactory.
                eventSource.connect(client)

                return eventSource
            }
        }
    }

    // Reads an already received response as an event stream
    @JvmStatic
    fun connect(
        response: Response,
        listener: EventSourceListener,
    ) {
        // No new call is made here; the source is built from the response's own request and then
        // reads that response's body.
        val eventSource = RealEventSource(response.request, listener)
        eventSource.processResponse(response)
    }
}
