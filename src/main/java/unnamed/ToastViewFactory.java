/*
 * Builds a toast's View by inflating a stored layout resource and reports the fixed gravity,
 * offsets and margins given at construction. The shorter constructors chain down to the full one,
 * filling in defaults.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;

/**
 根据布局资源创建 View，并提供其显示位置。
 */
public class ToastViewFactory implements ViewFactory<View> {

    private final int layoutRes;
    private final int gravity;
    private final int xOffset;
    private final int yOffset;
    private final float horizontalMargin;
    private final float verticalMargin;

    public ToastViewFactory(int layoutRes) {
        // Defaults through the chain: Gravity.CENTER, x and y offsets 0, and margins 0.0f.
        this(layoutRes, Gravity.CENTER);
    }

    public ToastViewFactory(int layoutRes, int gravity) {
        this(layoutRes, gravity, 0, 0);
    }

    public ToastViewFactory(int layoutRes, int gravity, int xOffset, int yOffset) {
        this(layoutRes, gravity, xOffset, yOffset, 0.0f, 0.0f);
    }

    /**
     * The values are final and returned unchanged by the getters, so a new factory is needed for a
     * different position.
     */
    public ToastViewFactory(int layoutRes, int gravity, int xOffset, int yOffset, float horizontalMargin, float verticalMargin) {
        this.layoutRes = layoutRes;
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.horizontalMargin = horizontalMargin;
        this.verticalMargin = verticalMargin;
    }

    @Override
    public View createView(Context context) {
        // Each call inflates a fresh view. With a null parent, the root element's layout_
        // attributes get no parent to apply them, so they are ignored.
        return LayoutInflater.from(context).inflate(this.layoutRes, null);
    }

    @Override
    public int getGravity() {
        return this.gravity;
    }

    @Override
    public float getHorizontalMargin() {
        return this.horizontalMargin;
    }

    @Override
    public float getVerticalMargin() {
        return this.verticalMargin;
    }

    @Override
    public int getXOffset() {
        return this.xOffset;
    }

    @Override
    public int getYOffset() {
        return this.yOffset;
    }
}
