package unnamed;

/**
 * Base of the simple datatypes: a name in a namespace, a base type, and the conversion between
 * literals and values. Written from its callers.
 *
 * <p>The datatype files give the same member under several names. Each name calls the next one
 * of its chain, so a datatype overrides one name of each chain:
 * <ul>
 * <li>facet check: getFacetKind, checkFacetName, getLengthHint, getErrorCode (-2: the facet does
 * not apply; 0: it does);</li>
 * <li>literal of a value: getCanonicalLiteral, toLexicalString, deserialize, format,
 * stringify;</li>
 * <li>value class: getJavaType, getValueClass;</li>
 * <li>value of a literal (null if the literal is not valid): createValue, fromString,
 * convertFromString, parseToValue, toValue, readValue, parseValue;</li>
 * <li>validity of a literal: isValid(String, Attribute), isValidValue, isEmpty,
 * isValid(String, Parameter), which by default asks the first name of the value chain for a
 * value.</li>
 * </ul>
 */
public abstract class AbstractDatatype implements SimpleTypeDefinition, ValueType, Attributes2 {
    private static final long serialVersionUID = 1L;

    protected final String name;
    protected final String namespaceUri;

    protected AbstractDatatype(String name, String namespaceUri) {
        this.name = name;
        this.namespaceUri = namespaceUri;
    }

    /** A datatype of the XML Schema namespace. */
    protected AbstractDatatype(String name) {
        this(name, XmlSchemaNamespace.NAMESPACE);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getTypeName() {
        return name;
    }

    @Override
    public String getNamespaceUri() {
        return namespaceUri;
    }

    @Override
    public abstract SimpleTypeDefinition getBaseType();

    /** The last type before the root on the chain of base types. */
    @Override
    public SimpleTypeDefinition getPrimitiveType() {
        SimpleTypeDefinition type = this;
        while (type.getBaseType() != null && type.getBaseType().getBaseType() != null) {
            type = type.getBaseType();
        }
        return type;
    }

    @Override
    public boolean isNumeric() {
        return false;
    }

    @Override
    public String[] getEnumeration() {
        return null;
    }

    @Override
    public int getVariety() {
        return VARIETY_ATOMIC;
    }

    /** Whether ancestor is the base type, or (unless immediate) any type up the chain of bases. */
    @Override
    public boolean isDerivedFrom(SimpleTypeDefinition ancestor, boolean immediate) {
        SimpleTypeDefinition type = getBaseType();
        if (immediate) {
            return type == ancestor;
        }
        for (; type != null; type = type.getBaseType()) {
            if (type == ancestor) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isFacetDefined(int ordinal) {
        return false;
    }

    @Override
    public Facet getFacet(String name) {
        return null;
    }

    @Override
    public int getFacetKind(String facetName) {
        return checkFacetName(facetName);
    }

    public int checkFacetName(String facetName) {
        return getLengthHint(facetName);
    }

    public int getLengthHint(String facetName) {
        return getErrorCode(facetName);
    }

    public int getErrorCode(String facetName) {
        return -2;
    }

    @Override
    public String getCanonicalLiteral(Object value, Transformer context) {
        return toLexicalString(value, context);
    }

    public String toLexicalString(Object value, Transformer context) {
        return deserialize(value, context);
    }

    public String deserialize(Object value, Transformer context) {
        return format(value, context);
    }

    public String format(Object value, Transformer context) {
        return stringify(value, context);
    }

    public String stringify(Object value, Transformer context) {
        throw new UnsupportedOperationException(name);
    }

    public Class getJavaType() {
        return getValueClass();
    }

    public Class getValueClass() {
        return Object.class;
    }

    public Object createValue(String literal, Attribute context) {
        return fromString(literal, context);
    }

    public Object fromString(String literal, Attribute context) {
        return convertFromString(literal, context);
    }

    public Object convertFromString(String literal, Attribute context) {
        return parseToValue(literal, context);
    }

    public Object parseToValue(String literal, Attribute context) {
        return toValue(literal, context);
    }

    public Object toValue(String literal, Parameter context) {
        return readValue(literal, context);
    }

    protected Object readValue(String literal, Parameter context) {
        return parseValue(literal, context);
    }

    public Object parseValue(String literal, Parameter context) {
        throw new UnsupportedOperationException(name);
    }

    @Override
    public boolean isValid(String literal, Attribute context) {
        return isValidValue(literal, context);
    }

    protected boolean isValidValue(String literal, Attribute context) {
        return isEmpty(literal, context);
    }

    public boolean isEmpty(String literal, Attribute context) {
        return isValid(literal, (Parameter) context);
    }

    protected boolean isValid(String literal, Parameter context) {
        if (context == null || context instanceof Attribute) {
            return createValue(literal, (Attribute) context) != null;
        }
        return toValue(literal, context) != null;
    }

    @Override
    public void checkValid(String literal, Attribute context) throws ParseException2 {
        if (!isValid(literal, context)) {
            throw new ParseException2("invalid " + name + ": " + literal);
        }
    }
}
