package unnamed;

/**
 * Markers that stand for signals among stored values.
 */
public enum NotificationLite {
    /** Stands for the completion signal where values are kept. */
    COMPLETE;
}
