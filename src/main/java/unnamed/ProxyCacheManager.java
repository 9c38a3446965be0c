/*
 * Shares one lazily created HTTP proxy per cache ID and counts the requests using it, so the proxy
 * stops once the last one finishes. processRequest creates the proxy if needed, raises the count,
 * handles the request and then releases. Cache progress events from the proxy go to a main-thread
 * handler, which passes them to every registered listener.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

final class ProxyCacheManager {

  /**
   * Number of requests currently inside processRequest. It changes together with httpProxy under
   * the instance lock in ensureProxy and releaseProxy.
   */
  private final AtomicInteger clientsCount = new AtomicInteger(0);
  /**
   * Copy-on-write, so the main-thread loop can iterate while other threads register or unregister
   * listeners.
   */
  private final List<CacheListener> listeners = new CopyOnWriteArrayList<>();
  private final String cacheId;
  private final ProxyCacheConfig config;
  private volatile HttpProxy httpProxy;
  private final CacheListener mainListener;

  public ProxyCacheManager(String cacheId, ProxyCacheConfig config) {
    this.cacheId = Preconditions.checkNotNull(cacheId);
    this.config = Preconditions.checkNotNull(config);
    this.mainListener = new MainThreadListener(cacheId, listeners);
  }

  private synchronized void releaseProxy() {
    // Clamping stops an extra release from leaving the count negative. For example, if shutdown
    // has reset the count to 0, a request's finally block lowers it to -1 and it is set back to 0.
    if (clientsCount.decrementAndGet() <= 0) {
      clientsCount.set(0);
      if (this.httpProxy != null) {
        this.httpProxy.stop();
        this.httpProxy = null;
      }
    }
  }

  private HttpProxy createHttpProxy() throws ProxyException {
    // Each new proxy gets a fresh context and storage built from the config and this cache ID's
    // file.
    ProxyRequestContext context = new ProxyRequestContext(this.cacheId, this.config.directory, this.config.maxSize, this.config.timeout, this.config.threadCount);
    CacheStorage cacheAccessor = new CacheStorage(config.getCacheFile(cacheId), config.cacheLimit);
    HttpProxy proxyServer = new HttpProxy(context, cacheAccessor);
    proxyServer.setListener(mainListener);
    return proxyServer;
  }

  private synchronized void ensureProxy() throws ProxyException {
    // Reuses an existing proxy, so concurrent requests share one instance.
    this.httpProxy = this.httpProxy == null ? this.createHttpProxy() : this.httpProxy;
    this.clientsCount.incrementAndGet();
  }

  /**
   * The proxy is ensured and the count goes up under the same lock. The finally block decrements even when handle
   * throws, keeping increments and decrements paired.
   */
  public void processRequest(HttpRequest request, Socket socket) throws ProxyException, IOException {
    this.ensureProxy();
    try {
      this.httpProxy.handle(request, socket);
    } finally {
      this.releaseProxy();
    }
  }

  public void registerListener(CacheListener listener) {
    this.listeners.add(listener);
  }

  /**
   * Clears listeners, then detaches and stops the proxy without taking the lock or waiting for
   * active requests, and forces the count to zero.
   */
  public void shutdown() {
    this.listeners.clear();
    if (this.httpProxy != null) {
      this.httpProxy.setListener(null);
      this.httpProxy.stop();
      this.httpProxy = null;
    }
    this.clientsCount.set(0);
  }

  public void unregisterListener(CacheListener listener) {
    this.listeners.remove(listener);
  }

  public int getClientsCount() {
    return this.clientsCount.get();
  }

  private static final class MainThreadListener extends Handler implements CacheListener {

    private final String url;
    private final List<CacheListener> listenerList;

    public MainThreadListener(String url, List<CacheListener> listenerList) {
      // Bound to the main looper, so handleMessage and every listener callback run on the main
      // thread.
      super(Looper.getMainLooper());
      this.url = url;
      this.listenerList = listenerList;
    }

    @Override
    public void handleMessage(Message msg) {
      // Iterates the manager's live list, so listeners registered after construction still receive
      // events.
      for (CacheListener cacheListener : listenerList) {
        cacheListener.onCacheAvailable((File) msg.obj, url, msg.arg1);
      }
    }

    @Override
    public void onCacheAvailable(File file, String url, int percentsAvailable) {
      // Packs only the file and percentage; the handler already holds the cache ID it passes on as
      // the url.
      Message message = obtainMessage();
      message.arg1 = percentsAvailable;
      message.obj = file;
      sendMessage(message);
    }
  }

}
