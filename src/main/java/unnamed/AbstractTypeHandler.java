package unnamed;

import java.io.IOException;

/**
 * Writes the type ids of polymorphic values.
 */
public abstract class AbstractTypeHandler {
    public abstract KeyConverter getKeyConverter();

    /** The property name the type id is written under, or null. */
    public abstract String getTypeId();

    public abstract JsonTypeInfoAs.Include getInclusion();

    public abstract TypeValueHolder writeTypePrefix(TokenWriter g, TypeValueHolder typeId)
            throws IOException;

    public abstract TypeValueHolder writeTypeSuffix(TokenWriter g, TypeValueHolder typeId)
            throws IOException;

    /**
     * Writes the prefix for {@code typeId} through {@link #writeTypePrefix(TokenWriter,
     * TypeValueHolder)} and returns {@code typeId}.
     */
    public WritableTypeId writeTypePrefix(TokenWriter g, WritableTypeId typeId) throws IOException {
        writeTypePrefix(g, (TypeValueHolder) typeId);
        return typeId;
    }

    /** A new, unresolved type id for {@code value}, whose type is taken from the value. */
    public WritableTypeId typeId(Object value, JsonToken valueShape) {
        return new WritableTypeId(value, null, valueShape);
    }

    /** A new, unresolved type id for {@code value} taken as {@code type}. */
    public TypeValueHolder typeId(Object value, Class<?> type, JsonToken valueShape) {
        return new TypeValueHolder(value, type, valueShape);
    }
}
