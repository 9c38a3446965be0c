package unnamed;

/**
 * The string datatype: every literal is its own value. Written from its callers (TokenParam,
 * BuiltInTypes).
 */
public class StringType extends AbstractDatatype {
    private static final long serialVersionUID = 1L;

    public static final StringType INSTANCE =
            new StringType("string", XmlSchemaNamespace.NAMESPACE, true);

    /** The flag given by the subclass constructors; kept as given. */
    protected final boolean immutable;

    protected StringType(String name, String namespaceUri, boolean immutable) {
        super(name, namespaceUri);
        this.immutable = immutable;
    }

    @Override
    public SimpleTypeDefinition getBaseType() {
        return AnySimpleType.INSTANCE;
    }

    @Override
    public Class getValueClass() {
        return String.class;
    }

    @Override
    public Object parseValue(String literal, Parameter context) {
        return literal;
    }

    @Override
    public String stringify(Object value, Transformer context) {
        if (!(value instanceof String)) {
            throw new IllegalArgumentException();
        }
        return (String) value;
    }
}
