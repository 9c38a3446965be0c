package unnamed;

import javax.net.ssl.X509TrustManager;

/**
 * What the running platform provides for TLS. {@code Platform.Companion.get()} answers the
 * platform in use.
 */
public class Platform {
    private static final Platform PLATFORM = new Platform();

    /** Finds the platform in use. */
    public static final class Companion {
        private Companion() {
        }

        public static Platform get() {
            return PLATFORM;
        }
    }

    /** A cleaner that trusts the issuers the trust manager accepts. */
    public CertificateChainCleaner buildCertificateChainCleaner(X509TrustManager trustManager) {
        return new LookupCertificateChainCleaner(new BasicCertificateChainCleaner(trustManager.getAcceptedIssuers()));
    }
}
