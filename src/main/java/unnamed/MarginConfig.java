package unnamed;

import android.graphics.Paint;

/**
 * The leading margin of an indented block, the width of its marker and how the marker is painted.
 */
public interface MarginConfig {
    int getMargin();

    int getIndentUnit();

    void applyTo(Paint paint);
}
