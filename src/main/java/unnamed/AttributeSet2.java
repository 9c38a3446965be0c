package unnamed;

import org.xml.sax.Attributes;

/**
 * The same thing as {@link ElementName}, under the name the state factories use.
 */
public class AttributeSet2 extends ElementName {
    public AttributeSet2(String namespaceUri, String localName, String name,
            Attributes attributes) {
        super(namespaceUri, localName, name, attributes);
    }
}
