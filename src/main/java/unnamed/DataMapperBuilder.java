package unnamed;

/**
 * Sets up a mapper of type {@code M}; {@code B} is the builder's own type, so its setters can
 * return it.
 */
public abstract class DataMapperBuilder<M extends DataMapper, B extends DataMapperBuilder<M, B>> {
    protected final M mapper;

    protected DataMapperBuilder(M mapper) {
        this.mapper = mapper;
    }
}
