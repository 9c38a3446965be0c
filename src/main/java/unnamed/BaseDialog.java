package unnamed;

import android.content.Context;

import androidx.annotation.StyleRes;

/**
 * Base for dialogs written as a {@link Builder} subclass, which sets its own content view in its
 * constructor. It is the same dialog as {@link CommonDialog}.
 */
public class BaseDialog extends CommonDialog {

    public BaseDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    public static class Builder<B extends Builder<?>> extends CommonDialog.Builder<B> {

        public Builder(Context context) {
            super(context);
        }
    }
}
