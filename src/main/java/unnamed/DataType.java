package unnamed;

/**
 * A datatype a {@link TypeNode} is built for. Written from its callers, which call no member.
 */
public interface DataType {
}
