/*
 * Holds an entity's name and base URL, and leaves its identifiers, replacement text, resolution
 * and output to subclasses. The replaced flag starts false; markReplaced sets it and nothing here
 * clears it, while isReplaced reads it back. getBaseURI calls url.toExternalForm, so it needs a
 * non-null URL from the constructor.
 */
package unnamed;

import java.io.IOException;
import java.io.Writer;
import java.net.URL;

import javax.xml.stream.Location;
import javax.xml.stream.XMLResolver;
import javax.xml.stream.XMLStreamException;

/**
 * Common base for XML entities, either internal or external.
 */
public abstract class EntityReference2
    extends XmlEventBase
{
    /**
     * Protected, so subclasses may also set or read it directly.
     */
    protected boolean replaced = false;

    final String name;
    final URL url;

    public EntityReference2(Location l, String id, URL url)
    {
        super(l);
        name = id;
        this.url = url;
    }

    @Override
    public abstract void writeEncoded(Writer w)
            throws IOException;

    /**
     * Marks this entity reference as replaced.
     */
    public void markReplaced() {
        replaced = true;
    }

    @Override
    public final String getBaseURI()
    { return url.toExternalForm(); }

    @Override
    public abstract String getNotationName();

    @Override
    public abstract String getPublicId();

    @Override
    public abstract String getSystemId();

    @Override
    public final String getName() { return name; }

    public abstract char[] getReplacementChars();

    @Override
    public abstract String getReplacementText();

    public final int getReplacementTextLength() {
        String text = getReplacementText();
        // Null replacement text counts as length 0; otherwise the length is the string's UTF-16
        // char count, e.g. "a&b" gives 3.
        return (text == null) ? 0 : text.length();
    }

    public boolean isReplaced() { return replaced; }

    public abstract XmlInputSource resolve(XmlInputSource r, XMLResolver res, XmlReaderConfig cfg, int lastEvent)
    throws IOException, XMLStreamException;

    public abstract int writeReplacement(Writer w)
            throws IOException;

    public abstract boolean isExternal();

    public abstract boolean isParsed();
}
