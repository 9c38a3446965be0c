/*
 * Defines a serializable expression type with shared constants, factory methods that combine two
 * expressions through Simplifier, and comparison helpers. The abstract compareTokens test
 * underlies every helper: matchesPair applies it to an Identifier's two fields, and equivalentTo
 * and implies each pass an anonymous PairVisitor whose visitPair callback compares the two
 * expressions on token pairs and throws its mismatch value when they disagree.
 */
package unnamed;

import java.io.Serializable;

/**
 * This is an abstract class that defines a logical expression.
 */
public abstract class Expression implements Serializable {

    private static final long serialVersionUID = 1;

    public final static Expression ANY = new AnyNode();

    public final static Expression ANY_LITERAL = new LiteralNode(ANY);

    public final static String WILDCARD = "*";

    public final static String WILDCARD_SYMBOL = "*";

    public static Expression and(Expression term1, Expression term2) {
        // Only the second term is wrapped in a LiteralNode before simplification; or passes both
        // terms directly.
        return Simplifier.simplify(new AndNode(term1, new LiteralNode(term2)));
    }

    public static Expression or(Expression term1, Expression term2) {
        return Simplifier.simplify(new OrNode(term1, term2));
    }

    public abstract Object accept(Visitor2 visitor);

    /** Tests this expression against a pair of tokens. */
    public abstract boolean compareTokens(String token1, String token2);

    // Helper methods

    public final boolean matchesPair(Identifier pair) {
        return compareTokens(pair.first, pair.second);
    }

    public final boolean equivalentTo(Expression other) {
        // The result is the negation of run's return; visitPair throws on a pair where exactly one
        // of the two expressions accepts.
        return !new PairVisitor() {
            @Override
            protected void visitPair(String line1, String line2) {
                boolean found = left.compareTokens(line1, line2);
                boolean otherFound = right.compareTokens(line1, line2);
                if (found && !otherFound || !found && otherFound) {
                    throw mismatch;
                }
            }
        }.run(this, other);
    }

    public final boolean implies(Expression other) {
        return !new PairVisitor() {
            @Override
            protected void visitPair(String line1, String line2) {
                // Only a pair accepted by this expression and rejected by other counts as a
                // mismatch; the reverse case is allowed.
                if (left.compareTokens(line1, line2) && !right.compareTokens(line1, line2)) {
                    throw mismatch;
                }
            }
        }.run(this, other);
    }

    public Expression negate() {
        return Simplifier.simplify(this);
    }

    public boolean isNothing() {
        return !new Checker().check(this, ANY);
    }
}
