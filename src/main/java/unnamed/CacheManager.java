/*
 * Holds process-wide HTTP settings in one hidden instance: the client, cache handle, default cache
 * strategy, body converter, key transformer, vary keys and request listener. Configuration starts
 * with withClient, which stores the client and returns that instance so setCache, converter,
 * listener and similar calls can be chained. The static getters then read the same fields.
 * getClient creates a default client lazily if none was set, and the cancel helpers do nothing
 * when the client or tag is null.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 网络请求的全局配置：客户端、缓存、转换器与监听器
 */
public class CacheManager {

    /**
     * The only instance; the private constructor leaves withClient as the one way to reach the
     * chained setters.
     */
    private static final CacheManager INSTANCE = new CacheManager();
    /**
     * Null until withClient or getClient sets it; isInitialized reports this.
     */
    private HttpClient client;
    private List<String> varyKeys = Collections.emptyList();
    private IoFunction<String, String> keyTransformer;
    private CacheHandle cache;
    private BodyConverter converter = Converters.defaultConverter();
    /**
     * The default strategy is ONLY_NETWORK until a setCache variant replaces it.
     */
    private CacheStrategy cachePolicy = new CacheStrategy(CachePolicy.ONLY_NETWORK);
    private Listener<? super HttpRequestFactory<?>> listener;

    private CacheManager() {
    }

    public static CacheManager withClient(HttpClient client) {
        INSTANCE.client = client;
        return INSTANCE;
    }

    /**
     * 取消带有该标签的请求
     */
    public static void evict(Object tag) {
        cancelByTag(INSTANCE.client, tag);
    }

    /**
     * 取消所有请求
     */
    public static void evictAll() {
        cancelAll(INSTANCE.client);
    }

    public static CacheHandle getCache() {
        return INSTANCE.cache;
    }

    /**
     * Unlike getCache, this fails fast with IllegalArgumentException when no setCache variant has
     * run.
     */
    public static CacheHandle requireCache() {
        CacheHandle cache = INSTANCE.cache;
        if (cache == null) {
            throw new IllegalArgumentException("Call 'setCache(File,long)' method to set the cache directory and size before using the cache");
        }
        return cache;
    }

    public static boolean isInitialized() {
        return INSTANCE.client != null;
    }

