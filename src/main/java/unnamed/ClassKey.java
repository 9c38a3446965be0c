package unnamed;

/**
 * Map key for a class, compared by the class itself. {@link #reset(Class)} points the same key at
 * another class, so one key can be reused for several look-ups.
 */
public final class ClassKey {
    private Class<?> type;

    public ClassKey(Class<?> type) {
        this.type = type;
    }

    public void reset(Class<?> type) {
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        return o == this || (o instanceof ClassKey && ((ClassKey) o).type == type);
    }

    @Override
    public int hashCode() {
        return type == null ? 0 : type.getName().hashCode();
    }

    @Override
    public String toString() {
        return type == null ? "null" : type.getName();
    }
}
