package unnamed;

/**
 * Matches a type name equal to the given text.
 */
public class ExactNameResolver implements NameResolver {

    private final String text;

    public ExactNameResolver(String text) {
        this.text = text;
    }

    @Override
    public NameMatch resolve(String typeName) {
        return text.equals(typeName) ? new NameMatch(typeName) : null;
    }
}
