package unnamed;

/**
 * The types bound to the type parameters of a generic type.
 */
public class TypeBindings {
}
