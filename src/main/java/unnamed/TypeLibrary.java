package unnamed;

/**
 * The library of types that a {@link ModelInfo} or {@link ServiceInfo} handles.
 */
public interface TypeLibrary {
}
