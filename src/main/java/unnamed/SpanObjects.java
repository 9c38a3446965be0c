package unnamed;

import android.graphics.Paint;
import android.graphics.Rect;
import androidx.annotation.NonNull;

/**
 * Makes the work objects a span draws with.
 */
public abstract class SpanObjects {
    @NonNull
    public static Rect obtainRect() {
        return new Rect();
    }

    @NonNull
    public static Paint obtainPaint() {
        return new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    private SpanObjects() {
    }
}
