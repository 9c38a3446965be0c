/*
 * Wraps an editor's input connection so that keyboard delete requests can remove a whole emoji at
 * once instead of single code units. Construction passes the editor info to the emoji library when
 * it is configured. Each delete call first asks the helper and falls back to the wrapped
 * connection's normal delete only when the helper reports it did nothing.
 */
package unnamed;

import androidx.annotation.NonNull;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;
import androidx.emoji2.text.EmojiCompat;

@RestrictTo({RestrictTo.Scope.LIBRARY})
@RequiresApi(19)
final class EmojiInputConnection extends InputConnectionWrapper {
    private final EmojiHelper helper;
    private final TextView textView;

    EmojiInputConnection(@NonNull TextView textView, @NonNull InputConnection inputConnection, @NonNull EditorInfo editorInfo) {
        this(textView, inputConnection, editorInfo, new EmojiHelper());
    }

    EmojiInputConnection(@NonNull TextView textView, @NonNull InputConnection inputConnection, @NonNull EditorInfo editorInfo, @NonNull EmojiHelper emojiHelper) {
        // Passing false makes the wrapper immutable, so its target connection cannot be swapped
        // later.
        super(inputConnection, false);
        this.textView = textView;
        this.helper = emojiHelper;
        this.helper.updateEditorInfo(editorInfo);
    }

    private Editable getEditable() {
        return this.textView.getEditableText();
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public boolean deleteSurroundingText(int i, int i2) {
        // The helper works on the view's live editable text; a true result means it already
        // handled the deletion, so the wrapped connection is skipped.
        return this.helper.handleDeleteSurrounding(this, getEditable(), i, i2, false) || super.deleteSurroundingText(i, i2);
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public boolean deleteSurroundingTextInCodePoints(int i, int i2) {
        // The trailing true tells the helper that both lengths count code points rather than
        // chars.
        return this.helper.handleDeleteSurrounding(this, getEditable(), i, i2, true) || super.deleteSurroundingTextInCodePoints(i, i2);
    }

    // Can be replaced through the four-argument constructor; the shorter constructor creates a
    // default instance.
    public static class EmojiHelper {
        public boolean handleDeleteSurrounding(@NonNull InputConnection inputConnection, @NonNull Editable editable, @IntRange(from = 0) int i, @IntRange(from = 0) int i2, boolean z) {
            return EmojiCompat.handleDeleteSurroundingText(inputConnection, editable, i, i2, z);
        }

        public void updateEditorInfo(@NonNull EditorInfo editorInfo) {
            // Without a configured emoji instance the editor info is left as the caller supplied
            // it.
            if (!EmojiCompat.isConfigured()) {
                return;
            }
            EmojiCompat.get().updateEditorInfo(editorInfo);
        }
    }
}
