/*
 * A datatype that accepts only the empty string: parsing and deserializing pass it through, while
 * any other value yields null from parsing and an exception from deserializing.
 */
package unnamed;

public class EmptyStringHandler extends AbstractDatatype {
    private static final long serialVersionUID = 1L;
    /**
     * The constructor is private, so this shared instance is the only one.
     */
    public static final EmptyStringHandler INSTANCE = new EmptyStringHandler();

    private EmptyStringHandler() {
        super("emptyString");
    }

    @Override
    public int getLengthHint(String value) {
        return -2;
    }

    @Override
    public Class getValueClass() {
        return String.class;
    }

    @Override
    public final SimpleTypeDefinition getBaseType() {
        return AnySimpleType.INSTANCE;
    }

    @Override
    public Object convertFromString(String value, Attribute attribute) {
        // A non-empty value is reported by returning null, not by throwing.
        if (value.equals(""))
            return value;
        else
            return null;
    }

    @Override
    public boolean isEmpty(String value, Attribute attribute) {
        return value.equals("");
    }

	@Override
	public String deserialize(Object value, Transformer transformer) {
		// A null value throws NullPointerException from equals.
		if (value.equals("")) {
			return "";
		} else
			throw new IllegalArgumentException();
	}
}
