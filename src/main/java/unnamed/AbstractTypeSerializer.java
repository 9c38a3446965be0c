package unnamed;

import java.io.IOException;

/**
 * Base class for type serializers that helps with common operations
 * needed.
 */
public abstract class AbstractTypeSerializer
        extends AbstractTypeHandler
{
    protected final KeyConverter idResolver;

    protected final TypeIdResolver typeIdFactory;

    /*
     * /**********************************************************
     * /* Life-cycle: constructors
     * /**********************************************************
     */

    protected AbstractTypeSerializer(KeyConverter idRes, TypeIdResolver typeIdFactory)
    {
        this.idResolver = idRes;
        this.typeIdFactory = typeIdFactory;
    }

    /*
     * /**********************************************************
     * /* Information access
     * /**********************************************************
     */

    @Override
    public KeyConverter getKeyConverter()
    {
        return idResolver;
    }

    @Override
    public String getTypeId()
    {
        // This is always null at this level. Subclasses may override it.
        return null;
    }

    @Override
    public abstract JsonTypeInfoAs.Include getInclusion();

    /*
     * /**********************************************************
     * /* Internal methods
     * /**********************************************************
     */

    /**
     * Resolves and stores the type id of the holder if it has none yet:
     * using the value and its runtime type if a type is set, else the value alone.
     */
    protected void ensureTypeId(TypeValueHolder typeInfo)
    {
        // An id that is already set is kept. Resolution runs at most once per holder.
        if (typeInfo.id == null) {
            String id;
            Object value = typeInfo.value;
            Class<?> runtimeType = typeInfo.valueType;
            // Without a runtime type, only the value is used to pick the id.
            if (runtimeType == null) {
                id = resolveTypeIdFromValue(value);
            } else {
                id = resolveTypeId(value, runtimeType);
            }
            typeInfo.id = id;
        }
    }

    protected String resolveTypeId(Object value, Class<?> type)
    {
        String id = idResolver.idFromValueAndType(value, type);
        // A null id is reported to handleUnresolved and still returned. Callers must handle null.
        if (id == null) {
            handleUnresolved(value);
        }
        return id;
    }

    protected String resolveTypeIdFromValue(Object value)
    {
        String id = idResolver.idFromValue(value);
        if (id == null) {
            handleUnresolved(value);
        }
        return id;
    }

    /**
     * This is a hook for subclasses. By default an unresolved value is ignored.
     */
    protected void handleUnresolved(Object value)
    {
    }

    /*
     * /**********************************************************
     * /* Public API
     * /**********************************************************
     */

    @Override
    public TypeValueHolder writeTypePrefix(TokenWriter jgen, TypeValueHolder idMetadata) throws IOException
    {
        // Null metadata writes nothing and returns null.
        if (idMetadata == null) {
            return null;
        }
        ensureTypeId(idMetadata);
        if (idMetadata.id == null) {
            return null;
        }
        return jgen.writeTypePrefix(idMetadata);
    }

    @Override
    public TypeValueHolder writeTypeSuffix(TokenWriter jgen, TypeValueHolder idMetadata)
        throws IOException
    {
        // The id is resolved before writing. If none can be found, nothing is written and null is
        // returned; so too when the prefix wrote nothing.
        if (idMetadata == null) {
            return null;
        }
        ensureTypeId(idMetadata);
        if (idMetadata.id == null) {
            return null;
        }
        return jgen.writeTypeSuffix(idMetadata);
    }


}
