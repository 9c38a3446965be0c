package unnamed;

import cn.gravity.android.GEConfig;

import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Holds the globally set {@link DateConverter} and creates time info from it.
 */
public class TimeProviderHolder {
    private final GEConfig config;

    public TimeProviderHolder(GEConfig config) {
        this.config = config;
    }

    /**
     * This is shared by all instances, and setProvider replaces it under the write lock.
     */
    private static DateConverter currentProvider;
    private static final ReentrantReadWriteLock providerLock = new ReentrantReadWriteLock();

    private static void setProvider(DateConverter dateConverter) {
        providerLock.writeLock().lock();

        currentProvider = dateConverter;

        providerLock.writeLock().unlock();
    }

    /**
     * Sets the global provider from the given strings; does nothing if they are null.
     *
     * @param dateTimeStrings the strings the provider is built from
     */
    public static void setStringProvider(String... dateTimeStrings) {
        if (dateTimeStrings == null) return;

        setProvider(new StringTimeProvider(dateTimeStrings));
    }

    /**
     * Returns the current global provider, or null if none is set.
     */
    public static DateConverter getProvider() {
        return currentProvider;
    }

    /**
     * Sets the global provider from the given timestamp.
     */
    public static void setTimestampProvider(long timestamp) {
        setProvider(new LongTimeProvider(timestamp));
    }

    /**
     * Creates time info from the global provider, or from the current date if no provider is set.
     */
    public Sample createTimeInfo() {
        providerLock.readLock().lock();
        // The field is read once under the read lock, so the null check and the constructor see
        // the same provider.
        DateConverter provider = currentProvider;
        Sample timeInfo = provider != null ? new SystemTimeProvider(provider, config.getDefaultTimeZone())
                : new DateTimeInfo(new Date(),
                config.getDefaultTimeZone());
        providerLock.readLock().unlock();
        return timeInfo;
    }

    public Sample createTimeInfoAt(Date d, TimeZone timeZone) {
        // A null zone falls back to the configured default, and only that path calls loadDate.
        if (timeZone == null) {
            DateTimeInfo dateTimeInfo = new DateTimeInfo(d, config.getDefaultTimeZone());
            dateTimeInfo.loadDate();
            return dateTimeInfo;
        }
        return new DateTimeInfo(d, timeZone);
    }
}
