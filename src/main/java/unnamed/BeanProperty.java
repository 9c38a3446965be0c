package unnamed;

/**
 * The name of a property, with an optional namespace.
 */
public class BeanProperty {
    protected final String name;

    protected final String namespace;

    public BeanProperty(String name, String namespace) {
        this.name = name;
        this.namespace = namespace;
    }

    public static BeanProperty of(String name) {
        return new BeanProperty(name, null);
    }

    public String getName() {
        return name;
    }

    public String getNamespace() {
        return namespace;
    }

    /** True when the name is not empty. */
    public boolean isValid() {
        return name != null && !name.isEmpty();
    }

    @Override
    public String toString() {
        return namespace == null ? String.valueOf(name) : "{" + namespace + "}" + name;
    }
}
