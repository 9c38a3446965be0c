package unnamed;

/**
 * Builds a datatype from its owner and the parameters given to it. Written from its callers
 * (BuiltInTypes, RelaxngTypeBuilder).
 */
public interface TypeNode {
    DataType getOwner();

    /** Throws when the parameter is not supported. */
    void rejectParameter(String paramName, String paramValue, Attribute context)
            throws ParseException2;
}
