package unnamed;

import org.xml.sax.helpers.DefaultHandler;

/**
 * The {@link AttributeAwareHandler} a {@link SaxParserProvider} makes: it keeps its name, its
 * attributes and its locator, and ignores the events. Written from its callers.
 */
public class RootXmlHandler extends DefaultHandler implements AttributeAwareHandler {
    protected final String name;
    protected final ElementAttribute[] attributes;
    protected SourceLocator locator;

    public RootXmlHandler(String name, ElementAttribute[] attributes) {
        this.name = name;
        this.attributes = attributes;
    }

    public String getName() {
        return name;
    }

    @Override
    public ElementAttribute[] getAttributes() {
        return attributes;
    }

    @Override
    public void startTag(String namespaces, ElementAttribute[] attributes) {
    }

    @Override
    public void setLocator(SourceLocator locator) {
        this.locator = locator;
    }
}
