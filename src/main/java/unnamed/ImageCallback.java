package unnamed;

/**
 * Told about an image that the options are used for.
 */
public interface ImageCallback {
}
