/*
 * Wraps a delegate SAXParserFactory so that each parser it creates is a FilteringSAXParser holding
 * the delegate's parser, one shared DefaultDocumentLoader and, if a ReaderFactory is set, a fresh
 * reader from it. Namespace and validation settings, and all features but panic mode, pass
 * straight to the delegate. The two-argument constructor does the setup; the File, InputSource and
 * location constructors run it first and then replace the config with one the loader reads from
 * that document.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXNotRecognizedException;
import org.xml.sax.SAXNotSupportedException;

/**
 * A SAX parser factory that wraps the parsers of a delegate factory and attaches the configured
 * reader to any parsers it creates.
 */
public class MsvParserFactory extends SAXParserFactory {
    private final SAXParserFactory delegate;
    private ReaderFactory config;
    private final DocumentLoader loader;

    public MsvParserFactory(SAXParserFactory saxParserFactory) {
        this(saxParserFactory, null);
    }

    @Override
    public boolean getFeature(String name) throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
        // Only the panic-mode feature name is answered by the loader; any other name is asked of
        // the delegate, matching how setFeature routes it.
        return !name.equals("http://www.sun.com/xmlns/msv/features/panicMode")
                ? this.delegate.getFeature(name)
                : this.loader.getFeature(name);
    }

    @Override
    public boolean isNamespaceAware() {
        return this.delegate.isNamespaceAware();
    }

    @Override
    public boolean isValidating() {
        return this.delegate.isValidating();
    }

    @Override
    public SAXParser newSAXParser() throws ParserConfigurationException, SAXException {
        try {
            // Each parser gets its own reader from config, or null when none is set;
            // XmlParseException2 from createReader is wrapped in a SAXException to fit the
            // declared exceptions.
            return new FilteringSAXParser(this.delegate.newSAXParser(), this.loader,
                    config == null ? null : config.createReader());
        } catch (XmlParseException2 e) {
            throw new SAXException(e);
        }
    }

    @Override
    public void setFeature(String name, boolean value) throws ParserConfigurationException, SAXNotRecognizedException, SAXNotSupportedException {
        // Panic mode is set on the loader. The delegate receives every other feature.
        if (name.equals("http://www.sun.com/xmlns/msv/features/panicMode"))
            this.loader.setFeature(name, value);
        else
            this.delegate.setFeature(name, value);
    }

    @Override
    public void setNamespaceAware(boolean value) {
        this.delegate.setNamespaceAware(value);
    }

    @Override
    public void setValidating(boolean value) {
        this.delegate.setValidating(value);
    }

    public MsvParserFactory() {
        this(SAXParserFactory.newInstance());
    }

    public MsvParserFactory(ReaderFactory config) {
        this(SAXParserFactory.newInstance(), config);
    }

    public MsvParserFactory(File xmlFile) throws XmlParseException2, SAXException, IOException {
        // this() must run first because it creates the loader that loadFromFile needs; the loaded
        // factory then replaces the null config.
        this();
        config = loader.loadFromFile(xmlFile);
    }

    public MsvParserFactory(InputSource source) throws XmlParseException2, SAXException, IOException {
        this();
        config = loader.loadFromSource(source);
    }

    public MsvParserFactory(String xmlFileLoc) throws XmlParseException2, SAXException, IOException {
        this();
        config = loader.loadFromLocation(xmlFileLoc);
    }

    public MsvParserFactory(SAXParserFactory saxParserFactory, ReaderFactory config) {
        this.delegate = saxParserFactory;
        // The delegate is made namespace-aware before the loader is built, and the loader is
        // handed this same factory instance.
        saxParserFactory.setNamespaceAware(true);
        this.loader = new DefaultDocumentLoader(saxParserFactory);
        this.config = config;
    }

}
