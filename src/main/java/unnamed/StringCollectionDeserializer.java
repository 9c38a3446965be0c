/*
 * Reads a collection of strings from a token stream. deserialize either builds the whole value
 * through the delegate deserializer and passes it to createUsingDelegate, or creates an empty
 * collection and fills it in deserializeInto. Array elements are read by a direct text path when
 * there is no value deserializer, and through readElements otherwise. Non-array input goes to
 * readSingleOrArray, which may wrap a single value. createContextual resolves the delegate, value
 * deserializer, null handling and unwrapping per property, and returns a new instance only when
 * one of them changed.
 */
package unnamed;

import java.io.IOException;
import java.util.Collection;
import java.util.Objects;

@StandardImplementation
public final class StringCollectionDeserializer
    extends ContainerDeserializer<Collection<String>>
    implements ContextualDeserializer
{
    private static final long serialVersionUID = 1L;

    /**
     * Value deserializer.
     */
    protected final ValueDeserializer<String> valueDeserializer;

    /**
     * Despite its type, this creates the collection instances: createUsingDefault makes an empty
     * one, and createUsingDelegate builds one from the delegate's result.
     */
    protected final ValueConverter typeDeserializer;

    /**
     * Deserializer whose result is handed to delegate-based creation.
     */
    protected final ValueDeserializer<Object> delegateDeserializer;

    /**
     * Leaves the delegate null and passes the value deserializer also as the null provider.
     * unwrapSingle is null, which defers to the context feature.
     */
    public StringCollectionDeserializer(JavaType collectionType,
                                        ValueDeserializer<?> valueDeser, ValueConverter typeDeser)
    {
        this(collectionType, typeDeser, null, valueDeser, valueDeser, null);
    }

    protected StringCollectionDeserializer(JavaType collectionType, ValueConverter typeDeser,
            ValueDeserializer<?> delegateDeser, ValueDeserializer<?> valueDeser,
            NullValueProvider nuller, Boolean unwrapSingle)
    {
        super(collectionType, nuller, unwrapSingle);
        valueDeserializer = (ValueDeserializer<String>) valueDeser;
        typeDeserializer = typeDeser;
        delegateDeserializer = (ValueDeserializer<Object>) delegateDeser;
    }

    @Override
    public Collection<String> deserialize(ParserContext parser, DeserializationContext ctxt)
        throws IOException
    {
        final ValueDeserializer<Object> valueDes = delegateDeserializer;
        // With a delegate set, the input is not read as an array here; the delegate consumes it,
        // and its result becomes the collection.
        if (valueDes != null) { 
            return (Collection<String>) typeDeserializer.createUsingDelegate(ctxt,
                    valueDes.deserialize(parser, ctxt));
        }
        return deserializeInto(parser, ctxt, (Collection<String>) typeDeserializer.createUsingDefault(ctxt));
    }

    @Override
    public Collection<String> deserializeInto(ParserContext parser,
            DeserializationContext ctxt, Collection<String> result)
        throws IOException
    {
        // Any token other than an array start, including a scalar, is handled by
        // readSingleOrArray.
        if (!parser.isExpectedStartArrayToken()) {
            return readSingleOrArray(parser, ctxt, result);
        }

        // Ok: loop thru elements, deserialize
        final ValueDeserializer<String> valueDes = valueDeserializer;

        // A value deserializer takes the elements through readElements instead of the direct text
        // loop below.
        if (valueDes != null) {
            return readElements(parser, ctxt, result, valueDes);
        }
        try {
            String value;
            while (true) {
                // A non-null text result is added as-is, while null makes the loop inspect
                // currentToken.
                if ((value = parser.nextTextValue()) != null) {
                    result.add(value);
                    continue;
                }

                JsonToken t = parser.currentToken();
                if (t == JsonToken.END_ARRAY) {
                    break;
                }
                // Ok: no need to convert Strings, but must recognize nulls
                if (t == JsonToken.VALUE_NULL) {
                    // With null skipping on, null elements are dropped, e.g. ["a",null] yields
                    // only "a".
                    if (skipNullValues) {
                        continue;
                    }
                    value = (String) nullProvider.getNullValue(ctxt);
                } else {
                    // Other scalar tokens are coerced to text through deserializeFromString.
                    value = deserializeFromString(parser, ctxt, nullProvider);
                }
                result.add(value);
            }
        } catch (Exception e) {
            // The current size serves as the failing index, e.g. an error on the third element
            // reports index 2.
            throw JsonWriteException.wrapWithPath(e, result, result.size());
        }
        return result;
    }

    private Collection<String> readElements(ParserContext parser,
            DeserializationContext ctxt, Collection<String> result, ValueDeserializer<String> valueDes)
        throws IOException
    {
        try {
            String value;
            while (true) {
                // Ok: no need to convert Strings, but must recognize nulls
                if (parser.nextTextValue() == null) {
                    JsonToken t = parser.currentToken();
                    if (t == JsonToken.END_ARRAY) {
                        break;
                    }
                    if (t == JsonToken.VALUE_NULL) {
                        if (skipNullValues) {
                            continue;
                        }
                        value = (String) nullProvider.getNullValue(ctxt);
                    } else {
                        value = valueDes.deserialize(parser, ctxt);
                    }
                } else {
                    value = valueDes.deserialize(parser, ctxt);
                }
                result.add(value);
            }
        } catch (Exception e) {
            throw JsonWriteException.wrapWithPath(e, result, result.size());
        }
        return result;
    }

    /**
     * Handler method called in case input is not a JSON array; a single value
     * is wrapped only if unwrapping of single values is enabled.
     */
    private final Collection<String> readSingleOrArray(ParserContext parser,
            DeserializationContext ctxt, Collection<String> result)
                    throws IOException
    {
        // A single value is wrapped when the per-property setting is TRUE, or when it is unset and
        // the context feature is enabled. An explicit FALSE always skips wrapping.
        Boolean unwrap = this.unwrapSingle;
        if (unwrap == Boolean.TRUE
                || ((unwrap == null)
                        && ctxt.isEnabled(DeserializationFeature.ACCEPT_SINGLE_VALUE_AS_ARRAY))) {
            final ValueDeserializer<String> valueDes = valueDeserializer;
            String value;
            if (parser.currentToken() == JsonToken.VALUE_NULL) {
                if (skipNullValues) {
                    return result;
                }
                value = (String) nullProvider.getNullValue(ctxt);
            } else {
                if (parser.hasToken(JsonToken.VALUE_STRING)) {
                    final String text = parser.getText();
                    // Empty text consults the coercion settings, and unless the action is Fail,
                    // handleEmptyString produces the result instead of a one-element collection.
                    if (text.isEmpty()) {
                        final CoercionAction act = ctxt.findCoercionAction(getLogicalType(), getRawClass(),
                                CoercionInputShape.EmptyString);
                        if (act != CoercionAction.Fail) {
                            return (Collection<String>) handleEmptyString(parser, ctxt, act, getRawClass(), "empty String (\"\")");
                        }
                    } else if (StringUtils.isBlank(text)) {
                        // Blank text defaults to Fail, so without explicit configuration it falls
                        // through and is read as an ordinary value.
                        final CoercionAction act = ctxt.findCoercionFromBlankString(getLogicalType(), getRawClass(),
                                CoercionAction.Fail);
                        if (act != CoercionAction.Fail) {
                            return (Collection<String>) handleEmptyString(parser, ctxt, act, getRawClass(), "blank String (all whitespace)");
                        }
                    }
                    // Otherwise, fall-through
                }
                try {
                    // With no value deserializer, the text is coerced directly.
                    if (valueDes == null) {
                        value = deserializeFromString(parser, ctxt, nullProvider);
                    } else {
                        value = valueDes.deserialize(parser, ctxt);
                    }
                } catch (Exception e) {
                    throw JsonWriteException.wrapWithPath(e, result, result.size());
                }
            }
            result.add(value);
            return result;
        }
        // When wrapping is not allowed, a string token still goes to handleNonArray, and any other
        // token is reported as unexpected.
        if (parser.hasToken(JsonToken.VALUE_STRING)) {
            return (Collection<String>) handleNonArray(parser, ctxt);
        }
        return (Collection<String>) ctxt.handleUnexpectedToken(containerType, parser);
    }

    protected StringCollectionDeserializer withResolved(ValueDeserializer<?> dd,
            ValueDeserializer<?> vd, NullValueProvider nuller,
            Boolean unwrapSingle)
    {
        // Returns this when every resolved part matches, comparing the deserializers and null
        // provider by identity, so resolution allocates nothing new in that case.
        if (Objects.equals(this.unwrapSingle, unwrapSingle)
                && (this.nullProvider == nuller) && (this.valueDeserializer == vd)
                && (this.delegateDeserializer == dd)) {
            return this;
        }
        return new StringCollectionDeserializer(containerType,
                this.typeDeserializer,
                dd, vd, nuller, unwrapSingle);
    }

    @Override
    public ValueDeserializer<?> createContextual(DeserializationContext ctxt,
        BeanProperty property)
        throws JsonWriteException
    {
        ValueDeserializer<Object> delegate = null;
        // The delegate comes from getTypeIdResolver if present, else from getDefaultImpl. With
        // neither, it stays null and deserialize uses the default creator.
        if (typeDeserializer != null) {
            if(typeDeserializer.getTypeIdResolver() != null) {
                delegate = createValueDeserializer(ctxt, this.typeDeserializer.getTypeIdResolver(ctxt.getConfig()), property);
            } else if(typeDeserializer.getDefaultImpl() != null) {
                delegate = createValueDeserializer(ctxt, this.typeDeserializer.getDefaultImpl(ctxt.getConfig()), property);
            }
        }
        ValueDeserializer vd = valueDeserializer;
        // May have a content converter
        {
            final JavaType vt = containerType.getContentType();
            // A missing value deserializer is sought first through findContentValueDeserializer
            // and then from the context by content type. An assigned one is contextualized for
            // this property.
            if (vd == null) {
                vd = (ValueDeserializer<String>) findContentValueDeserializer(ctxt, property, vd);
                if (vd == null) {
                    vd = ctxt.findContextualValueDeserializer(vt, property);
                }
            } else { // if directly assigned, probably not yet contextual, so:
                vd = ctxt.handleSecondaryContextualization(vd, property, vt);
            }
        }

        Boolean unwrapSingle = findFormatFeature(ctxt, property, Collection.class,
                JsonFormat.Feature.ACCEPT_SINGLE_VALUE_AS_ARRAY);
        // The null provider is resolved before vd may be cleared, so it is still based on the
        // found deserializer.
        NullValueProvider nuller  = findNullProvider(ctxt, property, vd);
        // When isNullOrNullable accepts vd, vd is cleared, so deserializeInto uses the direct text
        // loop.
        if (isNullOrNullable(vd)) {
            vd = null;
        }
        return withResolved(delegate, vd, nuller, unwrapSingle);
    }

    @Override
    public ValueDeserializer<Object> getContentDeserializer() {
        return (ValueDeserializer<Object>) ((ValueDeserializer<?>) valueDeserializer);
    }

    @Override
    public ValueConverter getValueTypeDeserializer() { return typeDeserializer; }

    @Override
    public Object deserializeWithType(ParserContext p, DeserializationContext ctxt,
            TypeHandler typeDeserializer) throws IOException
    {
        // The handler reads typed input as an array on its own; this parameter shadows the field
        // of the same name.
        return typeDeserializer.deserializeTypedFromArray(p, ctxt);
    }

    @Override
    public LogicalType getLogicalType() { return LogicalType.Collection; }

    @Override
    public boolean isCachable() {
        // Only an instance with neither a value deserializer nor a delegate is cachable.
        return (valueDeserializer == null) && (delegateDeserializer == null);
    }
}
