package unnamed;

import java.io.IOException;

/**
 * Writes the type id around a polymorphic value.
 */
public abstract class TokenWriter {
    /** Writes what comes before the value and returns {@code typeId}. */
    public abstract TypeValueHolder writeTypePrefix(TypeValueHolder typeId) throws IOException;

    /** Writes what comes after the value and returns {@code typeId}. */
    public abstract TypeValueHolder writeTypeSuffix(TypeValueHolder typeId) throws IOException;
}
