package unnamed;

/**
 * Base of the serializers of one type; {@link #handledType} is the class they write.
 */
public abstract class SerializerBase<T> {
    protected final Class<?> handledType;

    protected SerializerBase(Class<T> type) {
        this.handledType = type;
    }

    protected SerializerBase(JavaType type) {
        this.handledType = type.getRawClass();
    }

    /** {@code doVacuous} is not used: this base keeps only the class. */
    protected SerializerBase(Class<?> type, boolean doVacuous) {
        this.handledType = type;
    }
}
