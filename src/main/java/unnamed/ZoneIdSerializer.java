/*
 * Writes a ZoneId as its toString text and, for typed output, wraps that string between the type
 * handler's prefix and suffix.
 */
package unnamed;

import java.io.IOException;
import java.time.ZoneId;

public class ZoneIdSerializer extends ToStringSerializerBase {
  private static final long serialVersionUID = 1L;

  
	public ZoneIdSerializer() {
		super(ZoneId.class);
	}
	
  @Override
  public String asText(Object v) {
    return v.toString();
  }
  
    @Override
    public void writeTyped(Object value, JsonGenerator g, Event provider, AbstractTypeHandler typeSer)
            throws IOException
		{
            // The prefix goes out before the value and the suffix after it, closed with the holder
            // the prefix returned.
            TypeValueHolder typeIdDef = typeSer.writeTypePrefix(g,
                    typeSer.typeId(value, ZoneId.class, JsonToken.VALUE_STRING));
            serialize(value, g, provider);
            typeSer.writeTypeSuffix(g, typeIdDef);
    }
}
