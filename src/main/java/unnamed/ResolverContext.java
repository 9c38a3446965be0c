package unnamed;

/**
 * The context a type is resolved in.
 */
public class ResolverContext {
}
