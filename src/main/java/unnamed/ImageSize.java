package unnamed;

/**
 * The size an image was given in the source, as a {@link SizeSpec}.
 */
public class ImageSize extends SizeSpec {
    public ImageSize(Length width, Length height) {
        super(width, height);
    }
}
