/*
 * Type serializer that reports WRAPPER_ARRAY as its type-id inclusion style; both constructor
 * arguments go straight to TypeSerializerBase.
 */
package unnamed;

public class WrapperArrayTypeSerializer
    extends TypeSerializerBase
{
    /*
    /**********************************************************
    /* Construction
    /**********************************************************
     */

    public WrapperArrayTypeSerializer(KeyConverter idRes, TypeIdResolver idRes2)
    {
        super(idRes, idRes2);
    }

    @Override
    public WrapperArrayTypeSerializer withTypeId(TypeIdResolver idRes) {
        // Returns this when given the same resolver instance; otherwise it returns a new
        // serializer that keeps the current _idResolver and uses the new resolver.
        return (_typeIdResolver == idRes) ? this :
                new WrapperArrayTypeSerializer(_idResolver, idRes);
    }
    
    /*
    /**********************************************************
    /* TypeSerializer implementation
    /**********************************************************
     */
    
    @Override
    public JsonTypeInfoAs.Include getTypeInclusion() { return JsonTypeInfoAs.Include.WRAPPER_ARRAY; }
}
