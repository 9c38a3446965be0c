/*
 * Declares the cleaning contract, which may reject a chain with SSLPeerUnverifiedException, and
 * two factories: one asks the current platform to build a cleaner for a trust manager, the other
 * builds a lookup-based cleaner from explicit CA certificates.
 */
package unnamed

import java.security.cert.Certificate
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

abstract class CertificateChainCleaner {

    @Throws(SSLPeerUnverifiedException::class)
    abstract fun clean(chain: List<Certificate>, hostname: String): List<Certificate>

    companion object Factory {
        fun forTrustManager(trustManager: X509TrustManager): CertificateChainCleaner {
            return Platform.Companion.get().buildCertificateChainCleaner(trustManager)
        }

        fun forCertificates(vararg caCerts: X509Certificate): CertificateChainCleaner {
            return LookupCertificateChainCleaner(BasicCertificateChainCleaner(*caCerts))
        }
    }
}
