/*
 * Key made of an expression and a content model that takes part in visitor double dispatch. Each
 * visitor method passes this to the visitor, so the ExpressionKey overload of visit is chosen. Its
 * hash is the sum of the two parts' hashes; it is given to the BaseKey constructor and returned
 * again by computeHashCode.
 */
package unnamed;

public class ExpressionKey extends BaseKey implements Visitable {
    private static final long serialVersionUID = 1L;

    public final Expression expression;

    public final BaseKey contentModel;

    public ExpressionKey(Expression expression, BaseKey contentModel) {
        super(expression.hashCode() + contentModel.hashCode());
        this.expression = expression;
        this.contentModel = contentModel;
    }

    @Override
    public final Expression getExpression() {
        return expression;
    }

    @Override
    public final BaseKey getContentModel() {
        return contentModel;
    }

    @Override
    public void accept(Visitor2 visitor) {
        visitor.visit(this);
    }

    @Override
    protected boolean isNothing() {
        return false;
    }

    @Override
    public BaseKey transform(KindVisitor visitor) {
        return visitor.visit(this);
    }

    @Override
    public Object evaluate(ValueVisitor visitor) {
        return visitor.visit(this);
    }

    @Override
    public boolean matches(ConditionVisitor visitor) {
        return visitor.visit(this);
    }

    @Override
    protected final int computeHashCode() {
        return expression.hashCode() + contentModel.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        // Checks the exact class, so a subclass instance never equals an ExpressionKey, even with
        // the same expression and content model.
        if (o == null || o.getClass() != ExpressionKey.class) {
            return false;
        }
        ExpressionKey other = (ExpressionKey) o;
        return other.expression.equals(expression) && other.contentModel.equals(contentModel);
    }



}
