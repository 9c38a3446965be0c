package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

/**
 * A helper for accessing features in {@link EdgeEffect}.
 */
public final class EdgeEffectCompat {
    private final EdgeEffect edgeEffect;

    /**
     * Construct a {@code EdgeEffectCompat} object for the given context.
     *
     * @param context The context the view is running in.
     */
    @Deprecated
    public EdgeEffectCompat(Context context) {
        edgeEffect = new EdgeEffect(context);
    }

    /**
     * Get the distance the edge effect is currently stretched. Always 0 before API 31.
     */
    public static float getDistance(@NonNull EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31Impl.getDistance(edgeEffect);
        }
        return 0;
    }

    /**
     * Construct a {@link EdgeEffect} object for the given context. The attributes are
     * only applied on API 31 and later.
     *
     * @param context The context the view is running in.
     * @param attrs   The attributes of the view.
     * @return A new EdgeEffect instance.
     */
    @NonNull
    public static EdgeEffect create(@NonNull Context context, @Nullable AttributeSet attrs) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31Impl.create(context, attrs);
        } else {
            return new EdgeEffect(context);
        }
    }

    /**
     * A view should call this when content is pulled away from an edge by the user.
     *
     * @param deltaDistance The change in distance from the last pull event
     * @param displacement  The displacement from the starting side of the effect of the point
     *                      initiating the pull.
     * @return The amount of {@code deltaDistance} that was consumed; before API 31 the whole
     * {@code deltaDistance}.
     * @see #onPull(EdgeEffect, float, float)
     */
    public static float onPullDistance(@NonNull EdgeEffect edgeEffect,
            float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31Impl.onPullDistance(edgeEffect, deltaDistance, displacement);
        } else {
            onPull(edgeEffect, deltaDistance, displacement);
            return deltaDistance;
        }
    }

    /**
     * Indicate that the user has pulled the edge of a scrollable view away from an edge.
     *
     * @param deltaDistance The change in distance from the last pull event
     * @param displacement  The displacement from the starting side of the effect of the point
     *                      initiating the pull.
     * @see #onPullDistance(EdgeEffect, float, float)
     */
    public static void onPull(@NonNull EdgeEffect edgeEffect,
            float deltaDistance, float displacement) {
        EdgeEffectApi21Impl.onPull(edgeEffect, deltaDistance, displacement);
    }

    /**
     * Set the size of this edge effect in pixels.
     *
     * @param width  Effect width in pixels
     * @param height Effect height in pixels
     */
    public void setSize(int width, int height) {
        edgeEffect.setSize(width, height);
    }

    /**
     * Return whether this effect has finished.
     *
     * @return the result of {@link EdgeEffect#isFinished()}
     */
    public boolean isFinished() {
        return edgeEffect.isFinished();
    }

    /**
     * Call when the effect absorbs an impact at the given velocity.
     *
     * @param velocity Velocity at impact in pixels per second.
     * @return always {@code true}
     */
    public boolean onAbsorb(int velocity) {
        edgeEffect.onAbsorb(velocity);
        return true;
    }

    /**
     * Reset the edge effect to a fresh state.
     */
    public void finish() {
        edgeEffect.finish();
    }

    /**
     * A view should call this when content is pulled away from an edge by the user.
     *
     * @param deltaDistance Change in distance since the last call.
     * @return always {@code true}
     */
    public boolean onPull(float deltaDistance) {
        edgeEffect.onPull(deltaDistance);
        return true;
    }

    /**
     * Draw into the provided canvas.
     *
     * @param canvas Canvas to draw into
     * @return {@code true} if drawing should continue beyond this frame to continue the
     * animation
     */
    public boolean draw(Canvas canvas) {
        return edgeEffect.draw(canvas);
    }

    /**
     * Notify the edge effect that the pull action has released.
     *
     * @return {@link #isFinished()} after this call
     */
    public boolean onRelease() {
        edgeEffect.onRelease();
        return edgeEffect.isFinished();
    }

    /**
     * Pull the edge with a displacement of the pull point.
     *
     * @param deltaDistance Change in distance since the last call.
     * @param displacement  The displacement from the starting side of the effect of the point
     *                      initiating the pull.
     * @return always {@code true}
     */
    public boolean pull(float deltaDistance, float displacement) {
        onPull(edgeEffect, deltaDistance, displacement);
        return true;
    }

    @RequiresApiLevel(21)
    static class EdgeEffectApi21Impl {
        private EdgeEffectApi21Impl() {
        }

        @ApiHelperMarker
        static void onPull(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            edgeEffect.onPull(deltaDistance, displacement);
        }
    }

    @RequiresApiLevel(31)
    private static class EdgeEffectApi31Impl {

        @ApiHelperMarker
        public static EdgeEffect create(Context context, AttributeSet attrs) {
            try {
                return new EdgeEffect(context, attrs);
            } catch (Throwable e) {
                return new EdgeEffect(context);
            }
        }

        @ApiHelperMarker
        public static float onPullDistance(EdgeEffect edgeEffect,
                float deltaDistance, float displacement) {
            try {
                float consumed = edgeEffect.onPullDistance(deltaDistance, displacement);
                return consumed;
            } catch (Throwable e) {
                edgeEffect.onPull(deltaDistance, displacement);
                return 0;
            }
        }

        @ApiHelperMarker
        public static float getDistance(EdgeEffect edgeEffect) {
            try {
                return edgeEffect.getDistance();
            } catch (Throwable e) {
                return 0;
            }
        }
    }
}
