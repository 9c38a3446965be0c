/*
 * Converts value sources, writes converted values back, and notifies a listener.
 */
package unnamed;

public interface ValueConverter2 {

    void setListener(ValueListener listener);

    ConvertedValue convert(ValueSource source);

    void write(ValueSource source, ConvertedValue value);
}
