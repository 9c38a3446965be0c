/*
 * Writes a collection of strings to JSON as an array of string values, sending null elements
 * through the context's null handling. A collection of exactly one element is written as a bare
 * value when unwrapSingle is TRUE, or when it is null and WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED is
 * enabled. withUnwrapped yields a copy carrying that override, and typed output frames the items
 * with the type handler's prefix and suffix.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;
import java.util.Iterator;

@JacksonStdImpl
public class StringCollectionSerializer extends StdSerializer<Collection<String>> {
	public static final StringCollectionSerializer INSTANCE = new StringCollectionSerializer();

	protected StringCollectionSerializer() {
		super(Collection.class);
	}

	private final void serializeItems(Collection<String> collection, JsonGenerator generator,
			Context2 context) throws IOException {
		// Counts elements written so far, so wrapAndThrow can report the failing element's
		// position.
		int index = 0;

		try {
			Iterator iterator = collection.iterator();

			while (iterator.hasNext()) {
				String item = (String) iterator.next();
				if (item == null) {
					context.defaultSerializeNull(generator);
				} else {
					generator.writeString(item);
				}

				++index;
			}

		} catch (Exception e) {
			wrapAndThrow(context, e, collection, index);
		}
	}

	@Override
	public Resource<?> withUnwrapped(Options options, Boolean unwrapSingle) {
		return new StringCollectionSerializer(this, unwrapSingle);
	}

	@Override
	public void serializeWithType(Collection<String> collection, JsonGenerator generator, Context2 context,
			AbstractTypeHandler typeHandler) throws IOException {
		// No writeStartArray is called here; the START_ARRAY token given to the type handler
		// frames the array and the suffix closes it.
		TypeValueHolder typeValue = typeHandler.writeTypePrefix(generator, typeHandler.typeId(collection, JsonToken.START_ARRAY));
		this.serializeItems(collection, generator, context);
		typeHandler.writeTypeSuffix(generator, typeValue);
	}

	@Override
	protected void acceptJsonFormatVisitor(JsonFormatVisitor visitor) throws JsonWriteException {
		visitor.expectStringFormat(JsonValueType.STRING);
	}

	@Override
	protected JsonNode getSchema() {
		return this.createSchemaNode("string", true);
	}

	@Override
	public void serialize(Collection<String> collection, JsonGenerator generator,
			Context2 context) throws IOException {
		int size = collection.size();
		// A singleton ["a"] with unwrapSingle null and the feature on is written as "a"; with
		// unwrapSingle FALSE it stays ["a"], and any other size always gets brackets.
		if (size == 1 && (this.unwrapSingle == null
				&& context.isEnabled(SerializationFeature.WRITE_SINGLE_ELEM_ARRAYS_UNWRAPPED)
				|| this.unwrapSingle == Boolean.TRUE)) {
			this.serializeItems(collection, generator, context);
		} else {
			generator.writeStartArray(collection, size);
			this.serializeItems(collection, generator, context);
			generator.writeEndArray();
		}
	}

	protected StringCollectionSerializer(StringCollectionSerializer source, Boolean unwrapSingle) {
		super(source, unwrapSingle);
	}
}
