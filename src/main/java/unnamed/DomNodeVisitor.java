/*
 * Visitor contract for walking a W3C DOM tree. For each of twelve node kinds, from documents and
 * fragments through elements, attributes, text and comments to notations and entity references, it
 * pairs a boolean accept method with a void write method. It also adds acceptNode and writeNode,
 * which take any Node. Every method may throw WrappedSaxException, so an implementation can raise
 * failures through the walk.
 */
package unnamed;

import org.w3c.dom.Attr;
import org.w3c.dom.CDATASection;
import org.w3c.dom.Comment;
import org.w3c.dom.Document;
import org.w3c.dom.DocumentFragment;
import org.w3c.dom.DocumentType;
import org.w3c.dom.Element;
import org.w3c.dom.Entity;
import org.w3c.dom.EntityReference;
import org.w3c.dom.Node;
import org.w3c.dom.Notation;
import org.w3c.dom.ProcessingInstruction;
import org.w3c.dom.Text;

public interface DomNodeVisitor {

    boolean acceptDocumentFragment(DocumentFragment documentFragment)
            throws WrappedSaxException;

    boolean acceptElement(Element element) throws WrappedSaxException;

    boolean acceptEntity(Entity entity) throws WrappedSaxException;

    boolean acceptProcessingInstruction(ProcessingInstruction procinstNode) throws
            WrappedSaxException;

    /**
     * Attr is also a Node, so the generic acceptNode overlaps the typed methods. Which one a
     * walker calls for a given node is up to the implementation.
     */
    boolean acceptAttr(Attr attr) throws WrappedSaxException;

    /**
     * In the DOM API, CDATASection extends Text, so a CDATA node also fits acceptText's parameter.
     * Code that dispatches with instanceof must test for CDATASection before Text.
     */
    boolean acceptCDATASection(CDATASection cdataSectionNode) throws WrappedSaxException;

    boolean acceptText(Text txtNode) throws WrappedSaxException;

    boolean acceptComment(Comment commentNode) throws WrappedSaxException;

    boolean acceptDocumentType(DocumentType doctypeNode) throws WrappedSaxException;

    boolean acceptNotation(Notation notation) throws WrappedSaxException;

    boolean acceptEntityReference(EntityReference entityRef)
            throws WrappedSaxException;

    void writeEntityReference(EntityReference entityRef) throws WrappedSaxException;

    void writeNotation(Notation notation) throws WrappedSaxException;

    boolean acceptDocument(Document document) throws WrappedSaxException;

    void writeDocumentType(DocumentType docType) throws WrappedSaxException;

    void writeProcessingInstruction(ProcessingInstruction pi)
            throws WrappedSaxException;

    void writeAttr(Attr att) throws WrappedSaxException;

    /**
     * Accepts any Node, so it can dispatch to the typed write methods by node kind or handle nodes
     * they do not cover.
     */
    void writeNode(Node node) throws WrappedSaxException;

    void writeDocumentFragment(DocumentFragment docFrag)
            throws WrappedSaxException;

    void writeElement(Element element) throws WrappedSaxException;

    void writeText(Text text) throws WrappedSaxException;

    void writeCDATASection(CDATASection section) throws WrappedSaxException;

    void writeComment(Comment comment) throws WrappedSaxException;

    void writeEntity(Entity entity) throws WrappedSaxException;

    void writeDocument(Document doc) throws WrappedSaxException;

    boolean acceptNode(Node node) throws WrappedSaxException;

}
