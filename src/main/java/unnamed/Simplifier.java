package unnamed;

/**
 * Simplifies an expression: a wrapper gives its operand, ANY drops out of an AndNode and takes
 * over an OrNode. Written from its callers.
 */
public final class Simplifier {
    private Simplifier() {
    }

    public static Expression simplify(Expression e) {
        if (e instanceof LiteralNode) {
            return simplify(((LiteralNode) e).operand);
        }
        if (e instanceof AndNode) {
            AndNode and = (AndNode) e;
            Expression left = simplify(and.left);
            Expression right = simplify(and.right);
            if (left instanceof AnyNode) {
                return right;
            }
            if (right instanceof AnyNode) {
                return left;
            }
            return left == and.left && right == and.right ? e : new AndNode(left, right);
        }
        if (e instanceof OrNode) {
            OrNode or = (OrNode) e;
            Expression left = simplify(or.left);
            Expression right = simplify(or.right);
            if (left instanceof AnyNode || right instanceof AnyNode) {
                return Expression.ANY;
            }
            return left == or.left && right == or.right ? e : new OrNode(left, right);
        }
        return e;
    }
}
