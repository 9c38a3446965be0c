package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import javax.xml.namespace.NamespaceContext;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamWriter;
import javax.xml.stream.events.Namespace;

/**
 * A NamespaceContext that also lists and writes its own namespace declarations. Written from its
 * callers. The subclasses use two names for the listing (getNamespaces, iterator) and two for the
 * writing to a stream writer (writeTo, writeNamespacesTo): each name calls the other, so a subclass
 * overrides one name of each pair.
 */
public abstract class NamespaceContextBase implements NamespaceContext, Iterable<Namespace> {

    /** The namespaces this context declares itself. */
    public Iterator<Namespace> getNamespaces() {
        return iterator();
    }

    @Override
    public Iterator<Namespace> iterator() {
        return getNamespaces();
    }

    /** Writes the declarations as xmlns attributes. */
    public abstract void writeNamespaces(Writer w) throws IOException;

    /** Writes the declarations to a stream writer. */
    public void writeTo(XMLStreamWriter w) throws XMLStreamException {
        writeNamespacesTo(w);
    }

    public void writeNamespacesTo(XMLStreamWriter w) throws XMLStreamException {
        writeTo(w);
    }
}
