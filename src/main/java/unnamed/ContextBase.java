package unnamed;

/**
 * One level of nesting in a JSON stream. {@link #type} is 0 for the root, 1 for an array and 2
 * for an object; {@link #index} counts the entries seen so far, starting at -1.
 */
public abstract class ContextBase {
    protected int type;

    protected int index;

    protected ContextBase() {
    }

    public abstract ContextBase getParent();

    public abstract String getCurrentName();

    public boolean hasCurrentName() {
        return getCurrentName() != null;
    }

    public Object getCurrentValue() {
        return null;
    }

    public void setCurrentValue(Object value) {
    }

    public abstract ValueAccessor getLocation(SourceReference source);

    public final int getCurrentIndex() {
        return index;
    }
}
