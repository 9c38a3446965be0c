/*
 * Folds expressions pairwise into AndNode chains. A null accumulator returns the second operand,
 * so the first fold starts the chain.
 */
package unnamed;

public class ConcatAccumulatorOperator extends AccumulatorOperator {
    @Override
    protected ExpressionNode combine(ExpressionNode o1, ExpressionNode o2) {
        ExpressionNode left = o1;
        if (o1 == null) {
            return o2;
        } else {
            return new AndNode(left, o2);
        }
    }
}
