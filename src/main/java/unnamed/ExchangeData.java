package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

/**
 * State of one request/response exchange: the moments recorded while it runs, by name.
 */
public class ExchangeData {
    private final Map<String, Long> timestamps = new LinkedHashMap<>();
    private Consumer<MediaInfo> action;

    /** Applies a hook to this exchange, e.g. record(ExchangeHooks::beforeRequest). */
    public void record(Consumer<ExchangeData> hook) {
        hook.accept(this);
    }

    /** Stores the current time under the given name. */
    public void mark(String name) {
        timestamps.put(name, System.currentTimeMillis());
    }

    /** The time stored under name, in milliseconds, or null. */
    public Long getTimestamp(String name) {
        return timestamps.get(name);
    }

    /** Sets the action that fills in the media info of this exchange; returns this. */
    public ExchangeData withAction(Consumer<MediaInfo> action) {
        this.action = action;
        return this;
    }
}
