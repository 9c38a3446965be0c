/*
 * Leading-margin span that reserves config.getMargin() pixels on every line. It paints a rectangle
 * one indent unit wide inside that margin, using a copy of the line's paint restyled by config, so
 * the caller's paint is left unchanged.
 */
package unnamed;

import androidx.annotation.NonNull;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public class IndentSpan implements LeadingMarginSpan {

    private final Rect bounds = SpanObjects.obtainRect();
    private final Paint workPaint = SpanObjects.obtainPaint();

    private final MarginConfig config;

    public IndentSpan(@NonNull MarginConfig config) {
        this.config = config;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        return config.getMargin();
    }

    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline,
                                  int bottom, CharSequence text, int start, int end, boolean first,
                                  Layout layout) {

        final int margin = config.getIndentUnit();
        workPaint.set(p);
        config.applyTo(workPaint);
        // The block starts one unit from x in direction dir. With x 0, dir 1 and a unit of 8, it
        // spans 8 to 16. With x 100 and dir -1, it gives 92 and 84, so min and max put the edges
        // in order.
        int left = x + dir * margin;
        int right = left + dir * margin;
        int l = Math.min(left, right);
        int r = Math.max(left, right);

        bounds.set(l, top, r, bottom);

        c.drawRect(bounds, workPaint);
    }
}
