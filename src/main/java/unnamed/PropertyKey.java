package unnamed;

/**
 * Identifies a property, compared with {@code equals}.
 */
public class PropertyKey {
}
