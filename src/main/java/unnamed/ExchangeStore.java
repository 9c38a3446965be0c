package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Exchanges by the id a request carries in its SDK_EXCHANGE header.
 */
public final class ExchangeStore {
    private static final Map<String, ExchangeData> exchanges = new ConcurrentHashMap<>();

    private ExchangeStore() {
    }

    public static void put(String key, ExchangeData exchange) {
        exchanges.put(key, exchange);
    }

    /** The exchange stored under key, or null for a null or unknown key. */
    public static ExchangeData get(String key) {
        return key == null ? null : exchanges.get(key);
    }
}
