/*
 * Walks a BaseKey tree and gathers ImageItem nodes into a collection. attach is the entry point:
 * it stores the target collection and then starts the traversal. Composite nodes (query, select,
 * join, update, insert, delete, alias, subquery) forward the visitor to their children. The
 * remaining leaf kinds return null and contribute nothing, so the only thing added is each
 * ImageItem that reaches collect.
 */
package unnamed;

import java.util.Collection;

public class CollectingVisitor implements ValueVisitor {

    /**
     * Target of collect. It stays null until attach runs, so collect depends on attach having been
     * called first.
     */
    private Collection results;

    @Override
    public final Object visitTypeRef(TypedName typedName) {
        return null;
    }

    @Override
    public final Object visitEmpty() {
        return null;
    }

    @Override
    public final Object visitQueryBlock(QueryBlock queryBlock) {
        queryBlock.child.accept(this);
        return null;
    }

    @Override
    public final Object visitSelectBlock(SelectBlock selectBlock) {
        selectBlock.child.accept(this);
        return null;
    }

    @Override
    public final Object visitJoin(BinaryExpression join) {
        join.left.accept(this);
        // The right side is visited only when the left side reports itself resolved, so anything
        // under the right side of a join with an unresolved left is never collected.
        if (join.left.isResolved()) {
            join.right.accept(this);
        }
        return null;
    }

    @Override
    public final Object visitUpdate(Update update) {
        update.left.accept(this);
        update.right.accept(this);
        return null;
    }

    @Override
    public final Object visitSubquery(Subquery subquery) {
        // Passes through whatever the nested query's accept returns, instead of returning null
        // like the other composite cases.
        return subquery.query.accept(this);
    }

    @Override
    public final Object visitNewTable(VideoItem videoItem) {
        return null;
    }

    @Override
    public final Object visitNull() {
        return null;
    }

    @Override
    public final Object collect(ImageItem imageItem) {
        results.add(imageItem);
        return null;
    }

    /**
     * Sets results before calling accept so that collect has a target during the walk. A later
     * call replaces the collection for subsequent walks.
     */
    public final void attach(BaseKey key, Collection results) {
        this.results = results;
        key.accept(this);
    }

    @Override
    public final Object visitInsert(Insert insert) {
        insert.left.accept(this);
        insert.right.accept(this);
        return null;
    }

    @Override
    public final Object visitDelete(AndExpression delete) {
        delete.left.accept(this);
        delete.right.accept(this);
        return null;
    }

    @Override
    public final Object visitAlias(NamedNode namedNode) {
        return namedNode.delegate.accept(this);
    }

    @Override
    public final Object visitCreate(LinkItem create) {
        return null;
    }

    @Override
    public final Object visitFunction(AudioItem function) {
        return null;
    }

    @Override
    public final Object visitStar() {
        return null;
    }
}
