package unnamed;

/**
 * Represents some resource or process that can be stopped through disposal.
 */
public interface Disposable
{
    /**
     * Stops the resource or process represented by this instance.
     */
    void dispose();

    /**
     * Checks whether the resource or process represented by this instance
     * has been disposed.
     * @return true if this instance has been disposed
     */
    boolean isDisposed();
}
