package unnamed;

/**
 * Like {@link ModelInfo}, but handles a type library with the bare context value.
 */
public interface ServiceInfo {

    void handle(TypeLibrary library, Object value);

    boolean isSupported(String key);

    String getBaseUri();

    String getProperty(String key);

    boolean isEnabled(String key);
}
