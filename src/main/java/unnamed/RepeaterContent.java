/*
 * Draws the contents that come before it in a shape list several times, placing each copy with a
 * per-copy transform and fading it between a start and an end opacity. absorbContent must run
 * first: it moves those earlier contents into a ContentGroup, and draw, getBounds, getPath and
 * setContents all delegate to that group. The copy count, offset and transform are animations
 * registered on the layer with this object as listener. Its invalidate asks the drawable to
 * redraw. The matrix and path fields are scratch objects that each call overwrites.
 */
package unnamed;

import androidx.annotation.Nullable;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

public class RepeaterContent
        implements DrawingContent, PathContent, GreedyContent, ValueListener.AnimationListener, KeyPathElementContent {

    private final Matrix matrix = new Matrix();
    private final Path path = new Path();
    private final LottieDrawable lottieDrawable;
    private final BaseLayer layer;
    private final String name;
    private final ValueListener<Float, Float> copies;
    private final ValueListener<Float, Float> offset;
    private final TransformAnimation transform;
    private final boolean hidden;
    /**
     * Null until absorbContent runs; every delegating method dereferences it.
     */
    private ContentGroup contentGroup;

    public RepeaterContent(LottieDrawable lottieDrawable, BaseLayer layer, ShapeStroke repeater) {
        this.lottieDrawable = lottieDrawable;
        this.layer = layer;
        this.name = repeater.getName();
        this.hidden = repeater.isHidden();

        copies = repeater.getColor().createAnimation();
        layer.addAnimation(copies);
        copies.addUpdateListener(this);
        offset = repeater.getWidth().createAnimation();
        layer.addAnimation(offset);
        offset.addUpdateListener(this);
        transform = repeater.getCap().createAnimation();
        transform.addAnimationsToLayer(layer);
        transform.addListener(this);
    }

    @Override
    public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
        float copies = this.copies.getValue();
        float offset = this.offset.getValue();
        // Opacities are divided by 100, so a value of 100 becomes full opacity 1.0.
        float startOpacity = transform.getStartOpacity().getValue() / 100f;
        float endOpacity = transform.getEndOpacity().getValue() / 100f;

        // Copies run from the last index down to 0, and the fractional part of copies is dropped.
        // Example: copies 3 and offset 0.5 draw indices 2, 1 and 0 with repeater matrices at 2.5,
        // 1.5 and 0.5, and index 2 takes its opacity at fraction 2/3.
        for (int i = (int) copies - 1; i >= 0; i--) {
            matrix.set(parentMatrix);
            matrix.preConcat(transform.getMatrixForRepeater(i + offset));
            float alpha = MathUtils.lerp(startOpacity, endOpacity, (float) i / copies);
            contentGroup.draw(canvas, matrix, (int) (parentAlpha * alpha));
        }
    }

    @Override
    public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyBaseOpacity) {
        contentGroup.getBounds(outBounds, parentMatrix, applyBaseOpacity);
    }

    @Override
    public void invalidate() {
        lottieDrawable.invalidateSelf();
    }

    @Override
    public void setContents(List<Content> contentsBefore, List<Content> contentsAfter) {
        contentGroup.setContents(contentsBefore, contentsAfter);
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Path getPath() {
        Path groupPath = contentGroup.getPath();
        path.reset();

        float copies = this.copies.getValue();
        float offset = this.offset.getValue();
        for (int i = (int) copies - 1; i >= 0; i--) {
            // Unlike draw, no parent matrix is applied here, so the combined path is in this
            // content's own space.
            matrix.set(transform.getMatrixForRepeater(i + offset));
            path.addPath(groupPath, matrix);
        }

        return path;
    }

    @Override
    public void resolveKeyPath(
            KeyPath keyPath, int depth, List<KeyPath> accumulator, KeyPath currentPartialKeyPath) {
        MathUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public <T> void addValueCallback(T property, @Nullable AnimatedValue<T> callback) {
        // Transform properties are handled first. The remaining two properties are matched by
        // identity against the shared constants.
        if (transform.applyValueCallback(property, callback)) {
            return;
        }

        if (property == DefaultStyleConstants.floatFour) {
            //noinspection unchecked
            copies.setValueCallback((AnimatedValue<Float>) callback);
        } else if (property == DefaultStyleConstants.floatFive) {
            //noinspection unchecked
            offset.setValueCallback((AnimatedValue<Float>) callback);
        }
    }

    @Override
    public void absorbContent(ListIterator<Content> contents) {
        // Absorbs only once; later calls keep the existing group.
        if (contentGroup != null) {
            return;
        }

        // Walks the iterator backward until it passes this repeater, so the next loop sees only
        // the contents before it.
        while (contents.hasPrevious() && contents.previous() != this) {
            // Rewind to this repeater.
        }

        List<Content> contentsAfter = new ArrayList<>();
        while (contents.hasPrevious()) {
            contentsAfter.add(contents.previous());
            contents.remove();
        }

        // Removal collected the contents in reverse order, and reversing restores their original
        // order for the group.
        Collections.reverse(contentsAfter);
        contentGroup = new ContentGroup(lottieDrawable, layer, "Repeater", hidden, contentsAfter, null);
    }
}
