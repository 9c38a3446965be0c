package unnamed;

/**
 * Visits a {@link BaseKey} and returns a key made from it. Written from its callers.
 */
public interface KindVisitor {
    BaseKey visit(AndExpression node);

    BaseKey visit(BinaryExpression node);

    BaseKey visitNamedNode(NamedNode node);

    BaseKey visitTypedName(TypedName node);
}
