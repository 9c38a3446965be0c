package unnamed;

/**
 * A facet of a simple type. Written from its callers, which call no member.
 */
public interface Facet {
}
