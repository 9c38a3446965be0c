package unnamed;

/**
 * Implemented by threads on which operators must not block.
 */
public interface NonBlockingMarker {
}
