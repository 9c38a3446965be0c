/*
 * Forwards every SAX ContentHandler event to two handlers, first and then second, with identical
 * arguments. If first throws, second never receives that event, since the exception propagates
 * before the second call. Both receive the same char arrays and Attributes instances, so any
 * change first makes to them is seen by second.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.ContentHandler;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;

public class TeeContentHandler implements ContentHandler {
	/**
	 * Protected and non-final, so a subclass can replace either target between events.
	 */
	protected ContentHandler second;
	protected ContentHandler first;

	public TeeContentHandler(ContentHandler first, ContentHandler second) {
		this.first = first;
		this.second = second;
	}

	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		first.characters(ch, start, length);
		second.characters(ch, start, length);
	}

	@Override
	public void endDocument() throws SAXException {
		first.endDocument();
		second.endDocument();
	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName) throws SAXException {
		first.endElement(namespaceURI, localName, qName);
		second.endElement(namespaceURI, localName, qName);
	}

	@Override
	public void endPrefixMapping(String prefix) throws SAXException {
		first.endPrefixMapping(prefix);
		second.endPrefixMapping(prefix);
	}

	@Override
	public void ignorableWhitespace(char[] ch, int start, int length) throws SAXException {
		first.ignorableWhitespace(ch, start, length);
		second.ignorableWhitespace(ch, start, length);
	}

	@Override
	public void processingInstruction(String target, String data) throws SAXException {
		first.processingInstruction(target, data);
		second.processingInstruction(target, data);
	}

	@Override
	public void setDocumentLocator(Locator locator) {
		// This method declares no SAXException, so only an unchecked exception from first can keep
		// the locator from second.
		first.setDocumentLocator(locator);
		second.setDocumentLocator(locator);
	}

	@Override
	public void skippedEntity(String name) throws SAXException {
		first.skippedEntity(name);
		second.skippedEntity(name);
	}

	@Override
	public void startDocument() throws SAXException {
		first.startDocument();
		second.startDocument();
	}

	@Override
	public void startElement(String namespaceURI, String localName, String qName, Attributes atts) throws SAXException {
		// SAX lets a parser reuse the Attributes object after the call returns, so a handler that
		// needs the attributes later must copy them.
		first.startElement(namespaceURI, localName, qName, atts);
		second.startElement(namespaceURI, localName, qName, atts);

	}

	@Override
	public void startPrefixMapping(String prefix, String uri) throws SAXException {
		first.startPrefixMapping(prefix, uri);
		second.startPrefixMapping(prefix, uri);
	}
}
