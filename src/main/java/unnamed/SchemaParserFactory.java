package unnamed;

/**
 * Makes schema parsers. Written from its callers, which call no member.
 */
public interface SchemaParserFactory {
}
