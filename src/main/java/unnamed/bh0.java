package unnamed;

import org.reactivestreams.Subscription;

/**
 * An obfuscated name some operators use for {@link SubscriptionHelper}.
 */
public final class bh0 {
    private bh0() {
    }

    /** As {@link SubscriptionHelper#validate(Subscription, Subscription)}. */
    public static boolean O88(Subscription current, Subscription next) {
        return SubscriptionHelper.validate(current, next);
    }
}
