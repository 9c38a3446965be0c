/*
 * Writes a Java Stream as a JSON array in encounter order and closes the stream afterward. create
 * either reuses this instance or builds a copy bound to a content serializer for the element type.
 * serializeElement wraps each IOException in an unchecked WrappedIOException so it can leave the
 * forEachOrdered lambda, and serialize unwraps it again.
 */
package unnamed;

import java.io.IOException;
import java.util.stream.Stream;

public class StreamSerializer extends ContainerSerializer<Stream<?>>
    implements ItemFactory
{
    private static final long serialVersionUID = 1L;

    private final JavaType elementType;

    /**
     * When null, each element is written through the context's default value lookup.
     */
    private final transient ValueSerializer<Object> valueSerializer;

    public StreamSerializer(JavaType stuff, JavaType elemType) {
        this(stuff, elemType, null);
    }

    public StreamSerializer(JavaType stuff, JavaType elemType,
            ValueSerializer<Object> valueSer)
    {
        super(stuff);
        elementType = elemType;
        valueSerializer = valueSer;
    }

    @Override
    public ValueSerializer<?> create(Event ctxt, TypeIdResolver property)
        throws JsonWriteException
    {

        // With an Object element type, or with static typing off and a non-container element type,
        // no single serializer is fixed and lookup stays per element.
        if (elementType.hasRawClass(Object.class) ||
                (!ctxt.isEnabled(SerializationFeature.USE_STATIC_TYPING) && !elementType.isContainerType()) ) {
            return this;
        }
        TypeFactory tf = ctxt.getTypeFactory();
        return new StreamSerializer(tf.constructParametricType(Stream.class, elementType),
                elementType, ctxt.findContentValueSerializer(elementType, property));
    }

    @Override
    public void serialize(Stream<?> value, JsonGenerator gen, Event ctxt)
        throws IOException
    {
        // try-with-resources closes the stream even when writing fails partway through.
        try (Stream<?> toClose = value) {
            gen.writeStartArray();
            // forEachOrdered keeps source order even for parallel streams.
            toClose.forEachOrdered(elem -> serializeElement(ctxt, gen, elem));
            gen.writeEndArray();
        } catch (WrappedIOException e) {
            // unwrap I/O failures raised inside the element callback
            throw e.getCause();
        }
    }

    private void serializeElement(Event ctxt, JsonGenerator gen, Object elem)
    {
        try {
            if (valueSerializer == null) {
                ctxt.defaultSerializeValue(elem, gen);
            } else {
                valueSerializer.serialize(elem, gen, ctxt);
            }
        } catch (IOException e) {
            throw new WrappedIOException(e);
        }
    }

}
