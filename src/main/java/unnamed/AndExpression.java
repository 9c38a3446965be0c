/*
 * Condition node that is true only when both operands are true, and that hands itself to the
 * matching visit method of each of the four visitor kinds.
 */
package unnamed;

public final class AndExpression extends CompositePair {
    private static final long serialVersionUID = 1L;

    AndExpression(BaseKey left, BaseKey right) {
        super(left, right);
    }

    @Override
    public void acceptElementVisitor(Visitor2 visitor) {
        visitor.visitAndExpression(this);
    }

    @Override
    protected boolean evaluate() {
        // Short-circuits: when left is false, right.isTrue() is not evaluated.
        return left.isTrue() && right.isTrue();
    }

    @Override
    public boolean acceptConditionVisitor(ConditionVisitor visitor) {
        return visitor.visit(this);
    }

    @Override
    public BaseKey acceptNodeVisitor(KindVisitor visitor) {
        return visitor.visit(this);
    }

    @Override
    public Object acceptValueVisitor(ValueVisitor visitor) {
        return visitor.visit(this);
    }
}
