/*
 * A singleton java.util.logging handler that forwards each record's logger name, mapped level, raw
 * unformatted message and throwable to LogDispatcher; flush and close do nothing.
 */
package unnamed

import java.util.logging.Handler
import java.util.logging.LogRecord

internal object LogBridgeHandler : Handler() {
    override fun publish(record: LogRecord) {
        LogDispatcher.log(
            record.loggerName,
            LogLevelMapper.fromRecord(record),
            record.message,
            record.thrown
        )
    }

    override fun flush() {}
    override fun close() {}
}
