package unnamed;

/**
 * One moment in time, read as milliseconds, as seconds in its time zone, or as
 * "yyyy-MM-dd HH:mm:ss" text.
 */
public interface Sample {
    long currentTimeMillis();

    Double currentTimeSeconds();

    String formatTime();
}
