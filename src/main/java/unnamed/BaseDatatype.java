package unnamed;

/**
 * The same thing as {@link AbstractDatatype}, under the name a derived datatype gives its base.
 */
public abstract class BaseDatatype extends AbstractDatatype {
    private static final long serialVersionUID = 1L;

    protected BaseDatatype(String name, String namespaceUri) {
        super(name, namespaceUri);
    }
}
