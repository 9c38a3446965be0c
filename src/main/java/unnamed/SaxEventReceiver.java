/*
 * Replays a DOM tree as SAX events. acceptNode and writeNode switch on the node type to the typed
 * methods. The document, fragment, element and entity reference writers hand this same object to
 * DomTreeWalker.walkChildren for their children, so one call sends a whole subtree. Handlers and
 * ids are set through the setters before writing; each event checks its own handler for null, so
 * any subset of handlers can be set. A SAXException thrown by a handler leaves as a
 * WrappedSaxException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import org.w3c.dom.Attr;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.Entity;
import org.w3c.dom.EntityReference;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.Notation;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;
import org.xml.sax.ContentHandler;
import org.xml.sax.DTDHandler;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DeclHandler;
import org.xml.sax.ext.LexicalHandler;
import org.xml.sax.helpers.AttributesImpl;
import org.xml.sax.helpers.LocatorImpl;

/**
 * A {@link DomNodeVisitor} that writes the DOM nodes it is given as SAX events to the handlers set
 * on it; a handler left null gets no events. It accepts every node. Written from its callers
 * (DomSaxWriter).
 */
public class SaxEventReceiver implements DomNodeVisitor {
    /**
     * Read only by beginDocument, which copies it and publicId into the locator.
     */
    private String systemId;
    private String publicId;
    /**
     * Receives notation declarations and unparsed entity declarations.
     */
    private DTDHandler dtdHandler;
    /**
     * Receives the document bounds, elements, text, processing instructions and prefix mappings;
     * when null, all of these are dropped.
     */
    private ContentHandler contentHandler;
    /**
     * Receives DTD bounds, CDATA bounds, comments and entity reference bounds.
     */
    private LexicalHandler lexicalHandler;
    /**
     * Receives parsed entity declarations, external or internal.
     */
    private DeclHandler declHandler;
    private ErrorHandler errorHandler;

    /**
     * Takes effect at the next beginDocument, where the locator is built.
     */
    public void setSystemId(String systemId) {
        this.systemId = systemId;
    }

    public void setPublicId(String publicId) {
        this.publicId = publicId;
    }

    public void setDtdHandler(DTDHandler handler) {
        this.dtdHandler = handler;
    }

    public void setContentHandler(ContentHandler handler) {
        this.contentHandler = handler;
    }

    public void setLexicalHandler(LexicalHandler handler) {
        this.lexicalHandler = handler;
    }

    public void setDeclHandler(DeclHandler handler) {
        this.declHandler = handler;
    }

    public void setErrorHandler(ErrorHandler handler) {
        this.errorHandler = handler;
    }

    /** Sends the locator (with the system and public ids) and the start of the document. */
    public void beginDocument() throws WrappedSaxException {
        // With no content handler nothing is sent, not even the locator.
        if (contentHandler == null) {
            return;
        }
        // A fresh locator holds only the two ids; no line or column is set on it.
        LocatorImpl locator = new LocatorImpl();
        locator.setSystemId(systemId);
        locator.setPublicId(publicId);
        // The locator is handed over before startDocument, the order SAX handlers expect.
        contentHandler.setDocumentLocator(locator);
        try {
            contentHandler.startDocument();
        } catch (SAXException e) {
            // Handler failures are wrapped, so callers only ever see WrappedSaxException.
            throw new WrappedSaxException(e);
        }
    }

    /** Sends the end of the document. */
    public void finishDocument() throws WrappedSaxException {
        if (contentHandler == null) {
            return;
        }
        try {
            contentHandler.endDocument();
        } catch (SAXException e) {
            throw new WrappedSaxException(e);
        }
    }

