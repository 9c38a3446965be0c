package unnamed;

/**
 * Passes lifecycle events to everything it tracks.
 */
public interface Lifecycle {

    void resumeAll();

    void startAll();

    void disposeAll();
}
