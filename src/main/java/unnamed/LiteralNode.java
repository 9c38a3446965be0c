package unnamed;

/**
 * Wraps an expression and matches what it matches. Written from its callers.
 */
public final class LiteralNode extends ExpressionNode {
    private static final long serialVersionUID = 1L;

    public final Expression operand;

    public LiteralNode(Expression operand) {
        this.operand = operand;
    }

    @Override
    public boolean compareTokens(String token1, String token2) {
        return operand.compareTokens(token1, token2);
    }

    @Override
    public String toString() {
        return operand.toString();
    }
}
