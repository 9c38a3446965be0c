package unnamed;

/**
 * The context a datatype reads a literal in. Written from its callers, which call no member;
 * {@link Attribute} is the same thing under another name.
 */
public interface Parameter {
}
