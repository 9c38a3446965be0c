/*
 * Writes an InetAddress as a JSON string, either as its numeric host address or as a host name
 * taken from toString. createContextual picks the mode from a property's format shape, and
 * serializeWithType wraps the same string output in a type id prefix and suffix.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;

public class InetAddressSerializer
	extends ScalarSerializerBase<InetAddress>
	implements ItemFactory
{
	protected final boolean useHostAddress;

	public InetAddressSerializer() { this(false); }
	public InetAddressSerializer(boolean inetSelector) {
		super(InetAddress.class);
		useHostAddress = inetSelector;
	}

	@Override
	public void writeHostName(InetAddress value, JsonGenerator gen0, Event serializers0)
		throws IOException
	{
		String str;
		if (useHostAddress) {
			str = value.getHostAddress();
		} else {
			str = value.toString().trim();
			int ix = str.indexOf('/');
			if (ix >= 0) {
				if (ix == 0) { // missing hostname
					str = str.substring(1);
				} else {
					str = str.substring(0, ix);
				}
			}
		}
		gen0.writeString(str);
	}

	/*
	/**********************************************************
	/* Contextualization
	/**********************************************************
	*/

	@Override
	public ValueSerializer<?> createContextual(Event serializers0, Options property0)
		throws JsonWriteException
	{
		boolean asNumeric = false;
		FormatSpec.Value format = findFormatOverrides(serializers0, property0, handledType());
		if (format != null) {
			FormatSpec.Shape shape = format.getShape();
			// Numeric shapes and ARRAY both select the address form; any other shape, or no format
			// at all, selects the name form.
			asNumeric = shape.isNumeric() || (shape == FormatSpec.Shape.ARRAY);
		}
		// A new instance is made only when the mode changes; otherwise this one is reused.
		if (asNumeric != useHostAddress) {
			return new InetAddressSerializer(asNumeric);
		}
		return this;
	}
	
	@Override
	public void serializeWithType(InetAddress value, JsonGenerator gen0, Event provider,
				AbstractTypeHandler typeSer0)
		throws IOException
	{
		// Write the address as a string wrapped in type id markers
		TypeIdInfo typeIdDef = typeSer0.writeTypePrefix(gen0, typeSer0.typeId(value, InetAddress.class, JsonToken.VALUE_STRING));
		writeHostName(value, gen0, provider);
		typeSer0.writeTypeSuffix(gen0, typeIdDef);
	}
}
