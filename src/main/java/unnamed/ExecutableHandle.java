package unnamed;

/**
 * The address a request goes to, as cookie stores are handed it.
 */
public final class ExecutableHandle {
}
