package unnamed;

/**
 * The options a decode or transcode runs with.
 */
public final class DecodeOptions {
}
