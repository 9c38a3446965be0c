package unnamed;

/**
 * A datatype derived from a base datatype; the base gives its value class. Written from its
 * callers (FilteredValueType).
 */
public abstract class FacetDatatype extends BaseDatatype {
    private static final long serialVersionUID = 1L;

    /** The type this one is derived from. */
    protected final BaseDatatype baseType;
    /** The two values the subclass constructor passes on; kept as given. */
    protected final String src;
    protected final boolean payload;

    protected FacetDatatype(String namespaceUri, String localName, BaseDatatype baseType,
            String src, boolean payload) throws ParseException2 {
        super(localName, namespaceUri);
        this.baseType = baseType;
        this.src = src;
        this.payload = payload;
    }

    @Override
    public SimpleTypeDefinition getBaseType() {
        return baseType;
    }

    @Override
    public Class getValueClass() {
        return baseType.getValueClass();
    }
}
