/*
 * Creates daemon threads named from a base name plus a counter and given a fixed priority,
 * optionally as CustomThread instances that carry NonBlockingMarker. The counter is the AtomicLong
 * this class extends, so concurrent newThread calls never get the same number.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 线程工厂类，继承自AtomicLong并实现ThreadFactory接口，用自增计数为新线程命名。
 */
public final class RxThreadFactory extends AtomicLong implements ThreadFactory {
    private static final long serialVersionUID = -7789753024099756196L;
    final String name;
    final int priority;
    final boolean customThread;

    public RxThreadFactory(String name) {
        this(name, Thread.NORM_PRIORITY, false);
    }

    public RxThreadFactory(String name, int priority) {
        this(name, priority, false);
    }

    public RxThreadFactory(String name, int priority, boolean customThread) {
        super();
        this.name = name;
        this.priority = priority;
        this.customThread = customThread;
    }

    @Override
    public Thread newThread(Runnable r) {
        // incrementAndGet starts at 1, so a factory named "io" produces "io-1", "io-2" and so on.
        String newName = name + '-' + incrementAndGet();
        Thread t;
        if (customThread) {
            t = new CustomThread(r, newName);
        } else {
            t = new Thread(r, newName);
        }

        t.setPriority(priority);
        // Daemon threads do not keep the JVM running once all non-daemon threads have finished.
        t.setDaemon(true);
        return t;
    }

    @Override
    public String toString() {
        return "RxThreadFactory[" + name + "]";
    }

    /**
     * A plain Thread tagged with the marker interface, so code can check with instanceof whether a
     * thread came from a factory with customThread set.
     */
    static final class CustomThread extends Thread implements NonBlockingMarker {

        CustomThread(Runnable run, String name) {
            super(run, name);
        }

    }
}
