package unnamed;

/**
 * Hears which choice was tapped in {@link ChoiceDialog}.
 */
public interface ChoiceListener {

    /** 0 is the camera, 1 the album. Does nothing by default. */
    default void onChoice(int position) {
    }
}
