/*
 * Combines two expressions so that a token pair matches only when both match it; toString writes
 * them as (left&right).
 */
package unnamed;

/**
 * Matches the pairs both operands match. Written from its callers.
 */
public final class AndNode extends ExpressionNode {
    private static final long serialVersionUID = 1L;

    public final Expression left;
    public final Expression right;

    public AndNode(Expression left, Expression right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public boolean compareTokens(String token1, String token2) {
        // With &&, right is not asked when left already rejects the pair.
        return left.compareTokens(token1, token2) && right.compareTokens(token1, token2);
    }

    @Override
    public String toString() {
        return "(" + left + "&" + right + ")";
    }
}
