/*
 * Extends SAX ContentHandler with methods to read attributes, start a tag with given attributes,
 * and set a SourceLocator.
 */
package unnamed;

import org.xml.sax.ContentHandler;
import org.xml.sax.SAXException;

public interface AttributeAwareHandler extends ContentHandler {
  public ElementAttribute[] getAttributes() throws SAXException;

  public void startTag(String namespaces, ElementAttribute[] attributes) throws SAXException;

  public void setLocator(SourceLocator locator);
}
