/*
 * Logging contract with error, warning, info and debug levels, some taking a Throwable.
 */
package unnamed;

public interface Logger4 {

    void error(String message, Throwable th);

    void warning(String message);

    void info(String message, Throwable th);

    void debug(String message);

    void debug(String message, Throwable th);
}
