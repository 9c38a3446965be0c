/*
 * ScrollerBase subclass whose computeScrollOffset returns the result of the inherited scroller
 * field's computeScrollOffset unchanged.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class ScrollerView extends ScrollerBase {
    public ScrollerView(Context context) {
        super(context);
    }

    @Override
    public boolean computeScrollOffset() {
        return scroller.computeScrollOffset();
    }
}
