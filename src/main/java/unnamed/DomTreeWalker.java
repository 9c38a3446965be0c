package unnamed;

import org.w3c.dom.Node;

/**
 * Walks a DOM tree with a {@link DomNodeVisitor}. Written from its callers.
 */
public final class DomTreeWalker {
    private DomTreeWalker() {
    }

    /** Writes node with visitor if the visitor accepts it. */
    public static void walk(Node node, DomNodeVisitor visitor) throws WrappedSaxException {
        if (visitor.acceptNode(node)) {
            visitor.writeNode(node);
        }
    }

    /** Walks each child of node in order. */
    public static void walkChildren(Node node, DomNodeVisitor visitor) throws WrappedSaxException {
        for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
            walk(child, visitor);
        }
    }
}
