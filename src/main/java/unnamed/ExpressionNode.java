package unnamed;

/**
 * The same thing as {@link Expression}, under the name the combining nodes and operators use.
 * Written from its callers.
 */
public abstract class ExpressionNode extends Expression {
    private static final long serialVersionUID = 1L;

    /** {@link Visitor2} has no method for a name expression, so none takes one. */
    @Override
    public Object accept(Visitor2 visitor) {
        throw new UnsupportedOperationException(toString());
    }
}
