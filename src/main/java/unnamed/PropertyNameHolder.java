package unnamed;

/**
 * The metadata of a property.
 */
public class PropertyNameHolder {
    private final boolean set;

    public PropertyNameHolder(boolean set) {
        this.set = set;
    }

    /** True when the property's flag is set. */
    public boolean isSet() {
        return set;
    }
}
