package unnamed;

/**
 * Base class that is used for "wrapper" keys: keys that wrap another
 * key in some manner.
 */
public abstract class WrappedKey
    extends BaseKey
{
    /**
     * For Serializable
     */
    private static final long serialVersionUID = 1L;

    public final BaseKey wrapped;

    protected WrappedKey(BaseKey w)
    {
        // The hash comes from the wrapped key, so a wrapper hashes like its wrapped key.
        super(w.hashCode());
        wrapped = w;
    }

    @Override
    public boolean equals(Object o) {
        // Equal only for the same concrete class wrapping the identical key instance. A merely
        // equal key does not count.
        if (o == null || !getClass().equals(o.getClass())) return false;
        BaseKey wo = ((WrappedKey) o).wrapped;
        return wo == wrapped;
    }

    @Override
    protected final int computeHashCode() {
        return wrapped.hashCode();
    }
}
