package unnamed;

/**
 * Visits a {@link BaseKey} and answers a yes/no question about it. Written from its callers.
 */
public interface ConditionVisitor {
    boolean visit(AndExpression node);

    boolean visit(BinaryExpression node);

    boolean visitNamedNode(NamedNode node);

    boolean visitTypedName(TypedName node);
}
