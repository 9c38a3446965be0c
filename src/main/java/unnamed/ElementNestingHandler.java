/*
 * Skips an element's whole subtree by counting nesting depth and ignoring text, then pops itself
 * from the shared context.
 */
package unnamed;

import org.xml.sax.Attributes;

public class ElementNestingHandler extends StateHandler {
	private int depth;

	public ElementNestingHandler() {
		// Counts the element already open when this handler takes over, so its matching end tag
		// brings depth to zero.
		depth = 1;
	}

	@Override
	public void characters(char[] ch, int start, int length) {}

	// Hands control back once the element that started this handler is closed.
	@Override
	public final void endElement(String uri, String localName, String qName) {
		if (--depth == 0) {
			context.popHandler();
		}
	}

	@Override
	public final void startElement(String uri, String localName, String qName, Attributes attrs) {
		depth++;
	}

	@Override
	public final void endDocument() {
		context.popHandler();
	}
}
