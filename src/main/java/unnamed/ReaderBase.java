package unnamed;

/**
 * Base of {@link PaddedCounters}.
 */
abstract class ReaderBase {
}
