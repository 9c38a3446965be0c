/*
 * Supplies a namespace context that binds nothing: every lookup answers null or an empty iterator,
 * and both write methods output nothing. One shared instance serves every caller, since the
 * constructor is private.
 */
package unnamed;

import java.io.Writer;
import java.util.Iterator;

import javax.xml.stream.XMLStreamWriter;
import javax.xml.stream.events.Namespace;

/**
 * "Empty" namespace context, used as placeholder when none available.
 * Implemented as a singleton.
 */
public final class EmptyNamespaceContext extends NamespaceContextBase
{
    /**
     * Created once when the class loads; getInstance returns this same object on each call.
     */
    static final EmptyNamespaceContext INSTANCE = new EmptyNamespaceContext();

    private EmptyNamespaceContext() { }

    public static EmptyNamespaceContext getInstance() { return INSTANCE; }

    @Override
    public Iterator<Namespace> getNamespaces() {
        return IteratorUtil.emptyIterator();
    }

    @Override
    public String getNamespaceURI(String localName) { return null; }

    @Override
    public void writeNamespaces(Writer w) { }

    @Override
    public void writeTo(XMLStreamWriter w) { }

    @Override
    public Iterator<String> getPrefixes(String localName) { return IteratorUtil.emptyIterator(); }

    @Override
    public String getPrefix(String localName) { return null; }
}
