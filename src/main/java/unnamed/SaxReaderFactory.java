/*
 * Builds XmlSource readers. Each createReader call makes a SourceConfig from the ConfigSource,
 * applies the validating flag, and pairs it with a new XMLReader from the SAX factory. The public
 * constructor makes its own namespace-aware factory with validation off; the protected one takes
 * all three as given.
 */
package unnamed;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Concrete {@link ReaderFactory} implementation that uses SAX to read XML.
 */
public class SaxReaderFactory implements ReaderFactory {

  protected final ConfigSource resolver;
  protected final SAXParserFactory parserFactory;
  private boolean validating;

  protected SaxReaderFactory(ConfigSource resolver, SAXParserFactory parserFactory, boolean validating) {
    this.resolver = resolver;
    this.parserFactory = parserFactory;
    this.validating = validating;
  }

  public SaxReaderFactory(ConfigSource resolver) {
    this.resolver = resolver;
    parserFactory = SAXParserFactory.newInstance();
    parserFactory.setNamespaceAware(true);
    validating = false;
  }

  /**
   * Synchronized on this instance so concurrent callers never use the shared factory at the same
   * time; SAX and configuration failures both become XmlParseException2.
   */
  private synchronized XMLReader createXmlReader() throws XmlParseException2 {
    try {
      return parserFactory.newSAXParser().getXMLReader();
    } catch (SAXException se) {
      throw new XmlParseException2(se);
    } catch (ParserConfigurationException pce) {
      throw new XmlParseException2(pce);
    }
  }

  /**
   * Gets the XML source.
   *
   * @return the XML source
   */
  @Override
  public XmlSource createReader() throws XmlParseException2 {
    SourceConfig config = ConfigBuilder.create(resolver);
    config.setValidating(validating);
    return new InputReaderAdapter(config, createXmlReader());
  }
}
