package unnamed;

/**
 * Something that can be checked, such as a {@link Validatable}.
 */
public interface Checkable {
}
