package unnamed;

/**
 * Listener a NetworkConfig carries for the client it configures; NetworkConfig only stores it.
 */
public interface ResponseListener {
}
