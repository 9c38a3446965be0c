package unnamed;

/**
 * A visitor of results. Written from its callers, which call no member.
 */
public interface ResultVisitor {
}
