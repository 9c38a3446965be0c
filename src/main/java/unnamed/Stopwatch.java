package unnamed;

/**
 * Measures elapsed time in milliseconds.
 */
public class Stopwatch {
    /**
     * Holds the start instant between start() and stop(), and the elapsed milliseconds after
     * stop().
     */
    private long time;

    /**
     * Stops the stopwatch.
     */
    public void stop() {
        time = System.currentTimeMillis() - time;
    }

    /**
     * Starts the stopwatch.
     */
    public void start() {
        time = System.currentTimeMillis();
    }

    /**
     * Returns the measured time; after stop() this is the elapsed milliseconds.
     *
     * @return Elapsed milliseconds.
     */
    public long getElapsedMillis() {
        return time;
    }
}
