package unnamed;

/**
 * The expression every pair of tokens matches ({@link Expression#ANY}). Written from its callers.
 */
public final class AnyNode extends ExpressionNode {
    private static final long serialVersionUID = 1L;

    @Override
    public boolean compareTokens(String token1, String token2) {
        return true;
    }

    @Override
    public String toString() {
        return WILDCARD + ":" + WILDCARD;
    }
}
