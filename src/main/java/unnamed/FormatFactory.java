package unnamed;

/**
 * Makes the parsers and generators of one data format.
 */
public interface FormatFactory {
}
