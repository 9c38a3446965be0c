package unnamed;

import android.content.Context;
import android.widget.OverScroller;

/**
 * Scrolls with an {@link OverScroller} made for the given context.
 */
public abstract class ScrollerBase {
    protected final OverScroller scroller;

    public ScrollerBase(Context context) {
        this.scroller = new OverScroller(context);
    }

    public abstract boolean computeScrollOffset();
}
