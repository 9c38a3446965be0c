/*
 * Wraps OkHttp's internal connection pool, exposing connection counts and eviction, and can build
 * that pool itself on the shared task runner.
 */
package unnamed

import java.util.concurrent.TimeUnit
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealConnectionPool as ConnectionPool

class ConnectionPoolWrapper(val delegate: ConnectionPool) {
    constructor(
        maxIdleConnections: Int,
        keepAliveDuration: Long,
        timeUnit: TimeUnit
    ) : this(
        delegate = ConnectionPool(
            TaskRunner.INSTANCE,
            maxIdleConnections,
            keepAliveDuration,
            timeUnit
        )
    )
    /**
     * The defaults keep at most 5 idle connections, each alive for up to 5 minutes.
     */
    constructor() : this(5, 5L, TimeUnit.MINUTES)
    fun getConnectionCount(): Int = delegate.connectionCount()
    fun getIdleConnectionCount(): Int = delegate.idleConnectionCount()
    fun evictAll() {
        delegate.evictAll()
    }
}
