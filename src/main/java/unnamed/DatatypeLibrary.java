package unnamed;

/**
 * A library of datatypes, registered by namespace URI in a DatatypeRegistry. Written from its
 * callers, which call no member.
 */
public interface DatatypeLibrary {
}
