package unnamed;

/**
 * A subtype registered for polymorphic handling.
 */
public class NamedType {
}
