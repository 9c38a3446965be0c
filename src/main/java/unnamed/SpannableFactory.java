/*
 * Supplies one shared Spannable.Factory that reuses text already implementing Spannable instead of
 * copying it.
 */
package unnamed;

import androidx.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;

public class SpannableFactory extends Spannable.Factory {

    @NonNull
    public static SpannableFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The holder class is only initialized on first access, so the instance is created on the
     * first getInstance call.
     */
    static class InstanceHolder {
        private static final SpannableFactory INSTANCE = new SpannableFactory();
    }

    @Override
    public Spannable newSpannable(CharSequence source) {
        if (source instanceof Spannable) {
            // The caller's own object comes back, so spans set later also change the caller's
            // text.
            return (Spannable) source;
        }

        return new SpannableString(source);
    }
}
