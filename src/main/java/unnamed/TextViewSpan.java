/*
 * Span that ties a piece of styled text back to the TextView showing it, holding the view only
 * weakly so the text does not keep the view alive. bindSpan replaces any earlier such spans with
 * one covering the whole text, and the find methods read the view back from the first span found.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class TextViewSpan {

	private final WeakReference<TextView> viewRef;

	public TextViewSpan(@NonNull TextView view) {
		viewRef = new WeakReference<>(view);
	}

	@Nullable
	public static TextView findTextView(@NonNull CharSequence text) {
		return text instanceof Spanned ? findSpanTextView((Spanned) text) : null;
	}

	public static void bindSpan(@NonNull Spannable text,@NonNull  TextView view) {
		// Removing old spans first keeps one TextViewSpan per text, so findSpanTextView cannot
		// pick up a stale view.
		TextViewSpan[] spans = text.getSpans(0, text.length(), TextViewSpan.class);
		if (spans != null) {
			int i = 0, n = spans.length;
			while (i < n) {
				TextViewSpan span = spans[i++];
				text.removeSpan(span);
			}
		}
		TextViewSpan span = new TextViewSpan(view);
		text.setSpan(span, 0, text.length(), 18);
	}

	@Nullable
	public static TextView findSpanTextView(@NonNull Spanned text) {
		TextViewSpan[] spans = text.getSpans(0, text.length(), TextViewSpan.class);
		// Returns null when no span is bound or when the view has already been collected.
		return spans != null && spans.length > 0 ? spans[0].getView() : null;
	}

	@Nullable
	public TextView getView() {
		return viewRef.get();
	}
}
