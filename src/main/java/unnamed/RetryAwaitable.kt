/*
 * Awaits the source, and on failure retries after delayMillis while test accepts the error and the
 * countdown was above zero, otherwise it rethrows. The countdown is a field kept across await
 * calls, and Long.MAX_VALUE never counts down.
 */
package unnamed

import kotlinx.coroutines.delay

class RetryAwaitable<T>(
    var times: Long,
    private val source: Awaitable<T>,
    private val until: suspend (Throwable) -> Boolean,
    private val delayMillis: Long,
) : Awaitable<T> {
    override suspend fun await(): T {
        while (true) {
            try {
                return source.await()
            } catch (cause: Throwable) {
                // The check uses the count from before this failure was counted.
                val remaining = times
                times = times.takeIf { it != Long.MAX_VALUE }?.minus(1) ?: times
                val continuable = until(cause)
                // With times = 1, the first failure sees 1 and retries, and the second sees 0 and
                // rethrows.
                if (remaining > 0 && continuable) {
                    delay(delayMillis)
                } else {
                    throw cause
                }
            }
        }
    }
}
