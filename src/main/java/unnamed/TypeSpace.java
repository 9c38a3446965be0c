package unnamed;

/**
 * Where the types a facet refers to are found. Written from its callers, which call no member.
 */
public interface TypeSpace {
}
