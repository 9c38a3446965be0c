package unnamed;

/**
 * An entry kept in a {@link Registry} under a catalogue id.
 */
public interface CacheEntry {
}
