package unnamed;

/**
 * Layout values for an image.
 */
public final class Layout {
    private Layout() {
    }

    /** Four edge distances, as given: top, right, bottom, left. */
    public static final class Insets {
        public final float top;
        public final float right;
        public final float bottom;
        public final float left;

        public Insets(float top, float right, float bottom, float left) {
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.left = left;
        }
    }
}
