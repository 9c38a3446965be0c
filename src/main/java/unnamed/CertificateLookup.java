package unnamed;

import java.security.cert.X509Certificate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A source for resolving the intermediate certificates used in an X.509 certificate chain.
 */
public interface CertificateLookup {
   /**
    * Gets the next certificate in the chain for the passed-in certificate.
    *
    * @param certificate a leaf X.509 certificate or an intermediate X.509 certificate
    * @return the next certificate in the chain or <code>null</code> if there is none
    */
   @Nullable
   X509Certificate lookupCertificate(@NotNull X509Certificate certificate);
}
