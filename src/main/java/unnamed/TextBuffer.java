package unnamed;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The text a renderer writes, with the objects set over parts of it.
 */
public class TextBuffer extends SpannableStringBuilder {
    public TextBuffer() {
        super();
    }

    /** The last char; the buffer must not be empty. */
    public char lastChar() {
        return charAt(length() - 1);
    }

    /**
     * Sets the object, or each object of an array, over start..end. A null object sets nothing.
     */
    public static void insert(@NonNull TextBuffer buffer, @Nullable Object what, int start, int end) {
        if (what == null) {
            return;
        }
        if (what instanceof Object[]) {
            for (Object each : (Object[]) what) {
                insert(buffer, each, start, end);
            }
            return;
        }
        buffer.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
