package unnamed;

import android.view.View;
import androidx.core.widget.AutoScrollHelper;

/**
 * Scrolls its target view while a touch is held near its edges; subclasses say how the target
 * scrolls.
 */
public abstract class AutoScrollHelperBase extends AutoScrollHelper {
    public AutoScrollHelperBase(View target) {
        super(target);
    }

    @Override
    public void scrollTargetBy(int deltaX, int deltaY) {
        scrollBy(deltaX, deltaY);
    }

    @Override
    public boolean canTargetScrollHorizontally(int direction) {
        return canScrollHorizontally(direction);
    }

    @Override
    public boolean canTargetScrollVertically(int direction) {
        return canScrollVertically(direction);
    }

    public abstract void scrollBy(int deltaX, int deltaY);

    public abstract boolean canScrollHorizontally(int direction);

    public abstract boolean canScrollVertically(int direction);
}
