/*
 * Mutable holder of settings for a network client. It keeps base and fallback URLs, a token, TLS
 * socket factory and trust manager, interceptors, an OkHttp Dispatcher, a connection pool, a
 * random source, an executor, timeout and retry values, a response listener and a verbose flag.
 * Most settings have both a plain setter and a with-method that writes the same field and returns
 * this for chaining. Getters return the stored objects themselves, so callers share them. The
 * constructor fills defaults for the list, dispatcher, random source, pool and executor, while
 * URLs, token, TLS objects and listener stay null until set. Apart from addInterceptor skipping
 * null, no method checks the values it stores.
 */
package unnamed;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Dispatcher;

public class NetworkConfig {
    /**
     * Used as the starting timeout until a setter replaces it.
     */
    private static final int DEFAULT_TIMEOUT_SECONDS = 60;

    private String baseUrl;
    private String token;
    private SSLSocketFactory sslSocketFactory;
    private X509TrustManager trustManager;
    private List<Interceptor2> interceptors;
    private Dispatcher dispatcher;
    private ConnectionPoolWrapper connectionPool;
    private SecureRandom random;
    private ExecutorService executor;
    private int timeoutSeconds = DEFAULT_TIMEOUT_SECONDS;
    private boolean retryOnFailure;
    private ResponseListener listener;
    /**
     * Starts at 0 as an int field default, and retryOnFailure starts false; nothing ties the two
     * together.
     */
    private int maxRetries;
    private boolean verbose;
    private String fallbackUrl;

    public NetworkConfig() {
        this.verbose = false;
        this.retryOnFailure = false;
        // A mutable ArrayList, so addInterceptor can append to it.
        this.interceptors = new ArrayList<>();
        this.dispatcher = new Dispatcher();
        this.random = SecureRandomFactory.create();
        // Each new config builds its own dispatcher, random source, pool and executor, so two
        // configs share none of them unless the same object is passed to both.
        this.connectionPool = new ConnectionPoolWrapper(5, 5L, TimeUnit.MINUTES);
        // A new ForkJoinPool per config rather than the common pool; this class never shuts it
        // down.
        this.executor = new ForkJoinPool();
    }

    public static NetworkConfig create() {
        return new NetworkConfig();
    }

    public NetworkConfig withConnectionPool(ConnectionPoolWrapper connectionPool) {
        this.connectionPool = connectionPool;
        return this;
    }

    public void setListener(ResponseListener listener) {
        this.listener = listener;
    }

    public NetworkConfig withListener(ResponseListener listener) {
        this.listener = listener;
        return this;
    }

    public void setRandom(SecureRandom random) {
        this.random = random;
    }

    public SecureRandom getRandom() {
        return random;
    }

    public void setTimeoutSeconds(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    public void setConnectionPool(ConnectionPoolWrapper connectionPool) {
        this.connectionPool = connectionPool;
    }

    public void setDispatcher(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    public ResponseListener getListener() {
        return listener;
    }

    public NetworkConfig addInterceptor(Interceptor2 interceptor) {
        // A null interceptor is ignored and this is still returned, so a chain of calls goes on.
        if (Objects.isNull(interceptor)) {
            return this;
        }
        interceptors.add(interceptor);
        return this;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    public void setTrustManager(X509TrustManager trustManager) {
        this.trustManager = trustManager;
    }

    public NetworkConfig withRetryOnFailure(boolean retryOnFailure) {
        this.retryOnFailure = retryOnFailure;
        return this;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up here.
     */
    public List<Interceptor2> getInterceptors() {
        return interceptors;
    }

    public NetworkConfig withTrustManager(X509TrustManager trustManager) {
        this.trustManager = trustManager;
        return this;
    }

    public Dispatcher getDispatcher() {
        return dispatcher;
    }

    public NetworkConfig withToken(String token) {
        this.token = token;
        return this;
    }

    public NetworkConfig withBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return this;
    }

    /**
     * Stored as given; zero or negative values are not rejected.
     */
    public NetworkConfig withTimeoutSeconds(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
        return this;
    }

    public boolean isRetryOnFailure() {
        return retryOnFailure;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public NetworkConfig withExecutor(ExecutorService executor) {
        this.executor = executor;
        return this;
    }

    public void setExecutor(ExecutorService executor) {
        this.executor = executor;
    }

    public NetworkConfig withRandom(SecureRandom random) {
        this.random = random;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public NetworkConfig withDispatcher(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
        return this;
    }

    public void setSslSocketFactory(SSLSocketFactory sslSocketFactory) {
        this.sslSocketFactory = sslSocketFactory;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * The list replaces the default one. If it cannot grow, such as one from List.of, a later
     * addInterceptor throws UnsupportedOperationException; if it is null, addInterceptor throws
     * NullPointerException.
     */
    public void setInterceptors(List<Interceptor2> interceptors) {
        this.interceptors = interceptors;
    }

    public String getFallbackUrl() {
        return fallbackUrl;
    }

    public NetworkConfig withSslSocketFactory(final SSLSocketFactory sslSocketFactory) {
        this.sslSocketFactory = sslSocketFactory;
        return this;
    }

    public ConnectionPoolWrapper getConnectionPool() {
        return connectionPool;
    }

    public NetworkConfig withMaxRetries(final int maxRetries) {
        this.maxRetries = maxRetries;
        return this;
    }

    public String getToken() {
        return token;
    }

    /**
     * Same replacement as setInterceptors, with the same limits for later addInterceptor calls.
     */
    public NetworkConfig withInterceptors(final List<Interceptor2> interceptors) {
        this.interceptors = interceptors;
        return this;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }

    public boolean isVerbose() {
        return verbose;
    }

    public NetworkConfig withFallbackUrl(final String fallbackUrl) {
        this.fallbackUrl = fallbackUrl;
        return this;
    }

    public SSLSocketFactory getSslSocketFactory() {
        return sslSocketFactory;
    }

    public void setRetryOnFailure(boolean retryOnFailure) {
        this.retryOnFailure = retryOnFailure;
    }

    public X509TrustManager getTrustManager() {
        return trustManager;
    }

    public NetworkConfig withVerbose(final boolean verbose) {
        this.verbose = verbose;
        return this;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    public void setFallbackUrl(String fallbackUrl) {
        this.fallbackUrl = fallbackUrl;
    }
}