    @Override
    public boolean acceptNode(Node node) throws WrappedSaxException {
        // Every typed accept method returns true, so only a node type outside the twelve listed
        // returns false.
        switch (node.getNodeType()) {
            // Each case casts to the DOM interface its type code stands for.
            case Node.DOCUMENT_NODE:
                return acceptDocument((Document) node);
            case Node.DOCUMENT_FRAGMENT_NODE:
                return acceptDocumentFragment((DocumentFragment) node);
            case Node.DOCUMENT_TYPE_NODE:
                return acceptDocumentType((DocumentType) node);
            case Node.ELEMENT_NODE:
                return acceptElement((Element) node);
            case Node.ATTRIBUTE_NODE:
                return acceptAttr((Attr) node);
            case Node.TEXT_NODE:
                return acceptText((Text) node);
            case Node.CDATA_SECTION_NODE:
                return acceptCDATASection((CDATASection) node);
            case Node.COMMENT_NODE:
                return acceptComment((Comment) node);
            case Node.PROCESSING_INSTRUCTION_NODE:
                return acceptProcessingInstruction((ProcessingInstruction) node);
            case Node.ENTITY_NODE:
                return acceptEntity((Entity) node);
            case Node.ENTITY_REFERENCE_NODE:
                return acceptEntityReference((EntityReference) node);
            case Node.NOTATION_NODE:
                return acceptNotation((Notation) node);
            default:
                return false;
        }
    }

    @Override
    public void writeNode(Node node) throws WrappedSaxException {
        // A node type outside the twelve listed is skipped without any event.
        switch (node.getNodeType()) {
            case Node.DOCUMENT_NODE:
                writeDocument((Document) node);
                break;
            case Node.DOCUMENT_FRAGMENT_NODE:
                writeDocumentFragment((DocumentFragment) node);
                break;
            case Node.DOCUMENT_TYPE_NODE:
                writeDocumentType((DocumentType) node);
                break;
            case Node.ELEMENT_NODE:
                writeElement((Element) node);
                break;
            case Node.ATTRIBUTE_NODE:
                writeAttr((Attr) node);
                break;
            case Node.TEXT_NODE:
                writeText((Text) node);
                break;
            case Node.CDATA_SECTION_NODE:
                writeCDATASection((CDATASection) node);
                break;
            case Node.COMMENT_NODE:
                writeComment((Comment) node);
                break;
            case Node.PROCESSING_INSTRUCTION_NODE:
                writeProcessingInstruction((ProcessingInstruction) node);
                break;
            case Node.ENTITY_NODE:
                writeEntity((Entity) node);
                break;
            case Node.ENTITY_REFERENCE_NODE:
                writeEntityReference((EntityReference) node);
                break;
            case Node.NOTATION_NODE:
                writeNotation((Notation) node);
                break;
            default:
                break;
        }
    }

    /**
     * Like the other eleven typed accept methods, returns true whatever the node holds.
     */
    @Override
    public boolean acceptDocument(Document document) {
        return true;
    }

    @Override
    public boolean acceptDocumentFragment(DocumentFragment documentFragment) {
        return true;
    }

    @Override
    public boolean acceptDocumentType(DocumentType doctypeNode) {
        return true;
    }

    @Override
    public boolean acceptElement(Element element) {
        return true;
    }

    @Override
    public boolean acceptAttr(Attr attr) {
        return true;
    }

    @Override
    public boolean acceptText(Text txtNode) {
        return true;
    }

    @Override
    public boolean acceptCDATASection(CDATASection cdataSectionNode) {
        return true;
    }

    @Override
    public boolean acceptComment(Comment commentNode) {
        return true;
    }

    @Override
    public boolean acceptProcessingInstruction(ProcessingInstruction procinstNode) {
        return true;
    }

    @Override
    public boolean acceptEntity(Entity entity) {
        return true;
    }

    @Override
    public boolean acceptEntityReference(EntityReference entityRef) {
        return true;
    }

    @Override
    public boolean acceptNotation(Notation notation) {
        return true;
    }

    @Override
    public void writeDocument(Document doc) throws WrappedSaxException {
        // Of the write methods only this one sends startDocument and endDocument; writing an
        // element directly sends neither.
        beginDocument();
        DomTreeWalker.walkChildren(doc, this);
        finishDocument();
    }

    @Override
    public void writeDocumentFragment(DocumentFragment docFrag) throws WrappedSaxException {
        // A fragment has no events of its own; only its children are sent.
        DomTreeWalker.walkChildren(docFrag, this);
    }