    public static void cancelByTag(@Nullable HttpClient client, @Nullable Object tag) {
        if (tag == null || client == null) {
            return;
        }
        // Running calls are scanned before queued ones. Each call whose tag equals the given one
        // is cancelled; all others are left alone.
        CallDispatcher dispatcher = client.dispatcher();
        for (HttpCall call : dispatcher.runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (HttpCall call : dispatcher.queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    public static String transformKey(String key) throws IOException {
        IoFunction<String, String> transformer = INSTANCE.keyTransformer;
        // With no transformer set, the key passes through unchanged.
        return transformer != null ? transformer.apply(key) : key;
    }

    public static List<String> getVaryKeys() {
        return INSTANCE.varyKeys;
    }

    public static BodyConverter getConverter() {
        return INSTANCE.converter;
    }

    public static void cancelAll(@Nullable HttpClient client) {
        if (client == null) {
            return;
        }
        client.dispatcher().cancelAll();
    }

    public static CacheStrategy getCachePolicy() {
        // Returns a new CacheStrategy built from the stored one, not the stored object itself.
        return new CacheStrategy(INSTANCE.cachePolicy);
    }

    /**
     * Derives a builder from the current client, creating the default client first if none was
     * set.
     */
    public static HttpClient.Builder getClientState() {
        return getClient().newBuilder();
    }

    public static HttpClient getClient() {
        if (INSTANCE.client == null) {
            // Lazy creation goes through withClient, so later calls and isInitialized see this
            // client.
            withClient(createDefaultClient());
        }
        return INSTANCE.client;
    }

    public static void notifyListener(@NotNull HttpRequestFactory<?> request) {
        // Requests that opt out of notification never reach the listener, even when one is set.
        if (!request.shouldNotify()) {
            return;
        }
        Listener<? super HttpRequestFactory<?>> listener = INSTANCE.listener;
        if (listener != null) {
            listener.accept(request);
        }
    }

    private static HttpClient createDefaultClient() {
        return new HttpClient.Builder().build();
    }

    /**
     * 设置缓存目录、大小与默认缓存策略
     *
     * @param cacheDirectory 缓存路径
     * @param maxFileSize    缓存文件限制的大小
     * @param cachePolicy    默认的缓存策略
     */
    public CacheManager setCache5(File cacheDirectory, long maxFileSize, CachePolicy cachePolicy) {
        // Uses Long.MAX_VALUE as the valid time.
        return setCache3(cacheDirectory, maxFileSize, cachePolicy, Long.MAX_VALUE);
    }

    /**
     * 设置缓存目录、大小与有效期
     *
     * @param cacheDirectory 缓存路径
     * @param maxFileSize    缓存文件限制的大小
     * @param cacheValidTime 有效期
     */
    public CacheManager setCache4(File cacheDirectory, long maxFileSize, long cacheValidTime) {
        // Keeps the ONLY_NETWORK policy and applies only the given valid time.
        return setCache3(cacheDirectory, maxFileSize, CachePolicy.ONLY_NETWORK, cacheValidTime);
    }

    /**
     * 配置日志输出
     */
    public CacheManager setLogging(boolean isDebug, boolean isShowHttp, int restrictSize) {
        HttpLog.configure(isDebug, isShowHttp, restrictSize);
        return this;
    }

    /**
     * 设置请求监听器
     */
    public CacheManager listener(Listener<? super HttpRequestFactory<?>> listener) {
        this.listener = listener;
        return this;
    }

    /**
     * 设置缓存目录、大小、默认缓存策略与有效期
     *
     * @param cacheDirectory 缓存路径
     * @param maxFileSize    缓存文件限制的大小
     * @param cachePolicy    默认的缓存策略
     * @param cacheValidTime 有效期
     */
    public CacheManager setCache3(File cacheDirectory, long maxFileSize, CachePolicy cachePolicy, long cacheValidTime) {
        // Both checks run before anything is assigned, so a rejected call leaves the previous
        // cache and strategy in place. For example, maxFileSize 0 throws and the cache is
        // unchanged.
        if (maxFileSize <= 0) throw new IllegalArgumentException("maxSize > 0 required but it was " + maxFileSize);
        if (cacheValidTime <= 0) throw new IllegalArgumentException("cacheValidTime > 0 required but it was " + cacheValidTime);
        // Only the handle of the new DiskCacheStore is kept.
        cache = new DiskCacheStore(cacheDirectory, maxFileSize).handle;
        this.cachePolicy = new CacheStrategy(cachePolicy, cacheValidTime);
        return this;
    }

    /**
     * 设置键转换函数
     *
     * @param transformer 键转换函数
     */
    public CacheManager keyTransformer(IoFunction<String, String> transformer) {
        keyTransformer = transformer;
        return this;
    }

    /**
     * 设置体转换器
     *
     * @param converter 字节数组与对象转换
     */
    public CacheManager converter(BodyConverter converter) {
        if (converter == null) throw new IllegalArgumentException("converter can not be null");
        this.converter = converter;
        return this;
    }


    /**
     * 设置缓存目录与大小
     *
     * @param cacheDirectory 缓存路径
     * @param maxFileSize    缓存文件限制的大小
     */
    public CacheManager setCache2(File cacheDirectory, long maxFileSize) {
        // Applies both defaults: the ONLY_NETWORK policy and a Long.MAX_VALUE valid time.
        return setCache3(cacheDirectory, maxFileSize, CachePolicy.ONLY_NETWORK, Long.MAX_VALUE);
    }


    /**
     * 配置日志输出
     */
    public CacheManager setLogging(boolean isDebug, boolean isShowHttp) {
        // Passes -1 as restrictSize when none is given.
        return setLogging(isDebug, isShowHttp, -1);
    }

    /**
     * 配置日志输出
     */
    public CacheManager setLogging(boolean isDebug) {
        return setLogging(isDebug, false, -1);
    }

    public CacheManager varyBy(String... names) {
        // Arrays.asList gives a fixed-size list backed by names, which getVaryKeys returns as is;
        // with no arguments the list is empty.
        this.varyKeys = Arrays.asList(names);
        return this;
    }

}
