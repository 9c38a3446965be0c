/*
 * Parses a document by the rules of a RelaxNGSchema. The constructor registers one
 * FeatureRejectingXmlReader per node under the schema root, keyed by the node's name. parse then
 * wraps the input, error handler and schema options in a ParseContext and processes from the root.
 */
package unnamed;

import org.xml.sax.ErrorHandler;

public class ConfiguredDocumentParser extends AbstractDocumentParser {

    protected final RelaxNGSchema settings;

    public ConfiguredDocumentParser(RelaxNGSchema settings) {
        this.settings = settings;
        for (NamedNode handler : settings.root.getNodes()) {
            this.readers.put(handler.name, new FeatureRejectingXmlReader(handler));
        }
    }

    @Override
    protected ConfigSource getSettings() {
        return this.settings;
    }

    @Override
    public void parse(DocumentInput input, ErrorHandler errorHandler) {
        AbstractDocumentParser.ParseContext ctx = new AbstractDocumentParser.ParseContext(input, errorHandler, settings.options);
        process(settings.root, ctx);
    }

}
