/*
 * Lays out nodes as blocks: each starts on a new line, and a node with a next sibling ends with an
 * extra line break, so siblings are separated while the last child adds nothing.
 */
package unnamed;

import androidx.annotation.NonNull;
import org.commonmark.node.Node;

public class NodeRenderHandler implements Renderer.NodeHandler {

    @Override
    public void enter(@NonNull Renderer renderer, @NonNull Node node) {
        renderer.ensureNewLine();
    }

    @Override
    public void exit(@NonNull Renderer renderer, @NonNull Node node) {
        if (renderer.hasNextSibling(node)) {
            renderer.ensureNewLine();
            renderer.appendNewLine();
        }
    }
}
