/*
 * Filters views by passing each check to the next filter when one is set; otherwise it checks the
 * view against its own anchor through ViewPredicates.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

public class ChainedViewFilter implements ViewFilter {
    public boolean anchorEnabled;
    public PointF anchor;
    public ViewFilter next;

    /**
     * anchorEnabled starts true, while anchor stays null until a caller assigns it.
     */
    public ChainedViewFilter() {
        this.anchorEnabled = true;
    }

    @Override
    public boolean acceptWithAnchor(final View view) {
        return (this.next != null) ? this.next.acceptWithAnchor(view) : ViewPredicates.checkWithAnchor(view, this.anchor, this.anchorEnabled);
    }

    @Override
    public boolean accept(final View view) {
        return (this.next != null) ? this.next.accept(view) : ViewPredicates.check(view, this.anchor);
    }
}
