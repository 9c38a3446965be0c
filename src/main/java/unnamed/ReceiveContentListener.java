/*
 * Inserts clip content into a TextView's editable text. Each clip item is turned into text; the
 * first non-null one replaces the current selection, and each later one goes after the cursor with
 * a newline in front. Flag bit 1 asks for plain text, so any styled result is reduced to a String.
 * A payload whose source is 2 is handed back untouched, and any other payload is consumed, with
 * null returned.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

@ApiStatus(ApiStatus.Scope.LIBRARY_GROUP_PREFIX)
public final class ReceiveContentListener implements ContentReceiver {
  private static final String TAG = "ReceiveContent";

  @MinApi(16)
  private static final class Api16Helper {
    static CharSequence coerceItem(@NonNull Context context, @NonNull ClipData.Item item, int flags) {
      // With bit 1 set, the text is coerced and its spans are dropped by converting it to String;
      // otherwise styling is kept through coerceToStyledText.
      if ((flags & 1) != 0) {
        CharSequence text = item.coerceToText(context);
        return (text instanceof Spanned) ? text.toString() : text;
      } else {
        return item.coerceToStyledText(context);
      }
    }
  }

  private static final class LegacyHelper {
    static CharSequence coerceItem(@NonNull Context context, @NonNull ClipData.Item item, int flags) {
      CharSequence text = item.coerceToText(context);
      return ((flags & 1) != 0 && (text instanceof Spanned))
          ? text.toString()
          : text;
    }
  }

  private static void replaceSelection(@NonNull Editable editable, @NonNull CharSequence text) {
    int start = Selection.getSelectionStart(editable);
    int end = Selection.getSelectionEnd(editable);
    // The selection can run backward, or be -1 at both ends when there is none. min/max put the
    // pair in order and clamp it at 0, so start 5 and end 2 replace the range 2..5, and no
    // selection inserts at index 0.
    int selStart = Math.max(0, Math.min(start, end));
    int selEnd = Math.max(0, Math.max(start, end));
    // Placing the cursor at the range end before the replace leaves it after the inserted text,
    // which is where the later items are inserted.
    Selection.setSelection(editable, selEnd);
    editable.replace(selStart, selEnd, text);
  }

  private static CharSequence coerceItem(
      @NonNull Context context, @NonNull ClipData.Item item, int flags) {
    return Api16Helper.coerceItem(context, item, flags);
  }

  /** Applies default behavior for content insertion. */
  @Override
  @Nullable
  public ContentPayload onReceiveContent(
      @NonNull View view, @NonNull ContentPayload payload) {
    if (Log.isLoggable(TAG, Log.DEBUG)) {
      Log.d(TAG, "onReceive: " + payload);
    }
    if (payload.getSource() == 2) {
      // content from source 2 is returned unhandled
      return payload;
    }
    ClipData clip = payload.getClip();
    int flags = payload.getFlags();
    // Both casts require a TextView whose text is Editable; any other view throws
    // ClassCastException here.
    TextView target = (TextView) view;
    Editable editable = (Editable) target.getText();
    Context context = target.getContext();
    boolean didFirst = false;
    for (int i = 0; i < clip.getItemCount(); i++) {
      CharSequence itemText = coerceItem(context, clip.getItemAt(i), flags);
      // Items that coerce to null are skipped, and didFirst stays false until an item gives text,
      // so the first non-null item is the one that replaces the selection.
      if (itemText != null) {
        if (!didFirst) {
          replaceSelection(editable, itemText);
          didFirst = true;
        } else {
          // Further items go on a new line after the current selection end.
          editable.insert(Selection.getSelectionEnd(editable), "\n");
          editable.insert(Selection.getSelectionEnd(editable), itemText);
        }
      }
    }
    // All items handled above
    return null;
  }

}
