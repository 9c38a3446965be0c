/*
 * Base for deserializers of wrapper types that hold a single referenced value. createContextual
 * resolves the content deserializer and the type deserializer for the property being read.
 * deserialize reads the contents and wraps them through the abstract wrapReference, or, when a
 * nullProvider is set, merges into the reference that provider creates. merge updates an existing
 * reference when the content deserializer allows updates, and subclasses supply how references are
 * created, read and updated.
 */
package unnamed;

import java.io.IOException;

public abstract class ReferenceTypeDeserializer<T>
                extends StdDeserializer<T>
                implements ContextualDeserializer
{
    private static final long serialVersionUID = 2L;

    /**
     * Holds the full reference type; the type of the contents is reached through getContentType.
     */
    protected final JavaType valueType;

    protected final TypeDeserializer typeDeserializer;

    protected final ValueDeserializer<Object> valueDeserializer;

    /**
     * When set, creates the initial reference that deserialized content is merged into.
     */
    protected final ValueConverter nullProvider;

    /*
    /**********************************************************************
    /* Construction, configuration
    /**********************************************************************
     */

    @Deprecated
    public ReferenceTypeDeserializer(JavaType fullType, TypeDeserializer typeDeser,
            ValueDeserializer<?> valueDeser)
    {
        // Keeps the older signature working by passing no nullProvider, so deserialize always
        // wraps freshly read contents.
        this(fullType, null, typeDeser, valueDeser);
    }

    public ReferenceTypeDeserializer(JavaType fullType, ValueConverter nuller,
            TypeDeserializer typeDeser, ValueDeserializer<?> valueDeser)
    {
        super(fullType);
        nullProvider = nuller;
        valueType = fullType;
        valueDeserializer = (ValueDeserializer<Object>) valueDeser;
        typeDeserializer = typeDeser;
    }

    protected abstract ReferenceTypeDeserializer<T> withResolved(TypeDeserializer typeDeser,
            ValueDeserializer<?> valueDeser);

    @Override
    public ValueDeserializer<?> createContextual(DeserializationContext ctxt,
        BeanProperty property) throws JsonWriteException
    {
        ValueDeserializer<?> deser;
        if (valueDeserializer == null) {
            // With no content deserializer yet, one is looked up for the content type and then
            // made contextual for this property.
            deser = ctxt.findNonContextualValueDeserializer(valueType.getContentType(), property);
            deser = ctxt.findContextualValueDeserializer(deser, property,
                    valueType.getContentType());
        } else {
            deser = ctxt.findContextualValueDeserializer(valueDeserializer, property,
                    valueType.getContentType());
        }
        TypeDeserializer typeDeser = typeDeserializer;
        if (typeDeser != null) {
            typeDeser = typeDeser.forProperty(property);
        }
        // Returning this when neither deserializer changed avoids building a new instance through
        // withResolved.
        if ((deser == valueDeserializer) && (typeDeser == typeDeserializer)) {
            return this;
        }
        return withResolved(typeDeser, deser);
    }

    /*
    /**********************************************************************
    /* ValueDeserializer implementation
    /**********************************************************************
     */

    @Override
    public AccessPattern getNullAccessPattern() {
        // DYNAMIC because the null value comes from the subclass's getEmptyReference on each call
        // instead of being fixed here.
        return AccessPattern.DYNAMIC;
    }

    @Override
    public AccessPattern getEmptyAccessPattern() {
        return AccessPattern.DYNAMIC;
    }

    @Override
    public Object getNullValue(DeserializationContext ctxt) throws JsonWriteException {
        // A JSON null maps to an empty reference, not to a Java null.
        return getEmptyReference(ctxt);
    }

    @Override
    public ValueKind getEmptyAccessor() {
        if (valueDeserializer != null) {
            return valueDeserializer.getEmptyAccessor();
        }
        return super.getEmptyAccessor();
    }

    @Override
    public JavaType getValueType() {
        return valueType;
    }

    @Override
    public ValueConverter getNullProvider() {
        return nullProvider;
    }

    @Override
    public Boolean supportsUpdate(DeserializationConfig config) {
        // null means unknown while no content deserializer is set; otherwise the content
        // deserializer's answer is passed through.
        return (valueDeserializer == null) ? null
                : valueDeserializer.supportsUpdate(config);
    }

    @Override
    public abstract T getEmptyReference(DeserializationContext ctxt) throws JsonWriteException;

    public abstract T wrapReference(Object value);

    public abstract T updateReference(T reference, Object contents);

    public abstract Object getReferenced(T reference);

    @SuppressWarnings("unchecked")
    @Override
    public T deserialize(ParserContext p, DeserializationContext ctxt) throws IOException
    {
        // Outside the nullProvider branch, valueDeserializer is used without a null check, so it
        // must already be set; createContextual supplies one through withResolved when it is
        // missing.
        if (nullProvider != null) {
            // The provider builds the starting reference from the context, and the unchecked cast
            // assumes that it produces a T.
            Object v = nullProvider.convert(ctxt);
            return merge(p, ctxt, (T) v);
        }
        Object result;
        if (typeDeserializer == null) {
            result = valueDeserializer.deserialize(p, ctxt);
        } else {
            result = valueDeserializer.deserializeWithType(p, ctxt, typeDeserializer);
        }
        return wrapReference(result);
    }

    @Override
    public Object deserializeWithType(ParserContext p, DeserializationContext ctxt, TypeDeserializer typeDeserializer0)
        throws IOException
    {
        // An explicit null token yields an empty reference without consulting any type
        // information.
        if (p.hasToken(JsonToken.VALUE_NULL)) {
            return getEmptyReference(ctxt);
        }
        // just delegate
        if (typeDeserializer == null) {
            return deserialize(p, ctxt);
        }
        // Typed content is read through this instance's own typeDeserializer, and the result is
        // wrapped.
        return wrapReference(typeDeserializer.deserializeTypedFromAny(p, ctxt));
    }

    // Falls back to plain deserialization when the contents cannot be updated in place
    @Override
    public T merge(ParserContext p, DeserializationContext ctxt,
            T ref)
        throws IOException
    {
        final Object contents;

        // The update path runs when supportsUpdate returns TRUE or null and no type deserializer
        // is set. For example, a null answer makes FALSE.equals(null) false, so the negated test
        // passes; only an explicit FALSE forces fresh deserialization.
        if (!Boolean.FALSE.equals(valueDeserializer.supportsUpdate(ctxt.getConfig()))
                && (typeDeserializer == null)) {
            Object otherContents = getReferenced(ref);
            // An empty reference has nothing to merge into, so fresh contents are wrapped in a new
            // reference and ref is left unchanged.
            if (otherContents == null) {
                if (typeDeserializer == null) {
                    contents = valueDeserializer.deserialize(p, ctxt);
                } else {
                    contents = valueDeserializer.deserializeWithType(p, ctxt, typeDeserializer);
                }
                return wrapReference(contents);
            }
            // The content deserializer updates the existing contents, and the result is then
            // stored back into ref.
            contents = valueDeserializer.merge(p, ctxt, otherContents);
        } else {
            if (typeDeserializer == null) {
                contents = valueDeserializer.deserialize(p, ctxt);
            } else {
                contents = valueDeserializer.deserializeWithType(p, ctxt, typeDeserializer);
            }
        }
        // Both the merged branch and the fresh-read branch finish by writing contents into the
        // given reference through updateReference.
        return updateReference(ref, contents);
    }
}
