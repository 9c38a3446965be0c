package unnamed

/**
 * A result that a coroutine waits for with [await].
 */
interface Awaitable<T> {
    suspend fun await(): T
}
