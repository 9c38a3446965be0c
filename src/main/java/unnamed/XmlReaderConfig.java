package unnamed;

/**
 * The settings of an XML reader. Written from its callers, which call no member.
 */
public class XmlReaderConfig {
}
