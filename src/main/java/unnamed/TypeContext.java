package unnamed;

/**
 * The context the types of a member are resolved in.
 */
public class TypeContext {
}
