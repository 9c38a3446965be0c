package unnamed;

/**
 * The value a ScopedValueHolder holds. Written from its callers, which call no member.
 */
public class BoundValue {
}
