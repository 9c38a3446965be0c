package unnamed;

/**
 * Binary expression over two operands.
 */
public final class BinaryExpression extends CompositePair {

    private static final long serialVersionUID = 1L;

    BinaryExpression(BaseKey left, BaseKey right) {
        super(left, right);
    }

    @Override
    protected boolean isResolved() {
        // Resolved only when both operands are resolvable; one unresolvable side makes the whole
        // expression unresolved.
        return left.isResolvable() && right.isResolvable();
    }

    @Override
    public void accept(final Visitor2 visitor) {
        // Visitor2 takes it in visitBinaryExpression; the other visitor kinds each have a
        // BinaryExpression overload of visit.
        visitor.visitBinaryExpression(this);
    }

    @Override
    public boolean test(ConditionVisitor visitor) {
        return visitor.visit(this);
    }

    @Override
    public BaseKey transform(final KindVisitor visitor) {
        return visitor.visit(this);
    }

    @Override
    public Object evaluate(final ValueVisitor visitor) {
        return visitor.visit(this);
    }

}
