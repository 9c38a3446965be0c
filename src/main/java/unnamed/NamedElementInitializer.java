/*
 * On initialization, resolves a name and appends to the parent an AstNode holding a MimeType of
 * the context namespace and that name.
 */
package unnamed;

public class NamedElementInitializer extends BaseElementHandler {
  @Override
  protected void initialize() {
    super.initialize();

    String name = attributes.getValue("name");

    // Fallback order: own name, parent's label, parent's role, then the literal <undefined>.
    if (name == null) {
      name = parent.getAttributes().getValue("label");
      if (name == null) {
        name = parent.getAttributes().getValue("role");
      }
      if (name == null) {
        name = "<undefined>";
      }
    }

    if (parent instanceof ElementSink) {
      AstNode node = new AstNode();
      node.child = new MimeType(getContext().options.namespace, name);
      node.location = location;
      ((ElementSink) parent).addChild(node);
    } else {
      // A parent that is not an ElementSink cannot take the node, so initialization fails.
      throw new Error();
    }
  }
}
