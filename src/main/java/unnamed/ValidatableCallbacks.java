package unnamed;

/**
 * Callbacks that report on a {@link Validatable}; {@link ItemValidatableCallbacks} declares them.
 */
public interface ValidatableCallbacks {
}
