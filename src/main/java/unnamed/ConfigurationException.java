/*
 * Unchecked exception for configuration problems, with an optional message; being a
 * RuntimeException, callers need not declare it.
 */
package unnamed;

public final
class ConfigurationException extends RuntimeException {

    private static final long serialVersionUID = 8517344746016032542L;

    public ConfigurationException() {}

    public ConfigurationException(String message) {
        super(message);
    }
}
