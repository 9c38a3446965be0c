package unnamed;

/**
 * Transforms an upstream source into a downstream source, possibly with a
 * different element type.
 *
 * @param <Upstream> the upstream value type
 * @param <Downstream> the downstream value type
 */
@FunctionalInterface
public interface Transformer2<Upstream, Downstream> {
    /**
     * Applies the transformation to the upstream source.
     *
     * @param observable the upstream source
     * @return the transformed source
     */
    @RxNonNull
    SingleSource3<Downstream> apply(@RxNonNull SingleStream<Upstream> observable);
}
