/*
 * Rebuilds an expression tree bottom-up through the ops factory, returning names, audio items and
 * constants as they are. Unary, negate, binary, or and video nodes keep the original node when
 * their children come back as the same instances, so untouched subtrees are shared. Subclasses
 * override single visits to replace nodes, and the identity checks carry that change upward.
 */
package unnamed;

public abstract class TransformingVisitor implements KindVisitor {
    protected final FlowOperations ops;

    protected TransformingVisitor(FlowOperations ops) {
        this.ops = ops;
    }

    @Override
    public BaseKey visitName(TypedName node) {
        return node;
    }

    @Override
    public BaseKey visitNone() {
        return BaseKey.NONE;
    }

    @Override
    public BaseKey visitUnary(UnaryExpression node) {
        BaseKey o1 = node.operand.accept(this);
        // Compares by reference: if the operand visit returns its own argument, node is returned
        // as is and ops is not called.
        if (node.operand != o1)
            return ops.unary(o1);
        else
            return node;
    }

    @Override
    public BaseKey visitNegate(NegateExpression node) {
        BaseKey o1 = node.operand.accept(this);
        if (node.operand != o1)
            return ops.negate(o1);
        else
            return node;
    }

    @Override
    public BaseKey visitBinary(BinaryExpression node) {
        BaseKey l = node.left.accept(this);
        BaseKey r = node.right.accept(this);
        // Both children are visited before the check, so a change on either side rebuilds the
        // node.
        if (node.left != l || node.right != r)
            return ops.binary(l, r);
        else
            return node;
    }

    @Override
    public BaseKey visitOr(OrExpression node) {
        BaseKey l = node.left.accept(this);
        BaseKey r = node.right.accept(this);
        if (node.left != l || node.right != r)
            return ops.or(l, r);
        else
            return node;
    }

    @Override
    public BaseKey visitVideo(VideoItem node) {
        BaseKey o1 = node.operand.accept(this);
        if (node.operand != o1)
            return ops.video(o1);
        else
            return node;
    }

    @Override
    public BaseKey visitAll() {
        return BaseKey.ANY;
    }

    @Override
    public BaseKey visitArithmetic(Expression expression) {
        // No identity check here: a new node is requested from ops even when neither side changed.
        return ops.arithmetic(
                expression.left.accept(this),
                expression.right.accept(this));
    }

    @Override
    public BaseKey visitAnd(AndExpression and) {
        return ops.and(
                and.left.accept(this),
                and.right.accept(this));
    }

    @Override
    public BaseKey visitAudio(AudioItem audio) {
        return audio;
    }

    @Override
    public BaseKey visitDefault() {
        return BaseKey.DEFAULT;
    }
}
