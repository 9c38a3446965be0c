/*
 * Helpers that wrap an Awaitable in another Awaitable, or turn its await into a Result, nullable
 * value, Flow or Deferred. Most wrappers go through blockAwaitable, so they are lazy: nothing runs
 * until the returned object's await is called. Each such call runs the whole chain again and calls
 * the source's await anew. Error helpers catch every Throwable from await and pass it to a
 * default, callback, mapper or Result.
 */
package unnamed

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlin.coroutines.CoroutineContext

/**
 * The action always finishes before the source is awaited, and if the action throws, the source is
 * never awaited.
 */
fun <T> Awaitable<T>.awaitAfter(action: suspend () -> Unit): Awaitable<T> = blockAwaitable {
    action()
    await()
}

fun <T> Awaitable<T>.awaitWithTimeout(timeMillis: Long): Awaitable<T> = blockAwaitable {
    // If await takes longer than timeMillis, withTimeout cancels it and throws
    // TimeoutCancellationException.
    withTimeout(timeMillis) {
        await()
    }
}

fun <T> Awaitable<T>.awaitThenDelay(delayMillis: Long): Awaitable<T> = blockAwaitable {
    // The value is held until the delay ends, so the caller waits for both.
    await().also {
        delay(delayMillis)
    }
}

/**
 * Any Throwable, including cancellation, becomes null after the optional callback, so a Deferred
 * that really yields null looks the same as a failure.
 */
suspend fun <T> Deferred<T>.awaitOrNull(onError: ((Throwable) -> Unit)? = null): T? = try {
    await()
} catch (th: Throwable) {
    onError?.invoke(th)
    null
}

fun <T> Awaitable<T>.awaitOrDefault(default: T): Awaitable<T> = blockAwaitable {
    try {
        await()
    } catch (th: Throwable) {
        default
    }
}

suspend fun <T> Awaitable<T>.awaitOrHandle(onError: ((Throwable) -> Unit)? = null): T? = try {
    await()
} catch (th: Throwable) {
    onError?.invoke(th)
    null
}

suspend fun <T> Awaitable<T>.awaitResult(): Result<T> = runCatching {
    await()
}

/**
 * The flow is cold: each collection awaits the source once and emits exactly one value, and a
 * failure is thrown to the collector.
 */
fun <T> Awaitable<T>.asFlow(): Flow<T> = flow {
    emit(await())
}

suspend fun <T> Awaitable<T>.awaitResultAndCall(block: (T) -> Unit): Result<T> = awaitResult()
    .onSuccess {
        block(it)
    }

private suspend inline fun <T> Awaitable<T>.awaitOrElse(block: (Throwable) -> T): T = try {
    await()
} catch (cause: Throwable) {
    block(cause)
}

suspend fun <T> Deferred<T>.awaitResult(): Result<T> {
    return runCatching {
        await()
    }
}

fun <T> Awaitable<T>.awaitIn(context: CoroutineContext): Awaitable<T> = blockAwaitable {
    withContext(context) {
        await()
    }
}

/**
 * The default context is a SupervisorJob child of the scope's Job, so a failure here leaves the
 * scope running while cancelling the scope still cancels this. A scope without a Job gets a
 * parentless supervisor. The context's Job is completed at once: it then ends when the async ends,
 * so the scope does not wait on it forever.
 */
suspend fun <T> Awaitable<T>.asyncIn(
    coroutineScope: CoroutineScope,
    context: CoroutineContext = SupervisorJob(coroutineScope.coroutineContext[Job]),
    start: CoroutineStart = CoroutineStart.DEFAULT
): Deferred<T> = coroutineScope.async(context, start) {
    await()
}.also { (context[Job] as? CompletableJob)?.complete() }

fun <T> Awaitable<T>.onEach(each: suspend (T) -> Unit): Awaitable<T> = blockAwaitable {
    await().also {
        each(it)
    }
}

suspend fun <T> Awaitable<T>.awaitOrRecover(block: (Throwable) -> T): T = try {
    await()
} catch (cause: Throwable) {
    block(cause)
}

/**
 * Each call builds a new RepeatUntilAwaitable with its own countdown, and reusing the returned
 * object shares that count across its await calls.
 */
fun <T> Awaitable<T>.repeatUntil(
    times: Long = Long.MAX_VALUE,
    delayMillis: Long = 0,
    stop: suspend (T) -> Boolean = { false },
): Awaitable<T> = RepeatUntilAwaitable(
    times = times,
    source = this,
    until = stop,
    delayMillis = delayMillis,
)

private suspend inline fun <T> Deferred<T>.awaitResultInline(): Result<T> {
    return runCatching {
        await()
    }
}

fun <T> Awaitable<T>.delayAwait(delayMillis: Long): Awaitable<T> = blockAwaitable {
    delay(delayMillis)
    await()
}

private suspend inline fun <T> Deferred<T>.awaitOrMap(block: (Throwable) -> T): T = try {
    await()
} catch (cause: Throwable) {
    block(cause)
}

private suspend inline fun <T> Awaitable<T>.awaitResultInlineTo(): Result<T> {
    return runCatching {
        await()
    }
}

@Suppress("UNCHECKED_CAST")
suspend fun <T> Deferred<T>.awaitResultWith(block: (T) -> Unit): Result<T> {
    return awaitResultThen { result ->
        block(result)
    }
}

/**
 * A failure in the source skips map and propagates.
 */
fun <T, R> Awaitable<T>.mapAwait(map: suspend (T) -> R): Awaitable<R> = blockAwaitable {
    await().run {
        map(this)
    }
}

/**
 * Only failures reach map, and whatever map returns or throws becomes the result.
 */
fun <T> Awaitable<T>.recoverAwait(map: suspend (Throwable) -> T): Awaitable<T> = blockAwaitable {
    try {
        await()
    } catch (cause: Throwable) {
        map(cause)
    }
}

private suspend inline fun <T> Deferred<T>.awaitResultThen(block: (T) -> Unit): Result<T> {
    // this.await() names the Deferred's method explicitly, since a local of the same name is being
    // declared.
    val await: Result<T> = runCatching {
        this.await()
    }
    await.onSuccess(block)
    return await
}

/**
 * times counts retries after the first attempt, so times = 2 allows three attempts, and test sees
 * every failure.
 */
fun <T> Awaitable<T>.retry(
    times: Long = Long.MAX_VALUE,
    delayMillis: Long = 0,
    test: suspend (Throwable) -> Boolean = { true },
): Awaitable<T> = RetryAwaitable(
    times = times,
    source = this,
    until = test,
    delayMillis = delayMillis,
)

/**
 * block is stored, not run, and every await call runs it again from the start.
 */
fun <T> blockAwaitable(
    block: suspend () -> T,
): Awaitable<T> = object : Awaitable<T> {
    override suspend fun await(): T {
        return block()
    }
}

@Suppress("UNCHECKED_CAST")
private suspend inline fun <T> Awaitable<T>.awaitResultConsume(block: (T) -> Unit): Result<T> {
    return awaitResult().onSuccess {
        block(it)
    }
}

public suspend fun <T> Deferred<T>.awaitOrMapError(block: (Throwable) -> T): T {
    return try {
        await()
    } catch (cause: Throwable) {
        block(cause)
    }
}
