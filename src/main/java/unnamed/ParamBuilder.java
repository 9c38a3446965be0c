package unnamed;

/**
 * A request factory's parameter entry points; P is the factory's own type.
 */
public interface ParamBuilder<P> {
}
