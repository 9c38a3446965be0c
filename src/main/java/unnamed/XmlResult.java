package unnamed;

/**
 * What a {@link SaxXmlReader} has read. Written from its callers, which call no member.
 */
public class XmlResult {
}
