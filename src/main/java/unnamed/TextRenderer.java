/*
 * Implements Renderer by writing into one TextBuffer while walking a commonmark node tree. Every
 * visit overload funnels into renderNode2, which uses the NodeRenderer registered for the node's
 * exact class and otherwise descends into the children, so unregistered containers still render
 * their content. Extra objects come from the context listener's request calls and factories and
 * are inserted over a range ending at the current output length. RendererBuilder collects
 * per-class renderers and an optional NodeHandler and gives each built renderer a fresh buffer.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.commonmark.node.BlockQuote;
import org.commonmark.node.BulletList;
import org.commonmark.node.Code;
import org.commonmark.node.CustomBlock;
import org.commonmark.node.CustomNode;
import org.commonmark.node.Document;
import org.commonmark.node.Emphasis;
import org.commonmark.node.FencedCodeBlock;
import org.commonmark.node.HardLineBreak;
import org.commonmark.node.Heading;
import org.commonmark.node.HtmlBlock;
import org.commonmark.node.HtmlInline;
import org.commonmark.node.Image;
import org.commonmark.node.IndentedCodeBlock;
import org.commonmark.node.Link;
import org.commonmark.node.LinkReferenceDefinition;
import org.commonmark.node.ListItem;
import org.commonmark.node.Node;
import org.commonmark.node.OrderedList;
import org.commonmark.node.Paragraph;
import org.commonmark.node.SoftLineBreak;
import org.commonmark.node.StrongEmphasis;
import org.commonmark.node.Text;
import org.commonmark.node.ThematicBreak;

/**
 * Default {@link Renderer} writing into a {@link TextBuffer}. Each visited node is passed to the
 * {@link Renderer.NodeRenderer} registered for its class, or its children are visited when none is registered.
 */
class TextRenderer implements Renderer {
    private final RequestConfig context;
    private final KeyValueStore attributes;
    private final TextBuffer output;
    /**
     * Keyed by exact node class; a lookup never falls back to a superclass entry.
     */
    private final Map<Class<? extends Node>, Renderer.NodeRenderer<? extends Node>> renderers;
    private final NodeHandler handler;

    TextRenderer(@NonNull RequestConfig context,
                 @NonNull KeyValueStore attributes,
                 @NonNull TextBuffer output,
                 @NonNull Map<Class<? extends Node>, NodeRenderer<? extends Node>> renderers,
                 @NonNull NodeHandler handler) {
        this.context = context;
        this.attributes = attributes;
        this.output = output;
        this.renderers = renderers;
        this.handler = handler;
    }

    /**
     * A registered renderer takes full control of the node, so it must call visitChildren itself
     * if the children should appear.
     */
    private void renderNode2(@NonNull Node node) {
        NodeRenderer nodeRenderer = this.renderers.get(node.getClass());
        if (nodeRenderer != null) {
            nodeRenderer.render(this, node);
        } else {
            visitChildren(node);
        }
    }

    @Override
    public void appendNewLine() {
        this.output.append('\n');
    }

    @NonNull
    @Override
    public KeyValueStore getAttributes() {
        return attributes;
    }

    @Override
    public void insert(int start, @Nullable Object sentence) {
        // The range runs from start to the current output length, so the object only covers text
        // already written; for example start 5 after twelve characters passes 5 and 12.
        TextBuffer.insert(output, sentence, start, output.length());
    }

    @Override
    public <N extends Node> void renderNodeAt(@NonNull N node, int sentence) {
        // Looks up the request call by the node's runtime class, not by N.
        renderClassWithRenderer(node.getClass(), sentence);
    }

    @Override
    public <N extends Node> void insertFromFactory(@NonNull Class<N> aClass, int fabricObj) {
        // The factory is resolved by class on every call, and create runs with this renderer's own
        // context and attributes.
        insert(fabricObj, this.context.getListener().getFactory(aClass).create(context, attributes));
    }

    @NonNull
    @Override
    public TextBuffer builder() {
        return output;
    }

    @Override
    public void clear() {
        // The attributes store was passed in at build time, so clearing it also clears it for any
        // other holder of the same store.
        attributes.clear();
        output.clear();
    }

    @Override
    public int length() {
        return output.length();
    }

    @Override
    public void renderNode(@NonNull Node node) {
        // Only signals entry to the handler without rendering the node; renderNodeWithHandler is
        // the matching exit call.
        handler.enter(this, node);
    }

    @Override
    public boolean hasNextSibling(@NonNull Node node) {
        return node.getNext() != null;
    }

    @Override
    public void ensureNewLine() {
        // Example: empty output, or output already ending in a newline, is left alone, while "ab"
        // gets a newline appended.
        if (output.length() > 0 && '\n' != output.lastChar()) {
            output.append('\n');
        }
    }

    /**
     * Like every visit overload below, delegates to renderNode2 so per-class registrations decide
     * the output.
     */
    @Override
    public void visit(BlockQuote blockQuote) {
        renderNode2(blockQuote);
    }

