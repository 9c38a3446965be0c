package unnamed

object EventSources {
    @JvmStatic
    fun createFactory(client: u300780oOOu3007Oo): o8Oo888O.Oo0 {
        return object : o8Oo888O.Oo0 {
            override fun Oo0(request: ni, listener: u3007Oou3007o0u3007O0): o8Oo888O {
                // Requests without an Accept header are sent as "text/event-stream"
                val requestWithDefaultAccept =
                    if (request.`〇〇ooO80`("Accept") == null) {
                        request.`〇o0008`().Oo0("Accept", "text/event-stream").`〇0〇oO08`()
                    } else {
                        // A request that already has an Accept header is passed through unchanged,
                        // so callers can override the default.
                        request
                    }
                val eventSource = xe(requestWithDefaultAccept, listener)
                eventSource.Oo(client)

                return eventSource
            }
        }
    }

    // Reads an already received response as an event stream
    @JvmStatic
    fun connect(
        response: uk_2,
        listener: u3007Oou3007o0u3007O0,
    ) {
        // The request is taken from the response itself, so no new request is built here.
        val eventSource = xe(response.o8(), listener)
        eventSource.`O〇Oo〇0O00`(response)
    }
}
