package unnamed;

/**
 * Base of the numeric datatypes. Written from its callers (FloatType).
 */
public abstract class NumericType extends AbstractDatatype {
    private static final long serialVersionUID = 1L;

    protected NumericType(String name) {
        super(name);
    }

    /** Whether c may start or end a numeric literal: a digit, a sign or a decimal point. */
    public static boolean isNumericChar(char c) {
        return (c >= '0' && c <= '9') || c == '+' || c == '-' || c == '.';
    }

    @Override
    public boolean isNumeric() {
        return true;
    }
}
