/*
 * Forwards each setOnce call unchanged to ArbiterUtil, so a Disposable or Subscription field takes
 * its first upstream and disposes or cancels later ones.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;
import org.reactivestreams.Subscription;

/**
 * The name some observers use for {@link ArbiterUtil}.
 */
public final class AtomicUtils {
    private AtomicUtils() {
    }

    public static boolean setOnce(AtomicReference<? extends Disposable> field, Disposable d, Class<?> owner) {
        return ArbiterUtil.setOnce(field, d, owner);
    }

    public static boolean setOnce(AtomicReference<Subscription> field, Subscription s, Class<?> owner) {
        return ArbiterUtil.setOnce(field, s, owner);
    }
}
