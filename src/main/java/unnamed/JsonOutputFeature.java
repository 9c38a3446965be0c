package unnamed;

/**
 * A switch of how JSON output is written.
 */
public interface JsonOutputFeature {
}
