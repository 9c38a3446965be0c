package unnamed;

/**
 * A switch of how JSON input is read.
 */
public interface JsonInputFeature {
}
