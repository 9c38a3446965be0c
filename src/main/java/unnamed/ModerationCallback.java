package unnamed;

import java.util.List;

/**
 * Result of a text moderation check.
 */
public interface ModerationCallback {
    /**
     * @param code  0 text passed, 1 flagged words found, 2 request failed
     * @param words the flagged words, or null
     * @param text  the flagged words joined by commas, or ""
     */
    void onResult(int code, List<String> words, String text);
}