    /** Sends the DTD with its notations and entities to the lexical, DTD and decl handlers. */
    @Override
    public void writeDocumentType(DocumentType docType) throws WrappedSaxException {
        try {
            if (lexicalHandler != null) {
                // startDTD and endDTD bracket the notations and entities, which go out in that
                // order, notations first.
                lexicalHandler.startDTD(docType.getName(), docType.getPublicId(),
                        docType.getSystemId());
            }
            NamedNodeMap notations = docType.getNotations();
            // The null check in the loop condition lets a doctype without a notation map send
            // nothing here.
            for (int i = 0; notations != null && i < notations.getLength(); i++) {
                // writeNotation and writeEntity check their own handlers, so the loops run even
                // when those are null.
                writeNotation((Notation) notations.item(i));
            }
            NamedNodeMap entities = docType.getEntities();
            for (int i = 0; entities != null && i < entities.getLength(); i++) {
                writeEntity((Entity) entities.item(i));
            }
            if (lexicalHandler != null) {
                lexicalHandler.endDTD();
            }
        } catch (SAXException e) {
            // One catch covers all three handlers, so a failure in any of them stops the rest of
            // the DTD.
            throw new WrappedSaxException(e);
        }
    }

    /**
     * Sends the element with its attributes, its children and its end; its xmlns attributes are
     * sent as prefix mappings around it.
     */
    @Override
    public void writeElement(Element element) throws WrappedSaxException {
        try {
            // Prefixes are kept so their mappings can be ended after the element, in reverse
            // order.
            List<String> prefixes = new ArrayList<String>();
            AttributesImpl atts = new AttributesImpl();
            NamedNodeMap attrs = element.getAttributes();
            for (int i = 0; i < attrs.getLength(); i++) {
                // The cast holds because an element's attribute map holds only Attr nodes.
                Attr attr = (Attr) attrs.item(i);
                String qName = attr.getName();
                // Namespace declarations become prefix mappings and are left out of the attribute
                // list.
                if (qName.equals("xmlns") || qName.startsWith("xmlns:")) {
                    // For "xmlns" (length 5) the prefix is the empty default prefix; for "xmlns:a"
                    // substring(6) gives "a".
                    String prefix = qName.length() > 5 ? qName.substring(6) : "";
                    // Recorded even without a content handler; the ending loop is then skipped
                    // along with every other element event.
                    prefixes.add(prefix);
                    if (contentHandler != null) {
                        contentHandler.startPrefixMapping(prefix, attr.getValue());
                    }
                } else {
                    // A missing namespace becomes the empty string, and every attribute is typed
                    // CDATA.
                    atts.addAttribute(nonNull(attr.getNamespaceURI()), localName(attr), qName,
                            "CDATA", attr.getValue());
                }
            }
            // A DOM built without namespaces gives null here, which nonNull turns into the empty
            // string SAX uses for no namespace.
            String uri = nonNull(element.getNamespaceURI());
            String localName = localName(element);
            if (contentHandler != null) {
                // startElement follows all startPrefixMapping calls for this element's
                // declarations, as SAX orders them.
                contentHandler.startElement(uri, localName, element.getTagName(), atts);
            }
            // Children are written between the start and end events, so nesting is kept.
            DomTreeWalker.walkChildren(element, this);
            if (contentHandler != null) {
                contentHandler.endElement(uri, localName, element.getTagName());
                // Mappings end in reverse: xmlns:a then xmlns:b end with b, then a.
                for (int i = prefixes.size() - 1; i >= 0; i--) {
                    contentHandler.endPrefixMapping(prefixes.get(i));
                }
            }
        } catch (SAXException e) {
            throw new WrappedSaxException(e);
        }
    }

    /** An attribute on its own makes no SAX event; attributes are sent with their element. */
    @Override
    public void writeAttr(Attr att) {
    }

    @Override
    public void writeText(Text text) throws WrappedSaxException {
        // The whole text goes in one characters call.
        characters(text.getData());
    }

