/*
 * Holds a name and an error-handler key and answers every feature and property query by throwing
 * SAXNotRecognizedException with the queried name, so callers never get a feature value or
 * property back from it.
 */
package unnamed;

import java.io.Serializable;

import org.xml.sax.SAXNotRecognizedException;

public class FeatureRejectingXmlReader implements XmlConfigurable, Named, Serializable
{
    protected final String name;
    public final BaseKey errorHandler;
    
    public FeatureRejectingXmlReader(final String name_, final BaseKey errorHandler_) {
        super();
        this.errorHandler = errorHandler_;
        this.name = name_;
    }
    
    public FeatureRejectingXmlReader(NamedNode node) {
        // Takes the name and delegate from the node and hands them to the main constructor.
        this(node.name, node.delegate);
    }
    
    @Override
    public boolean getFeature(String name) throws SAXNotRecognizedException {
        // Throws for every name, including ones that SAX requires readers to recognise.
        throw new SAXNotRecognizedException(name);
    }
    
    @Override
    public Object getProperty(String string) throws SAXNotRecognizedException {
        throw new SAXNotRecognizedException(string);
    }
    
    @Override
    public String getName() {
        return this.name;
    }
}
