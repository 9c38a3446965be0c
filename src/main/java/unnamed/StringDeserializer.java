/*
 * Turns a parsed token into a Java String. A string token is returned as its text, an array start
 * is handed to array coercion, and any other token goes to the unexpected-token handler. Type
 * information is ignored because a string is a scalar. The deserializer reports itself as
 * cachable, and its empty value is "".
 */
package unnamed;

import java.io.IOException;

/**
 * Deserializer for {@link java.lang.String} values.
 */
@StdImpl
public class StringDeserializer extends ScalarDeserializer<String>
{
    private static final long serialVersionUID = 1L;
    /**
     * A single shared instance; the deserializer holds no per-call state, so it can be reused.
     */
    public final static StringDeserializer INSTANCE = new StringDeserializer();
    
    public StringDeserializer()
    {
        super(String.class);
    }

    /**
     * Empty input maps to "" instead of null.
     */
    @Override
    public Object getEmptyValue(final DeserializationContext ctxt) throws JsonWriteException 
    {
        // Empty String rather than null
        return "";
    }
    
    @Override
    public LogicalType getValueType() {
        return LogicalType.Textual;
    }
    
    @Override
    public boolean isCachable() {
        // Results do not depend on context, so the deserializer can be cached and reused.
        return true;
    }

    @Override
    public String deserialize(final ParserContext parser, final DeserializationContext ctxt)
        throws IOException
    {
        // Usually should just get string value:
        if (parser.hasToken(JsonToken.VALUE_STRING)) {
            return parser.getText();
        }
        // Arrays may be coerced too
        if (parser.hasToken(JsonToken.START_ARRAY)) {
            // An array start is not rejected; deserializeArray decides whether it can be coerced
            // to a single string.
            return deserializeArray(parser, ctxt);
        }

        // Any other token, such as a number or an object, is handed to the unexpected-token
        // handler.
        return handleUnexpected(parser, ctxt, this);
    }

    @Override
    public String deserializeWithType(final ParserContext parser, final DeserializationContext ctxt,
            final TypeDeserializer typeDeserializer)
        throws IOException
    {
        // scalar value: no type handling
        return deserialize(parser, ctxt);
    }
}
