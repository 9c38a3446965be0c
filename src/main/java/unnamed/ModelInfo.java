package unnamed;

/**
 * Describes a model: handles a type library in a context, and answers its base URI and properties.
 * {@link DelegatingLocator} makes one from a {@link ServiceInfo}.
 */
public interface ModelInfo {

    void handle(TypeLibrary library, Context context);

    boolean isSupported(String key);

    String getBaseUri();

    String getProperty(String key);

    boolean isEnabled(String key);
}
