/*
 * Extends SchemaParserFactory with access to a DOM LSResourceResolver.
 */
package unnamed;

import org.w3c.dom.ls.LSResourceResolver;

public interface ResourceResolverProvider extends SchemaParserFactory {
    LSResourceResolver getResourceResolver();
}
