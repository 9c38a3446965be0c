package unnamed;

/**
 * Visits a {@link BaseKey} and returns a value computed from it. Written from its callers.
 * The keys call visitNamedNode, visitTypedName and visit; these are other names of visitAlias,
 * visitTypeRef, visitDelete and visitJoin, which the visitors implement.
 */
public interface ValueVisitor {
    Object visitTypeRef(TypedName typedName);

    Object visitEmpty();

    Object visitQueryBlock(QueryBlock queryBlock);

    Object visitSelectBlock(SelectBlock selectBlock);

    Object visitJoin(BinaryExpression join);

    Object visitUpdate(Update update);

    Object visitSubquery(Subquery subquery);

    Object visitNewTable(VideoItem videoItem);

    Object visitNull();

    Object collect(ImageItem imageItem);

    Object visitInsert(Insert insert);

    Object visitDelete(AndExpression delete);

    Object visitAlias(NamedNode namedNode);

    Object visitCreate(LinkItem create);

    Object visitFunction(AudioItem function);

    Object visitStar();

    default Object visit(AndExpression node) {
        return visitDelete(node);
    }

    default Object visit(BinaryExpression node) {
        return visitJoin(node);
    }

    default Object visitNamedNode(NamedNode node) {
        return visitAlias(node);
    }

    default Object visitTypedName(TypedName node) {
        return visitTypeRef(node);
    }
}
