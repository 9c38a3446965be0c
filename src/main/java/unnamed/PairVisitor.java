package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Compares two expressions pair by pair. {@link #run} hands {@link #visitPair} every pair of
 * tokens that can tell the two apart: each token either expression names, the wildcard and one
 * token neither names, in both places. visitPair throws {@link #mismatch} to stop; run then
 * returns true. Written from its callers.
 */
public abstract class PairVisitor {
    /** A token no expression names. */
    private static final String OTHER = "\u0000";

    protected Expression left;
    protected Expression right;
    /** Thrown by visitPair to stop the walk. */
    protected final RuntimeException mismatch = new RuntimeException("mismatch");

    protected abstract void visitPair(String token1, String token2);

    /** Returns true if visitPair threw {@link #mismatch} for some pair. */
    public boolean run(Expression left, Expression right) {
        this.left = left;
        this.right = right;
        Set<String> tokens = new LinkedHashSet<String>();
        collect(left, tokens);
        collect(right, tokens);
        tokens.add(Expression.WILDCARD);
        tokens.add(OTHER);
        try {
            for (String token1 : tokens) {
                for (String token2 : tokens) {
                    visitPair(token1, token2);
                }
            }
        } catch (RuntimeException e) {
            if (e == mismatch) {
                return true;
            }
            throw e;
        }
        return false;
    }

    private static void collect(Expression e, Set<String> tokens) {
        if (e instanceof LiteralNode) {
            collect(((LiteralNode) e).operand, tokens);
        } else if (e instanceof AndNode) {
            collect(((AndNode) e).left, tokens);
            collect(((AndNode) e).right, tokens);
        } else if (e instanceof OrNode) {
            collect(((OrNode) e).left, tokens);
            collect(((OrNode) e).right, tokens);
        } else if (e instanceof MimeType) {
            tokens.add(((MimeType) e).namespaceUri);
            tokens.add(((MimeType) e).localName);
        } else if (e instanceof ExactOrWildcardMatcher) {
            tokens.add(((ExactOrWildcardMatcher) e).pattern);
        }
    }
}
