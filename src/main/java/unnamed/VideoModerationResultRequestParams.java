package unnamed;

/**
 * A nested bean of the moderation and token API models; its fields are not known from the
 * files that hold it.
 */
public class VideoModerationResultRequestParams {
}
