/*
 * Declares a single operation that maps a raw URL string to another string.
 */
package unnamed;

public interface Transformer {
    String transform(String rawUrl);
}
