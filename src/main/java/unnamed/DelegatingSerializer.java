/*
 * Adapts a ValueDeserializer to the Deserializer interface by forwarding deserialize to it
 * unchanged.
 */
package unnamed;

import java.io.Serializable;

public class DelegatingSerializer
        implements Deserializer, Serializable {
    private static final long serialVersionUID = 1L;

    protected final ValueDeserializer<?> delegate;

    public DelegatingSerializer(ValueDeserializer<?> d) {
        delegate = d;
    }

    @Override
    public Shape getValueType() {
        return Shape.DYNAMIC;
    }

    @Override
    public Object deserialize(DeserializationContext ctxt) throws JsonWriteException {
        return delegate.deserialize(ctxt);
    }
}
