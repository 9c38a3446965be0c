/*
 * Looks up the locator's error handler on every callback instead of capturing it at construction,
 * so SAX reports always reach whichever handler the SourceLocator returns at that moment.
 */
package unnamed;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * Delegates calls to a delegate {@link SourceLocator}'s {@link ErrorHandler}.
 */
public class DelegatingErrorHandler implements org.xml.sax.ErrorHandler {

	private final SourceLocator delegate;
	
	public DelegatingErrorHandler(final SourceLocator loc) {
		this.delegate = loc;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public void error(SAXParseException exception) throws SAXException {
		// Any SAXException the located handler throws propagates unchanged to the parser.
		delegate.getErrorHandler().error(exception);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void fatalError(SAXParseException exception) throws SAXException {
		delegate.getErrorHandler().fatalError(exception);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void warning(SAXParseException exception) throws SAXException {
		delegate.getErrorHandler().warning(exception);
	}
}