    @Override
    public void visitChildren(@NonNull Node node) {
        Node next;
        for (Node child = node.getFirstChild(); child != null; child = next) {
            // next is read before accept so that a child unlinked or moved during its own visit
            // does not end the walk early or redirect it elsewhere in the tree.
            next = child.getNext();
            child.accept(this);
        }
    }

    @Override
    public <N extends Node> void renderClassWithRenderer(@NonNull Class<N> aClass, int relativeMax) {
        RequestCall exprById = this.context.getListener().getRequestCall(aClass);
        // A class with no registered request call is skipped, leaving the output unchanged.
        if (exprById != null) {
            this.insert(relativeMax, exprById.execute(context, attributes));
        }
    }

    @NonNull
    @Override
    public RequestConfig getContext() {
        return context;
    }

    @Override
    public void renderNodeWithHandler(@NonNull Node node) {
        handler.exit(this, node);
    }

    @Override
    public <N extends Node> void insertNodeAt(@NonNull N node, int globalMax) {
        // Same as renderNodeAt but resolves a factory instead of a request call, again by runtime
        // class.
        insertFromFactory(node.getClass(), globalMax);
    }

    @Override
    public void visit(BulletList bulletList) {
        renderNode2(bulletList);

    }

    @Override
    public void visit(Code code) {
        renderNode2(code);

    }

    @Override
    public void visit(Document document) {
        renderNode2(document);

    }

    @Override
    public void visit(Emphasis emphasis) {
        renderNode2(emphasis);

    }

    @Override
    public void visit(FencedCodeBlock fencedCodeBlock) {
        renderNode2(fencedCodeBlock);

    }

    @Override
    public void visit(HardLineBreak hardLineBreak) {
        renderNode2(hardLineBreak);
    }

    @Override
    public void visit(Heading heading) {
        renderNode2(heading);
    }

    @Override
    public void visit(ThematicBreak thematicBreak) {
        renderNode2(thematicBreak);
    }

    @Override
    public void visit(HtmlInline htmlInline) {
        renderNode2(htmlInline);
    }

    @Override
    public void visit(HtmlBlock htmlBlock) {
        renderNode2(htmlBlock);
    }

    @Override
    public void visit(Image image) {
        renderNode2(image);
    }


    @Override
    public void visit(IndentedCodeBlock indentedCodeBlock) {
        renderNode2(indentedCodeBlock);
    }

    @Override
    public void visit(Link link) {
        renderNode2(link);
    }

    @Override
    public void visit(ListItem listItem) {
        renderNode2(listItem);
    }

    @Override
    public void visit(OrderedList orderedList) {
        renderNode2(orderedList);
    }

    @Override
    public void visit(Paragraph paragraph) {
        renderNode2(paragraph);
    }

    @Override
    public void visit(SoftLineBreak softLineBreak) {
        renderNode2(softLineBreak);
    }

    @Override
    public void visit(StrongEmphasis strongEmphasis) {
        renderNode2(strongEmphasis);
    }

    @Override
    public void visit(Text text) {
        renderNode2(text);
    }

    @Override
    public void visit(LinkReferenceDefinition linkReferenceDefinition) {
        renderNode2(linkReferenceDefinition);

    }

    @Override
    public void visit(CustomBlock customBlock) {
        renderNode2(customBlock);

    }

    @Override
    public void visit(CustomNode customNode) {
        // CustomNode and CustomBlock arrive here as their concrete subclasses, so renderers must
        // be registered for those subclasses, not for these base classes.
        renderNode2(customNode);
    }

    static class RendererBuilder implements Builder {
        /**
         * Stays mutable while configuring; built renderers read it only through a read-only view.
         */
        private final Map<Class<? extends Node>, NodeRenderer<? extends Node>> renderers = new HashMap<>();
        private Renderer.NodeHandler handler;

        @NonNull
        @Override
        public Renderer build(@NonNull RequestConfig context, @NonNull KeyValueStore attributes) {
            // Without setHandler, every build gets its own new NodeRenderHandler.
            NodeHandler define = this.handler == null ? new NodeRenderHandler() : handler;
            // Each build gets a new TextBuffer, but unmodifiableMap wraps rather than copies, so
            // renderers later added or removed on this builder are also seen by renderers already
            // built.
            return new TextRenderer(context,
                    attributes,
                    new TextBuffer(),
                    Collections.unmodifiableMap(renderers),
                    define);
        }

        @NonNull
        @Override
        public <N extends Node> Builder addRenderer(@NonNull Class<N> aClass, @Nullable NodeRenderer<? super N> renderer) {
            // A null renderer deletes the mapping, so that node class falls back to visiting its
            // children.
            if (renderer == null) {
                renderers.remove(aClass);
            } else {
                renderers.put(aClass, renderer);
            }
            return this;
        }

        @NonNull
        @Override
        public Builder setHandler(@NonNull NodeHandler nodeHandler) {
            handler = nodeHandler;
            return this;
        }
    }
}
