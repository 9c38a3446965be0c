package unnamed;

/**
 * An action to run; may throw.
 */
public interface Action2 {
    void run() throws Throwable;
}
