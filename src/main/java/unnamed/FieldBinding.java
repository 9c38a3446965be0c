/*
 * Bundles what is needed to read one property value: the declared JavaType, the property, an
 * accessor, a value deserializer, annotations and a NullProvider. create is a plain factory over
 * the constructor. accepts and isReferenceType defer to the accessor, and deserialize hands the
 * parser context straight to the stored deserializer. Every field is final and set once, so an
 * instance does not change after construction.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;

public class FieldBinding
        implements Serializable {

    private static final long serialVersionUID = 1L;

    public final BeanProperty property;

    protected final ValueDeserializer<Object> deserializer;

    public final Annotations annotations;

    public final Cache<?> accessor;

    public final NullProvider provider;

    protected final JavaType type;

    protected FieldBinding(JavaType type, BeanProperty property,
                           Cache<?> accessor, ValueDeserializer<?> valueDeser, Annotations contextAnnotations,
                           NullProvider p) {
        this.type = type;
        this.property = property;
        this.accessor = accessor;
        provider = p;
        // The unchecked cast lets this one field hold a deserializer for any value type, so
        // deserialize returns Object.
        deserializer = (ValueDeserializer<Object>) valueDeser;
        annotations = contextAnnotations;
    }

    public static FieldBinding create(JavaType type,
                                      BeanProperty property, Cache<?> accessor,
                                      ValueDeserializer<?> valueDeser, Annotations contextAnnotations,
                                      NullProvider p) {
        return new FieldBinding(type, property, accessor, valueDeser,
                contextAnnotations, p);
    }

    public boolean accepts(final String name, ParserContext p) {
        return accessor.accepts(name, p);
    }

    public boolean isReferenceType() {
        return accessor.isReferenceType();
    }

    public JavaType getType() {
        return type;
    }

    public ValueDeserializer<Object> getValueDeserializer() {
        return deserializer;
    }

    public Object deserialize(ParserContext p, DeserializationContext ctxt)
            throws IOException {
        return deserializer.deserialize(p, ctxt);
    }

}
