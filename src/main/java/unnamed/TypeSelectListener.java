package unnamed;

/**
 * Hears which way of getting a photo was picked in {@link TypeSelectDialog}.
 */
public interface TypeSelectListener {

    /** 0 is taking a photo with the camera, 1 importing one from the album. Does nothing by default. */
    default void onTypeSelected(int index) {
    }
}
