package unnamed;

/**
 * The character encoding a generator writes text in.
 */
public class TextEncoding {
}
