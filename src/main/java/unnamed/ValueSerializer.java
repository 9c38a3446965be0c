package unnamed;

import java.io.IOException;

/**
 * Writes values of type {@code T} as JSON.
 */
public abstract class ValueSerializer<T> implements ResourceEntry<T> {
    public abstract void serialize(T value, JsonGenerator gen, Event provider) throws IOException;
}
