/*
 * Reads one value of type V from JSON, given a scale factor.
 */
package unnamed;

import java.io.IOException;

interface ValueReader<V> {
    V read(JsonReader reader, float scale) throws IOException;
}
