package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Turns strings into the forms JSON output needs: {@link #toBytes} gives the plain UTF-8 bytes,
 * {@link #toChars} and {@link #encodeBytes} the text escaped for use inside a JSON string (quote,
 * backslash and control characters escaped).
 */
public final class StringCodec2 {
    private static final StringCodec2 INSTANCE = new StringCodec2();

    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    private StringCodec2() {
    }

    public static StringCodec2 getInstance() {
        return INSTANCE;
    }

    public byte[] toBytes(String text) {
        return text.getBytes(StandardCharsets.UTF_8);
    }

    public char[] toChars(String text) {
        return escape(text).toCharArray();
    }

    public byte[] encodeBytes(String text) {
        return escape(text).getBytes(StandardCharsets.UTF_8);
    }

    private static String escape(String text) {
        StringBuilder sb = new StringBuilder(text.length() + 8);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                case '\b': sb.append("\\b"); break;
                case '\f': sb.append("\\f"); break;
                default:
                    if (c < 0x20) {
                        sb.append("\\u00").append(HEX[c >> 4]).append(HEX[c & 0xF]);
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }
}
