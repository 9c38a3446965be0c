/*
 * Passes each SAX 1 event on, unchanged, so a subclass can override just the events it needs to
 * change and keep pass-through for the rest. Each call reads the delegate field afresh. Because
 * that field is public and not final, it can be swapped between events, and a null delegate makes
 * every event throw NullPointerException.
 */
package unnamed;

import org.xml.sax.AttributeList;
import org.xml.sax.DocumentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

/**
 * A DocumentHandler that forwards every event to a delegate.
 */
public class DelegatingDocumentHandler implements DocumentHandler {
   public DocumentHandler delegate;

   public DelegatingDocumentHandler(DocumentHandler delegate) {
      this.delegate = delegate;
   }

   @Override
   public void characters(char[] ch, int start, int length) throws SAXException {
      delegate.characters(ch, start, length);
   }

   @Override
   public void endDocument() throws SAXException {
      delegate.endDocument();
   }

   @Override
   public void endElement(String name) throws SAXException {
      delegate.endElement(name);
   }

   @Override
   public void ignorableWhitespace(char[] ch, int start, int length)
         throws SAXException {
      delegate.ignorableWhitespace(ch, start, length);
   }

   @Override
   public void processingInstruction(String target, String data)
         throws SAXException {
      delegate.processingInstruction(target, data);
   }

   @Override
   public void setDocumentLocator(Locator locator) {
      // This is the only forwarder that cannot pass a SAXException through, because the interface
      // method declares none.
      delegate.setDocumentLocator(locator);
   }

   @Override
   public void startDocument() throws SAXException {
      delegate.startDocument();
   }

   @Override
   public void startElement(String name, AttributeList atts)
         throws SAXException {
      delegate.startElement(name, atts);
   }

}
