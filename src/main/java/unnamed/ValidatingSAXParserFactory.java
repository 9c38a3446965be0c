/*
 * Wraps a platform SAXParserFactory so the parsers it creates validate documents against a schema
 * from a ReaderFactory. Feature and namespace settings pass straight through to the wrapped
 * factory. The validating flag is kept here and not forwarded. While the flag is on, newSAXParser
 * wraps the delegate's parser together with a validator from schemaProvider; when it is off, it
 * returns the delegate's parser unchanged.
 */
package unnamed;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

public class ValidatingSAXParserFactory extends SAXParserFactory {
    protected SAXParserFactory delegate;
    protected ReaderFactory schemaProvider;
    private boolean validating;

    protected ValidatingSAXParserFactory(SAXParserFactory sAXParserFactory, ReaderFactory readerFactory) {
        // Starts with validation on, unlike the default SAXParserFactory, so the factory returned
        // by create validates unless setValidating(false) is called.
        this.validating = true;
        this.delegate = sAXParserFactory;
        this.schemaProvider = readerFactory;
    }

    public static ValidatingSAXParserFactory create(ReaderFactory readerFactory) {
        // The delegate is whatever default implementation SAXParserFactory.newInstance selects.
        return new ValidatingSAXParserFactory(SAXParserFactory.newInstance(), readerFactory);
    }

    @Override
    public boolean getFeature(String str) throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
        return this.delegate.getFeature(str);
    }

    @Override
    public boolean isNamespaceAware() {
        return this.delegate.isNamespaceAware();
    }

    @Override
    public boolean isValidating() {
        return this.validating;
    }

    @Override
    public SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
        if (this.validating) {
            try {
                // A new validator is created for every parser, so parsers made by one factory do
                // not share validator state.
                return new ValidatingSAXParser(this.delegate.newSAXParser(), this.schemaProvider.createValidator());
            } catch (XmlParseException2 e) {
                // Only the message is copied into ParserConfigurationException, which fits the
                // exceptions this method declares.
                throw new ParserConfigurationException(e.getMessage());
            }
        }
        return this.delegate.newSAXParser();
    }

    @Override
    public void setFeature(String str, boolean z) throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
        this.delegate.setFeature(str, z);
    }

    @Override
    public void setNamespaceAware(boolean z) {
        this.delegate.setNamespaceAware(z);
    }

    @Override
    public void setValidating(boolean z) {
        // Changes only this wrapper's flag and leaves the delegate's own validating setting
        // untouched, so it picks whether newSAXParser wraps the parser.
        this.validating = z;
    }
}
