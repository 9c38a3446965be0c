package unnamed;

/**
 * A {@link ResultVisitor} that does nothing. Written from its callers, which call no member.
 */
public class NoOpVisitor implements ResultVisitor {
}
