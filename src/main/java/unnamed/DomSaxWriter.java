/*
 * Replays a DOM node as a stream of SAX events. Callers store handlers through the setters first,
 * then call parse or parseWith. parse copies every stored handler and the system and public
 * identifiers into a fresh SaxEventReceiver, then lets DomTreeWalker drive that receiver over the
 * node. Handlers set after parse returns affect only later calls. A WrappedSaxException raised
 * during the walk leaves parse as a SAXException.
 */
package unnamed;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.ContentHandler;
import org.xml.sax.DTDHandler;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DeclHandler;
import org.xml.sax.ext.LexicalHandler;

public class DomSaxWriter {
   private Node node;
   private DTDHandler dtdHandler;
   private ContentHandler contentHandler;
   private LexicalHandler lexicalHandler;
   private ErrorHandler errorHandler;
   private DeclHandler declHandler;
   private String systemId;
   private String publicId;
   /**
    * True by default, so a node that is not a Document gets beginDocument and finishDocument calls
    * around it unless the caller turns this off.
    */
   private boolean wrapFragment = true;

   public DomSaxWriter(Node node) {
      this.node = node;
   }

   public void setDtdHandler(DTDHandler handler) {
      this.dtdHandler = handler;
   }

   public void parse() throws SAXException {
      try {
         SaxEventReceiver receiver = new SaxEventReceiver();
         receiver.setSystemId(this.systemId);
         receiver.setPublicId(this.publicId);
         receiver.setDtdHandler(this.dtdHandler);
         receiver.setContentHandler(this.contentHandler);
         receiver.setLexicalHandler(this.lexicalHandler);
         receiver.setDeclHandler(this.declHandler);
         receiver.setErrorHandler(this.errorHandler);
         // A Document, or any node when wrapping is off, is walked with no extra beginDocument or
         // finishDocument call from here.
         if (this.node instanceof Document || !this.wrapFragment) {
            DomTreeWalker.walk(this.node, receiver);
            return;
         }

         // A node that is not a whole document is wrapped in document start/end events
         receiver.beginDocument();
         DomTreeWalker.walk(this.node, receiver);
         receiver.finishDocument();
      } catch (WrappedSaxException e) {
         // A wrapped SAXException is rethrown unchanged. A null cause, or any other kind of cause,
         // yields a new SAXException that holds only the wrapper's message, so that cause is not
         // attached.
         Exception cause = e.getWrappedException();
         if (cause == null) {
            throw new SAXException(e.getMessage());
         } else if (cause instanceof SAXException) {
            throw (SAXException)cause;
         } else {
            throw new SAXException(e.getMessage());
         }
      }
   }

   public void setDeclHandler(DeclHandler handler) {
      this.declHandler = handler;
   }

   public void setWrapFragment(boolean wrapFragment) {
      this.wrapFragment = wrapFragment;
   }

   public void setContentHandler(ContentHandler handler) {
      this.contentHandler = handler;
   }

   public void setLexicalHandler(LexicalHandler handler) {
      this.lexicalHandler = handler;
   }

   public void parseWith(ContentHandler handler) throws SAXException {
      this.setContentHandler(handler);
      this.parse();
   }

   public void setErrorHandler(ErrorHandler handler) {
      this.errorHandler = handler;
   }
}
