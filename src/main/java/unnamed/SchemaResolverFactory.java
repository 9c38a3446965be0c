/*
 * Factory contract that builds a DocumentLoader from a given string.
 */
package unnamed;

public interface SchemaResolverFactory {
    DocumentLoader createResolver(String str);
}
