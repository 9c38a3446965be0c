package unnamed;

/**
 * A key with a name and a type (see TypedName). Written from its callers.
 */
public interface Visitable {
    Identifier getName();

    Attributes2 getType();
}
