/*
 * Abstract serializer base that adds schema and emptiness hooks to SerializerBase and lets a
 * serializer be specialized with a type handler. contextualize returns the same instance for a
 * null handler and otherwise delegates to the subclass's withTypeHandler.
 */
package unnamed;

public abstract class ContextualSerializerBase<T> extends SerializerBase<T>
{
    protected ContextualSerializerBase(Class<T> t) {
        super(t);
    }

    protected ContextualSerializerBase(JavaType type) {
        super(type);
    }

    protected ContextualSerializerBase(Class<?> t, boolean doVacuous) {
        super(t, doVacuous);
    }

    protected ContextualSerializerBase(ContextualSerializerBase<?> base) {
        // Copying takes only the source's handled type and passes false as the second flag.
        super(base.handledType, false);
    }

    public abstract boolean isEmptyValue(T value);

    public abstract Resource<?> getSchema();

    public abstract JavaType getSchemaType();

    @Deprecated
    protected boolean canSerializeAs(Event event, TypeIdResolver resolver) {
        return false;
    }

    /**
     * Returns this instance when no handler is given, otherwise an instance built with it.
     */
    public ContextualSerializerBase<?> contextualize(AbstractTypeHandler schFactory)
    {
        if (schFactory == null) {
            return this;
        }
        return withTypeHandler(schFactory);
    }

    protected abstract ContextualSerializerBase<?> withTypeHandler(AbstractTypeHandler sp);

}
