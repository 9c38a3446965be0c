package unnamed;

import java.security.SecureRandom;

/**
 * Source of the SecureRandom a NetworkConfig starts with.
 */
public final class SecureRandomFactory {
    private SecureRandomFactory() {
    }

    public static SecureRandom create() {
        return new SecureRandom();
    }
}
