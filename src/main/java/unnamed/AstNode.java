/*
 * Syntax-tree node holding one Expression child; each visitor method hands the node back to the
 * matching visit overload, so each visitor kind decides how to walk, check, transform or evaluate
 * it.
 */
package unnamed;

public class AstNode extends NamedNode {
    private static final long serialVersionUID = 1L;

    public Expression child;

    /**
     * Passes a null name to NamedNode.
     */
    public AstNode() {
        super(null);
    }

    protected AstNode(String o) {
        super(o);
    }

    @Override
    public void accept(RuleVisitor Ruleinstance) {
        Ruleinstance.visit(this);
    }

    @Override
    public boolean matches(ValidationVisitor x) {
        return x.visit(this);
    }

    @Override
    public BaseKey transform(TransformVisitor x) {
        return x.visit(this);
    }

    @Override
    public Object evaluate(EvaluationVisitor evn) {
        return evn.visit(this);
    }
}
