package unnamed;

/**
 * Ready-made {@link BackoffPolicy} instances.
 */
public final class BackoffPolicies {
    private static final long BASE_DELAY_MILLIS = 200L;
    private static final long MAX_DELAY_MILLIS = 30_000L;

    private BackoffPolicies() {
    }

    /**
     * Exponential backoff: 200 ms after the first attempt, doubling with each attempt, at most
     * 30 s.
     */
    public static BackoffPolicy defaultPolicy() {
        return result -> {
            int attempt = Math.max(1, result.getSize());
            int shift = Math.min(attempt - 1, 20);
            return Math.min(BASE_DELAY_MILLIS << shift, MAX_DELAY_MILLIS);
        };
    }
}
