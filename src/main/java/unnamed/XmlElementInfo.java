package unnamed;

/**
 * What is known of the element an entity is declared under. Written from its callers, which call
 * no member.
 */
class XmlElementInfo {
}
