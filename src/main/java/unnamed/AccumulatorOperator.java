package unnamed;

/**
 * Combines expressions two at a time. Written from its callers (ConcatAccumulatorOperator).
 */
public abstract class AccumulatorOperator {
    /** Combines the result so far (null at first) with the next expression. */
    protected abstract ExpressionNode combine(ExpressionNode o1, ExpressionNode o2);
}
