package unnamed;

/**
 * The parsers and generators a format factory makes are of this type.
 */
public interface FormatOption {
}
