package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Settings the HTTP clients share: the TLS setup, and the base URLs of ServerConfig taken from
 * system properties.
 */
public class ConfigProvider {
    /**
     * The default server URL. It sets the @ConfigDefault field of ServerConfig and every
     * @ConfigKey field that has no value of its own, so one setting points every base URL at one
     * host.
     */
    public static final String SERVER_PROPERTY = "logoai.server";

    /** TLS settings: the platform's default trust store, nothing more. */
    public static class Config {
        public final SSLSocketFactory factory;
        public final X509TrustManager trustManager;

        Config(SSLSocketFactory factory, X509TrustManager trustManager) {
            this.factory = factory;
            this.trustManager = trustManager;
        }
    }

    private static Config config;

    public static synchronized Config getConfig() {
        if (config == null) {
            config = createConfig();
        }
        return config;
    }

    private static Config createConfig() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) manager;
                    break;
                }
            }
            if (trustManager == null) {
                throw new IllegalStateException("no X509TrustManager");
            }
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{trustManager}, null);
            return new Config(context.getSocketFactory(), trustManager);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Writes the configured values into the base URL fields of ServerConfig. A field annotated
     * {@code @ConfigKey(name = "AiToolUrl")} reads the property "logoai.server.AiToolUrl", then
     * "logoai.server"; the {@code @ConfigDefault} field reads "logoai.server". Fields with no value
     * set keep what they hold.
     */
    public static void applyServerUrls() {
        String defaultUrl = System.getProperty(SERVER_PROPERTY);
        for (Field field : ServerConfig.class.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) || Modifier.isFinal(field.getModifiers())
                    || field.getType() != String.class) {
                continue;
            }
            String value = null;
            ConfigKey key = field.getAnnotation(ConfigKey.class);
            if (key != null) {
                String name = key.name().isEmpty() ? key.value() : key.name();
                value = System.getProperty(SERVER_PROPERTY + "." + name, defaultUrl);
            } else if (field.isAnnotationPresent(ConfigDefault.class)) {
                value = defaultUrl;
            }
            if (value != null) {
                try {
                    field.set(null, value);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
