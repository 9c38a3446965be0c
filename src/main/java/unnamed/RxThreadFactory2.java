/*
 * Thread factory that names each thread with its prefix and a running number kept in the factory
 * itself, which is an AtomicLong. Every thread gets the configured priority and is a daemon. With
 * nonBlocking set, threads are created as NonBlockingThread so they carry the Marker4 interface.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class RxThreadFactory2 extends AtomicLong
		implements ThreadFactory {

	private static final long serialVersionUID = -7789753024099756196L;

	final String namePrefix;
	final int priority;
	final boolean nonBlocking;
	public RxThreadFactory2(String prefix) {
		this(prefix, Thread.NORM_PRIORITY);
	}
	public RxThreadFactory2(String prefix, int priority) {
		this(prefix, priority, false);
	}
	public RxThreadFactory2(String prefix, int priority, boolean nonBlocking) {
		this.namePrefix = prefix;
		this.priority = priority;
		this.nonBlocking = nonBlocking;
	}
	@Override
	public Thread newThread(@Beta Runnable r) {
		// incrementAndGet makes numbering start at 1 and stay unique across threads, so the first
		// thread for prefix "io" is named "io-1".
		String name = namePrefix + '-' + incrementAndGet();
		Thread t;
		if (nonBlocking) {
			t = new NonBlockingThread(r, name);
		} else {
			t = new Thread(r, name);
		}
		t.setPriority(priority);
		// Daemon threads do not keep the JVM running once all other threads have ended.
		t.setDaemon(true);
		return t;
	}

	@Override
	public String toString() {
		return "RxThreadFactory[" + namePrefix + "]";
	}

	/**
	 * Thread tagged with the marker interface, created when the factory is non-blocking.
	 */
	static final class NonBlockingThread extends Thread implements Marker4 {

		NonBlockingThread(Runnable run, String name) {
			super(run, name);
		}
	}
}
