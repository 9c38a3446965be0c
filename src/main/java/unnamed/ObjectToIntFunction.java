package unnamed;

/**
 * Maps any Object to a primitive int, so the result is never boxed.
 */
interface ObjectToIntFunction {
    /**
     * Applies this function to the given argument.
     *
     * @param value the function argument
     * @return the function result
     */
    int toInt(Object value);
}
