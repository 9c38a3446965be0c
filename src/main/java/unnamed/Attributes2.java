package unnamed;

/**
 * A datatype that checks a literal in a context. Written from its callers.
 */
public interface Attributes2 {
    boolean isValid(String literal, Attribute context);

    /** Throws if literal is not valid in context. */
    void checkValid(String literal, Attribute context) throws ParseException2;
}
