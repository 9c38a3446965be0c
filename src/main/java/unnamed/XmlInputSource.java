package unnamed;

/**
 * An input an entity is read from. Written from its callers, which call no member.
 */
public abstract class XmlInputSource {
}
