/*
 * Base SAX content handler for one parser state: setup records the context, parent state and
 * attributes, copies the current locator, and resolves an inherited xml:base URI before calling
 * the onInitialized hook. Most SAX callbacks do nothing here, while characters reports any
 * non-whitespace text through the context. Subclasses must call setup before relying on
 * getBaseUri, getLocator or getAttributes.
 */
package unnamed;

import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.LocatorImpl;

public abstract class StateHandler
  implements ContentHandler
{
  public ReaderContext context;
  protected StateHandler parent;
  protected ElementName attributes;
  protected String baseUri;
  protected Locator locator;

  public static void assertTrue(boolean cond)
  {
    if (!cond)
      throw new InternalError();
  }

  protected final void setup(ReaderContext _context, StateHandler _parent, ElementName _attrs)
  {
    this.context = _context;
    this.parent = _parent;
    this.attributes = _attrs;

    if (_context.getLocator() != null) {
      // Copying into a LocatorImpl keeps the position where this state began, rather than
      // following the shared locator as parsing moves on.
      this.locator = new LocatorImpl(_context.getLocator());
    }

    String localBase = null;
    if (_attrs != null) {
      localBase = _attrs.getValue("http://www.w3.org/XML/1998/namespace", "base");
    }

    if (_parent == null)
    {
      this.baseUri = null;
    }
    else {
      this.baseUri = _parent.baseUri;
      // A root state's base stays null; a child whose parent had none falls back to the document
      // system id, which requires the context locator to be non-null here.
      if (this.baseUri == null)
      {
        this.baseUri = _context.getLocator().getSystemId();
      }
    }

    if (localBase != null) {
      // An xml:base attribute on this element is passed with the inherited base to combineBaseUri,
      // so descendants inherit the result.
      this.baseUri = _context.combineBaseUri(this.baseUri, localBase);
    }

    onInitialized();
  }

  protected final BaseKey createChild(BaseKey newState)
  {
    return this.context.createChildState(this, newState);
  }

  public ElementName getAttributes()
  {
    return this.attributes;
  }

  protected void onInitialized()
  {
  }

  public final StateHandler getParent()
  {
    return this.parent;
  }

  public Locator getLocator()
  {
    return this.locator;
  }

  @Override
  public final void startDocument()
    throws SAXException
  {
  }

  @Override
  public void setDocumentLocator(Locator locator)
  {
  }

  @Override
  public void startPrefixMapping(String prefix, String uri)
    throws SAXException
  {
  }

  @Override
  public void endPrefixMapping(String prefix)
    throws SAXException
  {
  }

  @Override
  public void processingInstruction(String target, String data)
    throws SAXException
  {
  }

  @Override
  public void skippedEntity(String name)
    throws SAXException
  {
  }

  // Any non-whitespace text is reported as an error.
  @Override
  public void characters(char[] ch, int start, int length)
    throws SAXException
  {
    int end = start + length;
    for (int i = start; i < end; i++) {
      switch (ch[i]) {
      case ' ':
      case '\t':
      case '\n':
      case '\r':
        break;
      default:
        // Reports the whole chunk trimmed, once per call, then stops scanning.
        this.context.reportError("GrammarReader.Characters", new String(ch, start, length).trim());
        return;
      }
    }
  }

  @Override
  public void ignorableWhitespace(char[] ch, int start, int length)
    throws SAXException
  {
  }

  public String getBaseUri()
  {
    return this.baseUri;
  }
}
