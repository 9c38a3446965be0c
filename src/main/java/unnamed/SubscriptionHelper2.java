/*
 * Static forwarders to SubscriptionHelper, so operators can keep their upstream Subscription and
 * its CANCELLED marker in an AtomicReference under this class's name. Each static method passes
 * its arguments straight through and returns the result unchanged. Two overloads reach targets
 * with other names: setOnce(current, next) goes to validate, and the three-argument replace goes
 * to deferredSetOnce. No state is kept here; the field and the request counter belong to the
 * caller.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import org.reactivestreams.Subscription;

/**
 * The name some operators use for {@link SubscriptionHelper}; every member hands on to it.
 */
public final class SubscriptionHelper2 {
    /**
     * This is the same enum constant, so a field checked with == against either name matches the
     * marker that cancel stores.
     */
    public static final SubscriptionHelper CANCELLED = SubscriptionHelper.CANCELLED;

    private SubscriptionHelper2() {
    }

    public static boolean validate(Subscription current, Subscription next) {
        return SubscriptionHelper.validate(current, next);
    }

    public static boolean validate(long n) {
        return SubscriptionHelper.validate(n);
    }

    public static boolean validateRequest(long n) {
        return SubscriptionHelper.validate(n);
    }

    public static boolean setOnce(AtomicReference<Subscription> field, Subscription s) {
        return SubscriptionHelper.setOnce(field, s);
    }

    /**
     * For an upstream kept in a plain field: as {@link SubscriptionHelper#validate(Subscription,
     * Subscription)}.
     */
    public static boolean setOnce(Subscription current, Subscription next) {
        return SubscriptionHelper.validate(current, next);
    }

    public static boolean setOnce(AtomicReference<Subscription> field, Subscription s, long request) {
        return SubscriptionHelper.setOnce(field, s, request);
    }

    public static boolean replace(AtomicReference<Subscription> field, Subscription s) {
        return SubscriptionHelper.replace(field, s);
    }

    /**
     * Sets the upstream once and requests what was asked for before it came; as {@link
     * SubscriptionHelper#deferredSetOnce}.
     */
    public static boolean replace(AtomicReference<Subscription> field, AtomicLong requested, Subscription s) {
        // This puts s only into an empty field. If the field is already taken, s is cancelled
        // instead, and the count saved in requested is asked of s only after a set that succeeds.
        return SubscriptionHelper.deferredSetOnce(field, requested, s);
    }

    public static boolean cancel(AtomicReference<Subscription> field) {
        return SubscriptionHelper.cancel(field);
    }

    public static boolean deferredSetOnce(AtomicReference<Subscription> field, AtomicLong requested,
            Subscription s) {
        return SubscriptionHelper.deferredSetOnce(field, requested, s);
    }

    public static boolean deferredSetOnce(AtomicReference<Subscription> field, Subscription s, long request) {
        return SubscriptionHelper.deferredSetOnce(field, s, request);
    }

    public static void deferredRequest(AtomicReference<Subscription> field, AtomicLong requested, long n) {
        SubscriptionHelper.deferredRequest(field, requested, n);
    }
}
