/*
 * Slants text rightward with a -0.25 horizontal skew, applied both when measuring and when drawing
 * so that widths match the rendered text.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class FakeItalicSpan extends MetricAffectingSpan {
    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setTextSkewX(-0.25f);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        paint.setTextSkewX(-0.25f);
    }
}
