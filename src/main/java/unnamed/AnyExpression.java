/*
 * Singleton expression that matches anything: compareTokens returns true for every pair of tokens,
 * toString prints *:*, and accept hands this instance to the visitor's matching visit overload.
 */
package unnamed;

/**
 * Matches all elements.
 */
public final class AnyExpression extends Expression {

    private static final long serialVersionUID = 1L;

    /**
     * Singleton instance.
     */
    public static final Expression INSTANCE = new AnyExpression();

    /**
     * Protected singleton constructor.
     */
    protected AnyExpression() {
    }

    /**
     * Swaps each deserialized copy for INSTANCE, so only one instance stays in use.
     */
    private Object readResolve() {
        return INSTANCE;
    }

    @Override
    public Object accept(Visitor2 visitor) {
        return visitor.visit(this);
    }

    @Override
    public String toString() {
        return "*:*";
    }

    @Override
    public boolean compareTokens(String t1, String t2) {
        return true;
    }

}
