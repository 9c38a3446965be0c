/*
 * Serializes JsonNode values by handing the work to the node itself: plain and typed writes call
 * the node's own methods, and only BaseNode instances are asked whether they are empty. A shared
 * INSTANCE is exposed, and the constructor is protected.
 */
package unnamed;

import java.io.IOException;

@SerializerMarker
public class ObjectSerializer extends BaseSerializer<JsonNode>
{
	public final static ObjectSerializer INSTANCE = new ObjectSerializer();

	protected ObjectSerializer() {
		super(JsonNode.class);
	}
	
	@Override
	public boolean isEmptyValue(Context2 ctxt, JsonNode value) {
		if (value instanceof JsonNode.BaseNode) {
		    return ((JsonNode.BaseNode) value).isEmpty(ctxt);
		}
		// Nodes other than BaseNode are never treated as empty.
		return false;
	}

	@Override
    public void serializeWithType(SerializerProvider ctxt, JavaType typeForId)
            throws JsonWriteException {
        ctxt.serializeType(typeForId);
    }

    @Override
    public void serialize(JsonNode value, JsonGenerator w, Context2 ctxt)
        throws IOException
    {
        value.serializeJson(w, ctxt);
    }
    
    @Override
    public final void serializeWithTypeInfo(JsonNode value, JsonGenerator w, Context2 ctxt,
            AbstractTypeHandler typeSer)
        throws IOException
    {
        value.serializeWithType(w, ctxt, typeSer);
    }
}
