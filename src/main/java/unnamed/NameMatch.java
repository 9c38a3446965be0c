package unnamed;

/**
 * A type name that a {@link NameResolver} matched.
 */
public class NameMatch {

    private final String name;

    public NameMatch(String name) {
        this.name = name;
    }

    /** The matched type name. */
    public String getName() {
        return name;
    }
}
