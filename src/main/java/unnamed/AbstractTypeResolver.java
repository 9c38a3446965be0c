package unnamed;

/**
 * Maps abstract types to the concrete types that are built for them.
 */
public interface AbstractTypeResolver {
}
