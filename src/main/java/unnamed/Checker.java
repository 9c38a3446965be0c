package unnamed;

/**
 * Tells whether two expressions match a common pair of tokens. Written from its callers.
 */
public class Checker extends PairVisitor {
    @Override
    protected void visitPair(String token1, String token2) {
        if (left.compareTokens(token1, token2) && right.compareTokens(token1, token2)) {
            throw mismatch;
        }
    }

    /** Whether some pair of tokens matches both a and b. */
    public boolean check(Expression a, Expression b) {
        return run(a, b);
    }
}
