/*
 * Returns the platform's default TLS objects: the default socket factory, and an X509 trust
 * manager taken from a factory for the default algorithm. The factory is initialised from the
 * default trust store. Any failure is logged and then thrown as a HeaderMap.
 */
package unnamed;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default TLS Functions.
 */
public class TlsDefaults
{
    private static final Logger logger = LoggerFactory.getLogger(TlsDefaults.class);

    /**
     * Get the default SSL socket factory.
     *
     * @return The default SSL socket factory.
     */
    public static SSLSocketFactory getDefaultSocketFactory()
    {
        return (SSLSocketFactory) SSLSocketFactory.getDefault();
    }

    /**
     * Get the default X509 trust manager.
     *
     * @return The default X509 trust manager.
     */
    public static X509TrustManager getDefaultTrustManager()
    {
        TrustManagerFactory trustManagerFactory;

        try
        {
            trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the system default trusted certificates
            // instead of a custom store.
            trustManagerFactory.init((KeyStore) null);
        }
        catch (NoSuchAlgorithmException | KeyStoreException e)
        {
            logger.error("Unable to retrieve default TrustManagerFactory", e);
            throw new HeaderMap("Unable to retrieve default TrustManagerFactory", e);
        }

        TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

        // The first X509TrustManager in the returned order wins; if none is found, the loop ends
        // and the error path below runs.
        for (TrustManager trustManager : trustManagers)
        {
            if (trustManager instanceof X509TrustManager)
            {
                return ((X509TrustManager) trustManager);
            }
        }

        logger.error("No X509TrustManager found");
        throw new HeaderMap("No X509TrustManager found");
    }
}
