package unnamed;

/**
 * Base of the type serializers built from an id resolver and a property.
 * {@link #getInclusion()} hands on to {@link #getTypeInclusion()}.
 */
public abstract class TypeSerializerBase extends AbstractTypeSerializer {
    protected final KeyConverter _idResolver;

    protected final TypeIdResolver _typeIdResolver;

    protected TypeSerializerBase(KeyConverter idResolver, TypeIdResolver typeIdResolver) {
        super(idResolver, typeIdResolver);
        this._idResolver = idResolver;
        this._typeIdResolver = typeIdResolver;
    }

    /** A serializer like this one for another property. */
    public abstract TypeSerializerBase withTypeId(TypeIdResolver typeIdResolver);

    public abstract JsonTypeInfoAs.Include getTypeInclusion();

    @Override
    public JsonTypeInfoAs.Include getInclusion() {
        return getTypeInclusion();
    }
}
