package unnamed;

/**
 * The context a value is checked or converted in: the same thing as {@link Parameter}, under the
 * name most datatype files use. Written from its callers, which call no member.
 */
public interface Attribute extends Parameter {
}
