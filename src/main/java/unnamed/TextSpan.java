package unnamed;

import androidx.annotation.NonNull;

/**
 * The marker of an ordered list item: its label text, e.g. "1.".
 */
public class TextSpan {
    private final RequestExecutor executor;
    private final String text;

    public TextSpan(@NonNull RequestExecutor executor, @NonNull String text) {
        this.executor = executor;
        this.text = text;
    }
}
