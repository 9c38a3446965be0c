package unnamed;

/**
 * A type as the binding code sees it: a class with its type parameters resolved.
 */
public abstract class JavaType {
    protected final Class<?> rawClass;

    protected JavaType(Class<?> rawClass) {
        this.rawClass = rawClass;
    }

    /** The class without its type parameters. */
    public Class<?> getRawClass() {
        return rawClass;
    }

    /** True when the raw class is exactly {@code type}. */
    public boolean hasRawClass(Class<?> type) {
        return rawClass == type;
    }

    /** True for array, collection and map types. */
    public abstract boolean isContainerType();

    /** The type of the contents of a container or reference type, or null for other types. */
    public abstract JavaType getContentType();
}
