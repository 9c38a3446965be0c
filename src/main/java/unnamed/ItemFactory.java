/*
 * Turns an event into a resource entry, throwing LoadException on failure.
 */
package unnamed;

public interface ItemFactory {
    ResourceEntry<?> create(Event event, TypeIdResolver typeIdResolver) throws LoadException;
}
