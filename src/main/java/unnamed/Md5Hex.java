/*
 * Computes the MD5 digest of a string's UTF-8 bytes and renders it as lowercase hex, two
 * characters per byte.
 */
package unnamed;

import java.security.MessageDigest;

public class Md5Hex {
    final static char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String md5(String input) {
        try {
            // Null or empty input yields an empty string rather than a digest. Any exception is
            // swallowed and gives null.
            if (input == null || input.length() == 0)
                return "";
            MessageDigest digest = MessageDigest.getInstance("MD5");
            if (digest == null)
                return null;
            digest.update(input.getBytes("UTF-8"));
            byte[] hash = digest.digest();
            if (hash == null || hash.length < 1) {
                return null;
            } else {
                int i = hash.length;
                return toHex(hash, 0, i);
            }
        } catch (Throwable ignored) {
        }
        return null;
    }

    public static String toHex(byte[] bytes, int offset, int length) {
        if (bytes == null)
            throw new NullPointerException("bytes is null");
        if (offset < 0 || offset + length > bytes.length)
            throw new IndexOutOfBoundsException();
        // Two output characters per byte, and i counts the characters written so far.
        char[] hexChars = new char[length * 2];
        int i = 0;
        int k;
        for (int j = 0; j < length; j = k) {
            k = bytes[(offset + j)];
            int m = i + 1;
            // Masking with 0xFF before the shift stops sign extension. For example, byte 0xAB
            // (-85) gives high nibble 10 ('a') and low nibble 11 ('b').
            hexChars[i] = HEX_DIGITS[((k & 0xFF) >> 4)];
            i = m + 1;
            hexChars[m] = HEX_DIGITS[(k & 0xF)];
            // k is reused to carry the next loop index back to j.
            k = j + 1;
        }
        return new String(hexChars, 0, i);
    }
}
