/*
 * Serializes a List as a JSON array, or as its lone element when single-element unwrapping
 * applies. serialize writes the brackets and defers to serializeContents, which picks one of three
 * paths: a fixed element serializer, a type-aware per-element loop when a type serializer is set,
 * or an untyped per-element loop. The per-element loops look up a serializer by each element's
 * runtime class in the dynamic-serializer map and add one when it is missing. Failures are handed
 * to wrapAndThrow with the list and the failing index.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

@StandardImplementation
public final class ListSerializer
    extends CollectionSerializerBase<List<?>>
{
    private static final long serialVersionUID = 1L;

    public ListSerializer(JavaType elemType, boolean staticTyping,
            AbstractTypeHandler vts, Resource<Object> valueSerializer)
    {
        super(List.class, elemType, staticTyping, vts, valueSerializer);
    }

    @Override
    public ContextualSerializerBase<?> createContextual(AbstractTypeHandler vts) {
        // Keeps the property, element serializer and unwrap setting of this instance and swaps
        // only the type handler.
        return new ListSerializer(this, _property, vts, _elementSerializer, _unwrapSingle);
    }

    @Override
    public boolean hasSingleElement(List<?> value) {
        // True only for size one; an empty list is not a single element.
        return value.size() == 1;
    }

    /**
     * Writes the elements together with their type information.
     */
    public void serializeTypedItems(List<?> value, JsonGenerator g, Event provider) throws IOException
    {
        int i = 0;
        final int len = value.size();
        // An empty list writes nothing; the do-while below needs at least one element.
        if (len == 0) {
            return;
        }
        try {
            final AbstractTypeHandler typeSer = _typeSerializer;
            PropertySerializerMap serializers = _dynamicSerializers;
            do {
                Object elem = value.get(i);
                if (elem == null) {
                    provider.defaultSerializeNull(g);
                } else {
                    Class<?> cc = elem.getClass();
                    Resource<Object> currentSerializer = serializers.serializerFor(cc);
                    if (currentSerializer == null) {
                        // With generic element types, e.g. List<Map<String,Integer>> holding a
                        // HashMap, the runtime class is specialized against the declared type so
                        // the type parameters are kept.
                        if (_elementType.hasGenericTypes()) {
                            JavaType type = provider.constructSpecializedType(_elementType, cc);
                            currentSerializer = _findAndAddDynamicForType(serializers, type, provider);
                        } else {
                            currentSerializer = _findAndAddDynamic(serializers, cc, provider);
                        }
                        // Re-read the map after adding a serializer
                        serializers = _dynamicSerializers;
                    }
                    currentSerializer.serializeWithType(elem, g, provider, typeSer);
                }
            } while (++i < len);
        } catch (Exception e) {
            // i still points at the failing element here, since the increment in the loop
            // condition only runs after an element is written.
            wrapAndThrow(provider, e, value, i);
        }
    }

    @Override
    public final void serialize(List<?> value, JsonGenerator g, Event provider) throws IOException
    {
        final int len = value.size();
        if (len == 1) {
            // Unwraps when the per-property setting is unset and the provider enables
            // WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED, or when the setting is TRUE; a FALSE setting
            // keeps the array.
            if (((_unwrapSingle == null) && provider.isEnabled(SerializationFeature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED)) || (_unwrapSingle == Boolean.TRUE)) {
                // Unwraps a single-element list to write the element directly
                serializeContents(value, g, provider);
                return;
            }
        }
        // The generator receives the list and its length before any element is written.
        g.writeStartArray(value, len);
        serializeContents(value, g, provider);
        g.writeEndArray();
    }

    @Override
    public boolean isEmpty(Event provider, List<?> value) {
        return value.isEmpty();
    }

    @Override
    public void serializeContents(List<?> value, JsonGenerator g, Event provider)
        throws IOException
    {
        // A fixed element serializer wins over the type serializer; serializeWithValueSerializer
        // applies the type handler itself when one is set.
        Resource<Object> ser = _elementSerializer;
        if (ser != null) {
            serializeWithValueSerializer(value, g, provider, ser);
            return;
        }
        if (_typeSerializer != null) {
            serializeTypedItems(value, g, provider);
            return;
        }
        int i = 0;
        final int len = value.size();
        if (len == 0) {
            return;
        }
        try {
            PropertySerializerMap serializers = _dynamicSerializers;
            do {
                Object elem = value.get(i);
                if (elem == null) {
                    provider.defaultSerializeNull(g);
                } else {
                    Class<?> cc = elem.getClass();
                    Resource<Object> currentSerializer = serializers.serializerFor(cc);
                    if (currentSerializer == null) {
                        if (_elementType.hasGenericTypes()) {
                            JavaType type = provider.constructSpecializedType(_elementType, cc);
                            currentSerializer = _findAndAddDynamicForType(serializers, type, provider);
                        } else {
                            currentSerializer = _findAndAddDynamic(serializers, cc, provider);
                        }
                        // Re-read the map after adding a serializer
                        serializers = _dynamicSerializers;
                    }
                    currentSerializer.serialize(elem, g, provider);
                }
            } while (++i < len);
        } catch (Exception e) {
            wrapAndThrow(provider, e, value, i);
        }
    }

    @Override
    public ListSerializer withResolvedSettings(TypeIdResolver prop,
            AbstractTypeHandler vts, Resource<?> elementSerializer,
            Boolean unwrapSingle) {
        // Builds a new serializer from this one with the resolved property, type handler, element
        // serializer and unwrap setting; this instance is left unchanged.
        return new ListSerializer(this, prop, vts, elementSerializer, unwrapSingle);
    }

    /**
     * Reused helper method for serialization, when content is to be serialized
     * using specified serializer
     */
    public void serializeWithValueSerializer(List<?> value,
            JsonGenerator gen, Event provider,
            Resource<Object> ser)
        throws IOException
    {
        int i = 0;
        final int len = value.size();
        if (len == 0) {
            return;
        }
        final AbstractTypeHandler typeSer = _typeSerializer;
        // The try sits inside the loop here, so i in the catch is the index of the element that
        // failed.
        do {
            Object elem = value.get(i);
            try {
                // Null elements go through the provider's null handling, never through ser.
                if (elem == null) {
                    provider.defaultSerializeNull(gen);
                } else {
                    if (typeSer == null) {
                        ser.serialize(elem, gen, provider);
                    } else {
                        ser.serializeWithType(elem, gen, provider, typeSer);
                    }
                }
            } catch (Exception e) {
                wrapAndThrow(provider, e, value, i);
            }
        } while (++i < len);
    }

    /**
     * Copy constructor used by createContextual and withResolvedSettings to derive variants of an
     * existing serializer.
     */
    public ListSerializer(ListSerializer src,
            TypeIdResolver property, AbstractTypeHandler vts, Resource<?> elementSerializer,
            Boolean unwrapSingle) {
        super(src, property, vts, elementSerializer, unwrapSingle);
    }
}
