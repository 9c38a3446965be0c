package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import org.commonmark.node.Node;
import org.commonmark.node.Visitor;

/**
 * Renders a tree of nodes to text.
 */
public interface Renderer extends Visitor {

    /**
     * Builder for configuring a {@link Renderer} instance.
     */
    interface Builder {
        /**
         * @param renderer a renderer for a specific node type, or {@code null} to remove the one registered for it
         * @param <N>      the node type for which rendering is being added
         * @return {@code this}
         */
        @NonNull
        <N extends Node> Builder addRenderer(@NonNull Class<N> nodeType, @Nullable NodeRenderer<? super N> renderer);

        /**
         * @param handler node handler
         * @return {@code this}
         */
        @NonNull
        Builder setHandler(@NonNull NodeHandler handler);

        /**
         * @return build the renderer
         */
        @NonNull
        Renderer build(@NonNull RequestConfig context, @NonNull KeyValueStore attributes);

    }

    /**
     * Node render
     *
     * @param <N> node type
     */
    interface NodeRenderer<N extends Node> {
        /**
         * TextRenderer calls this instead of visiting the children, so the renderer must visit the
         * children itself if they should appear.
         */
        void render(@NonNull Renderer renderer, @NonNull N node);
    }

    /**
     * The enter and exit callbacks are reached only through renderNode and renderNodeWithHandler,
     * not through the visit methods.
     */
    interface NodeHandler {

        void enter(@NonNull Renderer renderer, @NonNull Node node);

        void exit(@NonNull Renderer renderer, @NonNull Node node);

    }

    /**
     * clear() empties this store together with the output.
     */
    @NonNull
    KeyValueStore getAttributes();

    /**
     * @param start  position to start
     * @param build  object applied from start to the end of the output
     */
    void insert( int start, @Nullable Object build);

    <N extends Node> void renderNodeAt(@NonNull N node, int sentence);

    <N extends Node> void insertFromFactory(@NonNull Class<N> aClass, int fabricObj);
    /**
     * @return the output buffer
     */
    @NonNull
    TextBuffer builder();
    /**
     * Clears the attributes and the output.
     */
    void clear();

    /**
     * @return the length of the current output
     */
    int length();

    /**
     * In TextRenderer this only calls the handler's enter and does not visit the node.
     */
    void renderNode(@NonNull Node abstractStrikethrough);

    /**
     * @param node a node
     * @return true if the node has a next sibling, false otherwise
     */
    boolean hasNextSibling(@NonNull Node node);

    /**
     * Ensure a line break. If the last line already ends with a line break, nothing is added.
     */
    void ensureNewLine();

    /**
     * The next sibling is read before each child is visited, so a child may unlink itself during
     * its visit.
     */
    void visitChildren(@NonNull Node node);

    <N extends Node> void renderClassWithRenderer(@NonNull Class<N> aClass, int relativeMax);

    /**
     * This context is passed to every RequestCall and factory whose result is inserted into the
     * output.
     */
    @NonNull
    RequestConfig getContext();

    /**
     * In TextRenderer this only calls the handler's exit.
     */
    void renderNodeWithHandler(@NonNull Node strikethrough);

    <N extends Node> void insertNodeAt(@NonNull N node, int globalMax );

    /**
     * Always appends a newline, even after an existing one; ensureNewLine does not.
     */
    void appendNewLine();
}
