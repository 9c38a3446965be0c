package unnamed;

import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import javax.net.ssl.SSLPeerUnverifiedException;

/**
 * Cleans a chain with a {@link CertificateLookup} of trusted certificates: starting at the first
 * certificate, each next link is the certificate that signed the last one, taken from the trusted
 * certificates if one did, else from the rest of the chain. The cleaned chain ends at the first
 * trusted certificate; a chain that reaches none is refused.
 */
public class LookupCertificateChainCleaner extends CertificateChainCleaner {
    private static final int MAX_SIGNERS = 9;

    private final CertificateLookup lookup;

    public LookupCertificateChainCleaner(CertificateLookup lookup) {
        this.lookup = lookup;
    }

    @Override
    public List<Certificate> clean(List<? extends Certificate> chain, String hostname) throws SSLPeerUnverifiedException {
        List<Certificate> queue = new ArrayList<>(chain);
        List<Certificate> result = new ArrayList<>();
        if (queue.isEmpty()) {
            throw new SSLPeerUnverifiedException("Empty certificate chain for " + hostname);
        }
        result.add(queue.remove(0));
        for (int i = 0; i < MAX_SIGNERS; i++) {
            X509Certificate last = (X509Certificate) result.get(result.size() - 1);
            X509Certificate trusted = lookup.lookupCertificate(last);
            if (trusted != null) {
                if (result.size() > 1 || !last.equals(trusted)) {
                    result.add(trusted);
                }
                return result;
            }
            X509Certificate signer = null;
            for (Iterator<Certificate> it = queue.iterator(); it.hasNext(); ) {
                X509Certificate candidate = (X509Certificate) it.next();
                if (signedBy(last, candidate)) {
                    it.remove();
                    signer = candidate;
                    break;
                }
            }
            if (signer == null) {
                throw new SSLPeerUnverifiedException("Failed to find a trusted certificate for " + hostname + " in " + chain);
            }
            result.add(signer);
        }
        throw new SSLPeerUnverifiedException("Certificate chain too long for " + hostname + ": " + result);
    }

    private static boolean signedBy(X509Certificate cert, X509Certificate signer) {
        if (!cert.getIssuerX500Principal().equals(signer.getSubjectX500Principal())) {
            return false;
        }
        try {
            cert.verify(signer.getPublicKey());
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
