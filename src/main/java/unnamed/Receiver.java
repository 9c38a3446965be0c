/*
 * Callback that accepts one Event and may fail with JsonWriteException.
 */
package unnamed;

public interface Receiver {
    void receive(Event event) throws JsonWriteException;
}
