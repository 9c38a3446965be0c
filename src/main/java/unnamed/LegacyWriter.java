package unnamed;

/**
 * A writer a property can be written to; the files only pass it on.
 */
public abstract class LegacyWriter {
}
