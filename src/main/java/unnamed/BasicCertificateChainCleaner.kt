/*
 * Indexes a fixed set of trusted CA certificates by subject name and answers which one signed a
 * given certificate. The candidates are the CAs whose subject equals that certificate's issuer,
 * and the first one whose public key verifies its signature is returned.
 */
package unnamed

import java.security.cert.X509Certificate
import javax.security.auth.x500.X500Principal

class BasicCertificateChainCleaner(
    vararg caCerts: X509Certificate
) : CertificateLookup {
    // Trusted certificates grouped by their subject.
    private val subjectToCertificates: Map<X500Principal, Set<X509Certificate>> = caCerts
        .fold(mutableMapOf<X500Principal, MutableSet<X509Certificate>>()) { map, cert ->
            val subject = cert.subjectX500Principal
            // CAs that share a subject go into one set, so each stays a candidate, and identical
            // certificates collapse into one entry.
            val certificates = map.getOrPut(subject) { mutableSetOf() }
            certificates.add(cert)
            map
        }

    // Returns the first trusted certificate whose key verifies the signature of cert.
    override fun lookupCertificate(cert: X509Certificate): X509Certificate? {
        val principal = cert.issuerX500Principal
        val certificates = subjectToCertificates[principal]
        return certificates?.firstNotNullOfOrNull {
            try {
                cert.verify(it.publicKey)
                it
            } catch (e: Exception) {
                // A failed verification moves on to the next candidate. The result is null when
                // none of them verifies or no subject matches.
                null
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        return other === this ||
                other is BasicCertificateChainCleaner &&
                other.subjectToCertificates == subjectToCertificates
    }

    override fun hashCode(): Int {
        return subjectToCertificates.hashCode()
    }
}
