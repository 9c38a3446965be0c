package unnamed;

/**
 * Receives the size a target asks for.
 */
public interface SizeCallback {
}
