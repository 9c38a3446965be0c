package unnamed;

/**
 * The name some operators use for {@link SubscriptionHelper#validate(long)}.
 */
public final class SubscriptionChecks {
    private SubscriptionChecks() {
    }

    public static boolean validate(long n) {
        return SubscriptionHelper.validate(n);
    }
}
