package unnamed;

/**
 * An action to run; may throw.
 */
public interface Action {
    void run() throws Throwable;
}
