/*
 * Awaits the source repeatedly until stop accepts a value, pausing delayMillis between tries, and
 * the last allowed attempt returns unchecked. The countdown is a field, so it carries over between
 * await calls.
 */
package unnamed

import kotlinx.coroutines.delay

class RepeatUntilAwaitable<T>(
    times: Long,
    private val source: Awaitable<T>,
    private val until: suspend (T) -> Boolean,
    private val delayMillis: Long,
) : Awaitable<T> {
    // One attempt is kept back for the final, unchecked await.
    var times: Long = times.takeIf { it != Long.MAX_VALUE }?.minus(1) ?: times

    override suspend fun await(): T {
        while (times > 0) {
            times = times.takeIf { it != Long.MAX_VALUE }?.minus(1) ?: times
            val await: T = source.await()
            if (until(await)) {
                return await
            }
            delay(delayMillis)
        }
        // With times = 3 the field starts at 2: two checked awaits, then this third one.
        return source.await()
    }
}
