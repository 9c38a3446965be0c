package unnamed;

/**
 * A type as it is read or written, with the settings it is handled under; {@code T} is the
 * class of those settings.
 */
public abstract class TypeInfo<T> {
    protected TypeInfo() {
    }

    /** The types bound to the type parameters of this type. */
    public abstract TypeBindings getBindings();
}
