/*
 * Writes an AnyValue to JSON by handing the generator to the value's own serialize method. It
 * reports its format to visitors as "any" and builds its schema node with the type "any". When
 * polymorphic type info is required, serializeWithType wraps that same output in the type
 * handler's prefix and suffix.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

@JacksonStdImpl
public class AnySerializer
    extends BaseSerializer<AnyValue>
{
    public AnySerializer() {
        super(AnyValue.class);
    }

    @Override
    public void serialize(AnyValue value, JsonGenerator g, Event provider)
        throws IOException
    {
        value.serialize(g);
    }

    @Override
    public void acceptJsonFormatVisitor(JsonFormatVisitorWrapper v, JavaType typeHint)
        throws JsonWriteException
    {
        v.expectAnyFormat(typeHint);
    }

    @Override
    public JsonNode getSchema(Event provider,
                              Type typeHint)
    {
        return createSchemaNode("any", true);
    }

    @Override
    public final void serializeWithType(AnyValue value, JsonGenerator g, Event provider,
                                        AbstractTypeHandler typeSer0)
        throws IOException
    {
        // The type id is written as an embedded object around the serialized value
        readHack m = typeSer0.writeTypePrefix(g, typeSer0.typeId(value, JsonToken.VALUE_EMBEDDED_OBJECT));
        // The token m returned by writeTypePrefix must be passed to writeTypeSuffix after the
        // body, so the handler closes the same wrapper it opened.
        serialize(value, g, provider);
        typeSer0.writeTypeSuffix(g, m);
    }
}
