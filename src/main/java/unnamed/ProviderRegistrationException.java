package unnamed;

/**
 * Thrown when an item provider cannot be registered.
 */
public class ProviderRegistrationException extends RuntimeException {
    public ProviderRegistrationException(String message) {
        super(message);
    }
}
