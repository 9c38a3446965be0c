package unnamed;

/**
 * A drawable that draws shapes with one paint.
 */
public abstract class BaseShapeDrawable extends PaintedDrawable {
}
