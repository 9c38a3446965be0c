package unnamed;

/**
 * Builds types.
 */
public abstract class TypeFactory {
    /** The type {@code parametrized} with {@code parameterTypes} as its type parameters. */
    public abstract JavaType constructParametricType(Class<?> parametrized,
            JavaType... parameterTypes);
}
