package unnamed;

/**
 * Texts for display that may be null.
 */
public final class NullSafeStrings {

    private NullSafeStrings() {
    }

    /** "" for null, else s. */
    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /** "" for null, else s. */
    public static String orEmpty(String s) {
        return nullToEmpty(s);
    }

    /**
     * A label as shown on a tab: "" for null, else the text on one line with surrounding
     * whitespace removed.
     */
    public static String cleanDisplayText(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("\r", "").replace("\n", "").trim();
    }
}
