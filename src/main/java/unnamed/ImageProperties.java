/*
 * Holds three typed option keys: image destination, whether the replacement text is a link, and
 * image size. The private constructor means there are no instances.
 */
package unnamed;

/**
 * Option keys shared by image syntaxes.
 */
public abstract class ImageProperties {
    public static final Option<String> IMAGE_DESTINATION = Option.of("image-destination");
    public static final Option<Boolean> IMAGE_REPLACEMENT_TEXT_IS_LINK = Option.of("image-replacement-text-is-link");
    public static final Option<ImageSize> IMAGE_SIZE = Option.of("image-size");

    private ImageProperties() {

    }
}
