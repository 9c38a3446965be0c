/*
 * Reads a StackTraceElement from JSON. Object content is first bound to ElementProperties, either
 * through a delegate deserializer resolved by forContext or through the context's readValueAsType.
 * buildFromProperties then hands the fields to buildElement, which builds the element. When
 * UNWRAP_SINGLE_VALUE_ARRAYS is enabled, a one-element array is unwrapped by recursion. Any other
 * token goes to the context's unexpected-token handler.
 */
package unnamed;

import java.io.IOException;

public class StackTraceElementDeserializer
    extends ScalarDeserializerBase<StackTraceElement>
{
    private static final long serialVersionUID = 1L;

    /**
     * Properties read for a {@link StackTraceElement}, including ones
     * that are not used to build it.
     */
    public static final class ElementProperties
    {
        /**
         * These defaults stay in place for any property that is absent. A line number of -1 gives
         * a StackTraceElement whose line is unavailable.
         */
        public String declaringClass = "";
        public String fileName = "";
        public String methodName = "";
        public int lineNumber = -1;

        /**
         * These are passed through to buildElement, but the base buildElement does not use them.
         */
        public String classLoaderName;
        public String moduleName;
        public String moduleVersion;
        public String classLoaderRef;

        public String sourceDescription;
        public boolean nativeMethod;

        public ElementProperties() { }
    }

    /**
     * When this is null, deserialize falls back to ctxt.readValueAsType for ElementProperties.
     */
    protected final ValueDeserializer<?> _deser;

    /**
     * Set up resolveable instance
     */
    public static ValueDeserializer<?> forContext(DeserializationContext ctxt)
        throws JsonWriteException
    {
        // Without a context no lookup is possible, so the instance gets no delegate.
        if (ctxt == null) {
            return new StackTraceElementDeserializer();
        }
        ValueDeserializer<Object> desrl = ctxt.findValueDeserializer(
                ctxt.constructType(ElementProperties.class));
        return new StackTraceElementDeserializer(desrl);
    }

    /**
     * Delegates with a null delegate, so every read goes through readValueAsType.
     */
    @Deprecated
    public StackTraceElementDeserializer() { this(null); }


    @Deprecated
    protected StackTraceElement buildElementLegacy(DeserializationContext ctxt,
            String declaringClass, String methodName,
            String fileName, int lineNumber,            
            String moduleName, String moduleVersion)
    {
        // Passes null for the class loader name, which this signature lacks.
        return buildElement(ctxt,
                declaringClass, methodName, fileName, lineNumber,
                moduleName, moduleVersion, null);
    }

    protected StackTraceElement buildElement(DeserializationContext ctxt,
            String declaringClass, String methodName,
            String fileName, int lineNumber,            
            String moduleName, String moduleVersion,
            String classLoaderName)
    {
        // Only class, method, file and line reach the constructor. Subclasses can override this
        // method to use the module and loader arguments.
        return new StackTraceElement(declaringClass, methodName, fileName, lineNumber);
    }
    
    @Override
    public StackTraceElement deserialize(ParserContext p, DeserializationContext ctxt) throws IOException
    {
        JsonToken t = p.currentToken();

        // FIELD_NAME covers the case where the parser has already consumed the START_OBJECT.
        if (t == JsonToken.START_OBJECT || t == JsonToken.FIELD_NAME) {
            final ElementProperties props = (_deser == null)
                    ? ctxt.readValueAsType(p, ElementProperties.class)
                    : (ElementProperties) _deser.deserialize(p, ctxt);
                    return buildFromProperties(ctxt, props);
        }

        // A single value may be wrapped in a single-element array
        if (t == JsonToken.START_ARRAY
                && ctxt.isEnabled(DeserializationFeature.UNWRAP_SINGLE_VALUE_ARRAYS)) {
            // Moves onto the first element so that the recursive call sees its START_OBJECT. For
            // example, [{"declaringClass":"A"}] yields the element for A.
            p.nextToken();
            StackTraceElement value = deserialize(p, ctxt);
            // After the element, the next token should close the array; any other token is passed
            // to skipChildren.
            if (p.nextToken() != JsonToken.END_ARRAY) {
                skipChildren(p, ctxt);
            }
            return value;
        }
        
        // Scalars such as a string or number end up here, and the handler's result is cast to
        // StackTraceElement.
        return (StackTraceElement) ctxt.handleUnexpectedToken(_valueType, p);
    }

    /**
     * Method called to instantiate {@link StackTraceElement} from the
     * deserialized properties.
     */
    protected StackTraceElement buildFromProperties(DeserializationContext ctxt,
            ElementProperties props)
    {
        return buildElement(ctxt,
                props.declaringClass, props.methodName, props.fileName, props.lineNumber,
                props.moduleName, props.moduleVersion, props.classLoaderName);
    }

    /*
    /**********************************************************
    /* Life-cycle
    /**********************************************************
     */

    protected StackTraceElementDeserializer(ValueDeserializer<?> deser) {
        // Registers StackTraceElement as the handled type with the superclass.
        super(StackTraceElement.class);
        _deser = deser;
    }
}
