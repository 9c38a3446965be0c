/*
 * Callback interface for walking a node tree, with one visit method per node kind, plus
 * visitStart, visitNext and visitEnd, which take no node.
 */
package unnamed;

public interface Visitor2 {

    void visitElement(ElementNode node);

    void visitVideoItem(VideoItem node);

    void visitImageItem(ImageItem node);

    void visitAndExpression(AndExpression node);

    void visitGroup(GroupNode node);

    void visitBinaryExpression(BinaryExpression node);

    void visitList(ListNode node);

    void visitBlock(BlockNode node);

    void visitText(TextNode node);

    void visitAudioItem(AudioItem node);

    void visitNext();

    void visitStart();

    void visitEnd();

    void visitNamedNode(NamedNode node);

    void visitLinkItem(LinkItem linkItem);

    void visitTypedName(TypedName typedName);
}
