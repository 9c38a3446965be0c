package unnamed;

/**
 * Finds a datatype, or a builder for one, by name. Written from its callers (BuiltInTypes).
 */
public interface TypeResolver {
    TypeNode resolveNode(String name) throws ParseException2;

    ValueType resolveAttributes(String name) throws ParseException2;
}
