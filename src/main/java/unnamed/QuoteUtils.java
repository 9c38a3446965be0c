package unnamed;

/**
 * Writes text the way it stands inside a JSON string.
 */
public final class QuoteUtils {
    private QuoteUtils() {
    }

    /**
     * Appends {@code text} to {@code sb} with quote, backslash and control characters escaped.
     */
    public static void appendQuoted(StringBuilder sb, String text) {
        sb.append(StringCodec2.getInstance().toChars(text));
    }
}
