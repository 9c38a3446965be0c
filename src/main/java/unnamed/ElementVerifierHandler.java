/*
 * Handles SAX element events for an element whose allowed children are described by a set of
 * verifiers. Each start tag either goes to a handler built from a registry definition for its
 * namespace, which is pushed onto the SourceLocator, or narrows the verifier array by nulling
 * every verifier that rejects it. If no verifier accepts it, an error is reported at the current
 * document position. getAttributes then exposes the verifiers still standing, and setLocator must
 * run before any startElement because both branches go through delegate.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

public class ElementVerifierHandler
    extends DefaultHandler implements AttributeAwareHandler
{
    public static final String UNEXPECTED_NAMESPACE_KEY = "AnyOtherElementVerifier.UnexpectedNamespace";
    protected Locator locator;
    protected SourceLocator delegate;
    
    /**
     * Stored without copying, so the nulling in startElement also shows through any other
     * reference to the same array, and a slot once nulled stays null.
     */
    private final ElementVerifier[] verifiers;
    
    public ElementVerifierHandler(ElementVerifier[] verifiers)
    {
        this.verifiers = verifiers;
    }

    @Override
    public ElementAttribute[] getAttributes()
    {
        // Works in two passes: first it counts non-null slots to size the result, then it copies
        // them in order, so verifiers {a, null, c} give {a, c}.
        int count = 0;
        for (int i = 0; i < verifiers.length; i++)
        {
            if (verifiers[i] != null)
            {
                count++;
            }
        }
        ElementAttribute[] attributes = new ElementAttribute[count];
        for (int i = 0, j = 0; i < verifiers.length; i++)
        {
            if (verifiers[i] != null)
            {
                attributes[j] = verifiers[i];
                j++;
            }
        }
        return attributes;
    }

    @Override
    public void startTag(String tag, ElementAttribute[] attributes)
    {
    }

    @Override
    public void setDocumentLocator(Locator locator) {
        this.locator = locator;
    }

    @Override
    public void startElement(String namespace, String localName, String tag, Attributes attributes) throws SAXException {
        // A registry match takes priority, and the verifiers are then left untouched.
        ElementDefinition registryEntry = delegate.getRegistry().lookup(namespace);
        if (registryEntry != null) {
            AttributeAwareHandler registryTagHandler = registryEntry.create(namespace, registryEntry.getVerifiers());
            delegate.pushHandler(registryTagHandler);
            // The new handler is pushed first and then given this same start event, so it sees the
            // element that triggered it.
            registryTagHandler.startElement(namespace, localName, tag, attributes);
        } else {
            boolean found = false;

            // Drop every verifier that does not accept this element
            for (int i = 0; i < verifiers.length; i++) {
                if (verifiers[i] != null) {
                    if (verifiers[i].getNamespaces().matches(namespace, localName)) {
                        found = true;
                    } else {
                        verifiers[i] = null;
                    }
                }
            }

            // found is only set by a verifier that matches, so an array that is already all null
            // also reaches this error.
            if (!found) {
                SAXParseException e = new SAXParseException(
                        Messages.format(UNEXPECTED_NAMESPACE_KEY, new Object[]{namespace}),
                        locator);
                delegate.getErrorHandler().error(e);
            }
        }
    }
    

    @Override
    public void setLocator(SourceLocator locator)
    {
        delegate = locator;
    }
}
