// Stand-in for the ENViews SDK (moe.codeest.enviews.ENPlayView), written because no Maven registry serves it.
// The code uses it only as a view type (a field of a view binding), so it is a plain View.
package moe.codeest.enviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ENPlayView extends View {
    public ENPlayView(Context context) {
        super(context);
    }

    public ENPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ENPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
