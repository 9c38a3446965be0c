/*
 * Reports an error and returns null when the element carries a name attribute; otherwise the
 * loader creates the named node.
 */
package unnamed;

/**
 * Handles the name attribute.
 */
public class NameAttributeHandler extends AbstractAttributeHandler {

    @Override
    protected NamedNode parseNameAttribute() {
        final RelaxNGLoader rngLoader = (RelaxNGLoader) loader;
        if (attributes.containsAttribute("name")) {
            rngLoader.reportError("GrammarReader.DisallowedAttribute", attributes.elementName, "name");
            return null;
        }
        return rngLoader.createNamedNode();
    }
}
