package unnamed;

import java.util.Iterator;
import org.xml.sax.ErrorHandler;

/**
 * Makes handlers for named sources, and lists the features and properties it knows. Written from
 * its callers.
 */
public interface ParserFactory {
    AttributeAwareHandler createParser(String name, ElementAttribute[] features);

    Iterator featureIterator();

    ElementAttribute getFeatureByName(String featureName);

    ElementAttribute[] getFeatureArray();

    Named getPropertyByName(String propertyName);

    Iterator propertyIterator();

    Named[] getPropertyArray();

    PropertyAwareHandler parseSource(String sourceType, Named[] properties);

    void setErrorHandler(ParseContext context, ErrorHandler errorHandler);
}
