/*
 * Stamps the current time on an exchange under one of two fixed names, which getTimestamp reads
 * back.
 */
package unnamed;

/**
 * The moments LoggingInterceptor records on an exchange.
 */
public final class ExchangeHooks {
    /**
     * These are the keys for ExchangeData.mark and getTimestamp.
     */
    public static final String BEFORE_REQUEST = "beforeRequest";
    public static final String AFTER_RESPONSE = "afterResponse";

    private ExchangeHooks() {
    }

    public static void beforeRequest(ExchangeData exchange) {
        exchange.mark(BEFORE_REQUEST);
    }

    public static void afterResponse(ExchangeData exchange) {
        exchange.mark(AFTER_RESPONSE);
    }
}