    @Override
    public void writeCDATASection(CDATASection section) throws WrappedSaxException {
        try {
            if (lexicalHandler != null) {
                // Without a lexical handler the CDATA text still reaches the content handler as
                // plain characters.
                lexicalHandler.startCDATA();
            }
            characters(section.getData());
            if (lexicalHandler != null) {
                lexicalHandler.endCDATA();
            }
        } catch (SAXException e) {
            throw new WrappedSaxException(e);
        }
    }

    @Override
    public void writeComment(Comment comment) throws WrappedSaxException {
        // Comments only go to the lexical handler; with none they are dropped.
        if (lexicalHandler == null) {
            return;
        }
        // The whole comment goes as one call covering all its chars.
        char[] chars = comment.getData().toCharArray();
        try {
            lexicalHandler.comment(chars, 0, chars.length);
        } catch (SAXException e) {
            throw new WrappedSaxException(e);
        }
    }

    @Override
    public void writeProcessingInstruction(ProcessingInstruction pi) throws WrappedSaxException {
        if (contentHandler == null) {
            return;
        }
        try {
            contentHandler.processingInstruction(pi.getTarget(), pi.getData());
        } catch (SAXException e) {
            throw new WrappedSaxException(e);
        }
    }

    /** An unparsed entity goes to the DTD handler, a parsed one to the decl handler. */
    @Override
    public void writeEntity(Entity entity) throws WrappedSaxException {
        try {
            // A notation name marks an unparsed entity; with no DTD handler it is dropped, and it
            // never reaches the decl handler.
            if (entity.getNotationName() != null) {
                if (dtdHandler != null) {
                    dtdHandler.unparsedEntityDecl(entity.getNodeName(), entity.getPublicId(),
                            entity.getSystemId(), entity.getNotationName());
                }
            } else if (declHandler != null) {
                // Either id makes the entity external; with neither, its text content is declared
                // as the internal replacement text.
                if (entity.getSystemId() != null || entity.getPublicId() != null) {
                    declHandler.externalEntityDecl(entity.getNodeName(), entity.getPublicId(),
                            entity.getSystemId());
                } else {
                    declHandler.internalEntityDecl(entity.getNodeName(), entity.getTextContent());
                }
            }
        } catch (SAXException e) {
            throw new WrappedSaxException(e);
        }
    }

    @Override
    public void writeEntityReference(EntityReference entityRef) throws WrappedSaxException {
        try {
            if (lexicalHandler != null) {
                // startEntity and endEntity bracket the expanded children, which still go to the
                // content handler as usual.
                lexicalHandler.startEntity(entityRef.getNodeName());
            }
            DomTreeWalker.walkChildren(entityRef, this);
            if (lexicalHandler != null) {
                lexicalHandler.endEntity(entityRef.getNodeName());
            }
        } catch (SAXException e) {
            throw new WrappedSaxException(e);
        }
    }

    @Override
    public void writeNotation(Notation notation) throws WrappedSaxException {
        // Notations go only to the DTD handler; with none they are dropped.
        if (dtdHandler == null) {
            return;
        }
        try {
            dtdHandler.notationDecl(notation.getNodeName(), notation.getPublicId(),
                    notation.getSystemId());
        } catch (SAXException e) {
            throw new WrappedSaxException(e);
        }
    }

    /**
     * Shared by text and CDATA nodes; a null content handler drops the text.
     */
    private void characters(String data) throws WrappedSaxException {
        if (contentHandler == null) {
            return;
        }
        char[] chars = data.toCharArray();
        try {
            contentHandler.characters(chars, 0, chars.length);
        } catch (SAXException e) {
            throw new WrappedSaxException(e);
        }
    }

    private static String nonNull(String s) {
        // SAX uses the empty string, not null, for a missing namespace URI.
        return s == null ? "" : s;
    }

    private static String localName(Node node) {
        // Nodes made without namespaces have a null local name, so the full node name stands in,
        // e.g. "a:b" stays "a:b".
        return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
    }
}
