/*
 * Mutable holder for a port, a timeout and a java.net.Proxy, with setters and a full constructor.
 * The default is port 0, timeout 0 and Proxy.NO_PROXY.
 */
package unnamed;

import java.net.InetSocketAddress;
import java.net.Proxy;

public class ProxyConfig {
	private int port = 0;
	private int timeout = 0;
	private Proxy proxy = Proxy.NO_PROXY;
	public void setPort(int port) {
		this.port = port;
	}
	public int getPort() {
		return port;
	}
	/**
	 * The port here belongs to the proxy address and is separate from the port field. A new Proxy
	 * replaces any earlier one.
	 */
	public void setProxyAddress(String ip, int port, Proxy.Type type) {
		InetSocketAddress addr = new InetSocketAddress(ip, port);
		this.proxy = new Proxy(type, addr);
	}
	public void setProxy(Proxy proxy) {
		this.proxy = proxy;
	}

	public int getTimeout() {
		return timeout;
	}

	public Proxy getProxy() {
		return proxy;
	}

	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	public ProxyConfig(int port, int timeout, Proxy proxy) {
		this.port = port;
		this.timeout = timeout;
		this.proxy = proxy;
	}

	public ProxyConfig() {
	}
}
