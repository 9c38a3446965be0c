/*
 * Implements ParserFactory with a single catch-all feature and a single catch-all property, each
 * named "$$any$$", and any lookup on them throws SAXNotRecognizedException. Each by-name query
 * returns that one entry whatever name is given, and the iterators and arrays expose only that
 * entry. createParser builds a RootXmlHandler from the name and attributes it is given.
 */
package unnamed;

import java.util.Iterator;
import java.util.Vector;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXNotRecognizedException;

public class SaxParserProvider implements ParserFactory {

    /**
     * Has one element; getFeatureArray returns this same array instance rather than a copy.
     */
    private static final ElementAttribute anyFeatures[] = {
        new ElementAttribute() {

            @Override
            public String getName() {
                return "$$any$$";
            }

            @Override
            public boolean getFeature(String name) throws SAXNotRecognizedException {
                // Every name is rejected, so a caller learns through this entry that the feature
                // is not recognized.
                throw new SAXNotRecognizedException(name);
            }

            @Override
            public Object getProperty(String name) throws SAXNotRecognizedException {
                throw new SAXNotRecognizedException(name);
            }
        }
    };

    /**
     * Has one element, like anyFeatures; getPropertyArray returns this same instance.
     */
    private static final Named anyProperties[] = {
        new Named() {

            @Override
            public String getName() {
                return "$$any$$";
            }

            @Override
            public boolean getFeature(String name) throws SAXNotRecognizedException {
                throw new SAXNotRecognizedException(name);
            }

            @Override
            public Object getProperty(String name) throws SAXNotRecognizedException {
                throw new SAXNotRecognizedException(name);
            }
        }
    };

    @Override
    public AttributeAwareHandler createParser(String name, ElementAttribute[] elementAttributes) {
        return new RootXmlHandler(name, elementAttributes);
    }

    @Override
    public Iterator featureIterator() {
        // Builds a new Vector on each call, so each iterator is separate and the static array is
        // not reachable through it.
        Vector v = new Vector();
        v.add(anyFeatures[0]);
        return v.iterator();
    }

    @Override
    public ElementAttribute getFeatureByName(String featureName) {
        // featureName is ignored; every lookup, including one for a name that does not exist, gets
        // the catch-all entry.
        return anyFeatures[0];
    }

    @Override
    public ElementAttribute[] getFeatureArray() {
        return anyFeatures;
    }

    @Override
    public Named getPropertyByName(String propName) {
        // propName is ignored in the same way, so every name maps to the catch-all property.
        return anyProperties[0];
    }

    @Override
    public Iterator propertyIterator() {
        Vector v = new Vector();
        v.add(anyProperties[0]);
        return v.iterator();
    }

    @Override
    public Named[] getPropertyArray() {
        return anyProperties;
    }

    @Override
    public PropertyAwareHandler parseSource(String sourceType, Named[] namedAttributes) {
        throw new Error("not implemented yet");
    }

    @Override
    public void setErrorHandler(ParseContext errorHandler, ErrorHandler errorHandler2) {
    }
}
