package unnamed;

/**
 * Represents a {@code BooleanSupplier} that can throw {@link Throwable}s.
 */
@FunctionalInterface
public interface ThrowingBooleanSupplier {

    /**
     * Returns the boolean result.
     *
     * @return the boolean result
     * @throws Throwable the throwable
     */
    boolean getAsBoolean() throws Throwable;
}
