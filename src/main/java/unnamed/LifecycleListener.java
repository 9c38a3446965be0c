package unnamed;

/**
 * Told of its host's lifecycle events.
 */
public interface LifecycleListener {

    void resume();

    void start();

    void dispose();
}
