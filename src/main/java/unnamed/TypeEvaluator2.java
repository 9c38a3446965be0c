/*
 * Evaluates an expression tree against a target by visiting its nodes and combining child results
 * through FlowOperations. currentNode is shared mutable state that must be set to the target
 * before accept, because the leaf visits ask it whether text, media, links or the handled state
 * match. For indexed targets with exactly one item, results are cached on the node's registryIndex
 * under that item, so repeated checks skip the visit.
 */
package unnamed;

public class TypeEvaluator2 implements KindVisitor {

    protected final FlowOperations typeFactory;

    /**
     * Target that the node currently being visited is matched against.
     */
    protected ContentVisitor currentNode;

    public TypeEvaluator2(FlowOperations typeFactory) {
        this.typeFactory = typeFactory;
    }

    /**
     * For a plain target, if the target reports acceptance after the visit, the visit result is
     * intersected with the node itself.
     */
    final public BaseKey resolveWith(BaseKey node, ContentVisitor target) {
        BaseKey result;
        if (target instanceof IndexedContent) {
            result = resolveIndexed(node, (IndexedContent) target);
        } else { // gotta be 'Content' then
            currentNode = target;
            result = (BaseKey) node.accept(this);
            final boolean matchOccurred = target.isAccepted();
            if (matchOccurred) {
                result = (BaseKey) typeFactory.intersect(result, node);
            }
        }
        return result;
    }

    final BaseKey resolveIndexed(BaseKey node, IndexedContent target) {
        if (target.items == null || target.items.length != 1) {
            // Results are only cached for targets with exactly one item
            currentNode = target;
            return (BaseKey) node.accept(this);
        }

        // Cached on the node, keyed by the target's single item
        BaseKey result;
        // registryIndex is created on the first single-item visit and reused by later calls.
        Object idx = node.registryIndex;
        // The labelled block lets a cache hit break out early, skipping both the visit and the
        // store.
        findRegistry: {
            RegistryIndex registry;
            if (idx == null) {
                registry = new RegistryIndex();
                node.registryIndex = registry;
            } else {
                registry = (RegistryIndex) idx;
                // A null lookup result counts as a miss, so the node is visited again.
                result = (BaseKey) registry.byKey.get(target.items[0]);
                if (result != null) {
                    break findRegistry;
                }
            }
            currentNode = target;
            result = (BaseKey) node.accept(this);
            // Stores the result under the target's only item for later calls.
            registry.byKey.put(target.items[0], result);
        }
        return result;
    }

    @Override
    public BaseKey visitTypedName(TypedName item) {
        // Leaf: the target alone decides whether this text matches.
        return (currentNode.visitText(item)) ? BaseKey.ACCEPT : BaseKey.REJECT;
    }

    @Override
    public BaseKey visitHandled() {
        // Yields HANDLED rather than ACCEPT when the target is already handled.
        return (currentNode.isHandled()) ? BaseKey.HANDLED : BaseKey.REJECT;
    }

    @Override
    public BaseKey visitNot(NotExpression node) {
        // The operand's result is merged with the complement of the operand node, not the
        // complement of its result.
        BaseKey operand = (BaseKey) node.left.accept(this);
        return (BaseKey) typeFactory.merge(operand, typeFactory.complement(node.left));
    }

    @Override
    public BaseKey visitUnary(UnaryExpression node) {
        // Once the target is handled, the node itself is returned unvisited and its operand is
        // skipped.
        if (currentNode.isHandled()) {
            return (BaseKey) node;
        }
        return (BaseKey) typeFactory.wrap(node.left.accept(this));
    }

    @Override
    public BaseKey visitBinary(BinaryExpression node) {
        // needsIntersect is read from the left node, not from its result; only when it is set is
        // the right side visited and intersected with the merge.
        BaseKey result1 = (BaseKey) node.left.accept(this);
        boolean needsIntersect = node.left.needsIntersect();
        BaseKey mrg = (BaseKey) typeFactory.merge(result1, node.right);
        if (needsIntersect) {
            return (BaseKey) typeFactory.intersect(mrg, node.right.accept(this));
        }
        return mrg;
    }

    @Override
    public BaseKey visitPair(PairExpression node) {
        // Both sides are visited, left then right, and their results intersected.
        BaseKey one = (BaseKey) node.left.accept(this);
        BaseKey two = (BaseKey) node.right.accept(this);
        return (BaseKey) typeFactory.intersect(one, two);
    }

    @Override
    public BaseKey visitGroup(GroupExpression node) {
        return (BaseKey) node.left.accept(this);
    }

    @Override
    public BaseKey visitImage(ImageItem node) {
        BaseKey result;
        // Each media and link leaf asks the target about its own item kind and maps true to ACCEPT
        // and false to REJECT.
        if (currentNode.visitImage(node)) {
            result = BaseKey.ACCEPT;
        } else {
            result = BaseKey.REJECT;
        }
        return result;
    }

    @Override
    public BaseKey visitVideo(VideoItem node) {
        BaseKey result;
        if (currentNode.visitVideo(node)) {
            result = BaseKey.ACCEPT;
        } else {
            result = BaseKey.REJECT;
        }
        return result;
    }

    @Override
    public BaseKey visitAudio(AudioItem node) {
        BaseKey result;
        if (currentNode.visitAudio(node)) {
            result = BaseKey.ACCEPT;
        } else {
            result = BaseKey.REJECT;
        }
        return result;
    }

    @Override
    public BaseKey visitLink(LinkItem node) {
        BaseKey result;
        if (currentNode.visitLink(node)) {
            result = BaseKey.ACCEPT;
        } else {
            result = BaseKey.REJECT;
        }
        return result;
    }

    @Override
    public BaseKey visitNone() {
        // Neither visitNone nor visitEmpty consults the target; both always reject.
        return BaseKey.REJECT;
    }

    @Override
    public BaseKey visitEmpty() {
        return BaseKey.REJECT;
    }

    @Override
    public BaseKey visitLogical(LogicalExpression node) {
        // Each side's result is subtracted against the opposite node, and the two differences are
        // then intersected.
        BaseKey leftT = (BaseKey) node.left.accept(this);
        BaseKey rightT = (BaseKey) node.right.accept(this);
        BaseKey subFromLeft = (BaseKey) typeFactory.subtract(leftT, node.right);
        BaseKey subFromRight = (BaseKey) typeFactory.subtract(node.left, rightT);
        return (BaseKey) typeFactory.intersect(subFromLeft, subFromRight);
    }

    @Override
    public BaseKey visitAnd(AndExpression node) {
        // Both sides are visited, and their results are combined with union.
        BaseKey left = (BaseKey) node.left.accept(this);
        BaseKey right = (BaseKey) node.right.accept(this);
        return (BaseKey) typeFactory.union(left, right);
    }

    @Override
    public BaseKey visitNamed(NamedNode node) {
        // Named and group nodes simply pass their left child's result through.
        return (BaseKey) node.left.accept(this);
    }
}
