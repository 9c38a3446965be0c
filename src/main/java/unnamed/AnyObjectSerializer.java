/*
 * Serializes any value as an empty JSON object, ignoring its contents, and reports every value as
 * empty.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Writes any value as an empty object.
 */
@StandardImpl
public class AnyObjectSerializer
        extends BaseSerializer<Object>
{
    protected AnyObjectSerializer(Class<?> clazz) {
        super(clazz, false);
    }

    public AnyObjectSerializer(TypeDescriptor type) {
        super(type);
    }

    @Override
    public void acceptJsonFormatVisitor(FormatVisitor visitor, TypeDescriptor typeHint) throws JsonWriteException {
        visitor.expectObject(typeHint);
    }

    @Override
    public SchemaNode getSchema(Event event, Type typeHint) throws JsonWriteException {
        return null;
    }

    @Override
    public void serialize(Object bean, JsonOutput gen, Event event)
            throws IOException
    {

        // No fields are written between start and end, so the output is always {}.
        gen.startObject(bean, 0);


        gen.endObject();
    }

    @Override
    public void serializeWithType(Object bean, JsonOutput gen, Event ctxt,
                                  AbstractTypeHandler typeSer)
            throws IOException
    {
        // Writes only the type prefix and its matching suffix with nothing between them, giving a
        // typed empty object.
        typeSer.writeSuffix(gen, typeSer.writePrefix(gen, typeSer.createTypeId(bean, TokenKind.START_OBJECT)));
    }

    @Override
    public boolean isEmpty(Event provider, Object value) {
        // always treated as empty
        return true;
    }
}
