/*
 * Computes MD5 and HMAC-SHA256 digests of strings and renders them as lowercase hexadecimal
 * through a shared helper. md5 encodes the message with a named charset and returns null if the
 * charset or the algorithm is unavailable. hmacSha256 encodes the key and the message with the
 * platform default charset and turns any failure into an HmacException.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HashUtils {
    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private static String toHex(byte[] bytes) {
        final int size = bytes.length;
        final char[] ret = new char[size << 1];
        int i = 0;

        for (int j = 0; i < size; ++i) {
            // Each byte becomes two characters, high nibble first: byte 0xA7 (-89) gives (240 &
            // -89) >>> 4 = 10, which is 'a', then 15 & -89 = 7, which is '7', so "a7".
            ret[j++] = HEX_DIGITS[(240 & bytes[i]) >>> 4];
            ret[j++] = HEX_DIGITS[15 & bytes[i]];
        }

        return new String(ret);
    }

    public static String md5(String message, String charsetName) {
        try {
            byte[] bytes = message.getBytes(charsetName);
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            return toHex(digest);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String hmacSha256(String secret, String message) throws HmacException {
        try {
            Mac sha256_HMAC = Mac.getInstance("HmacSHA256");
            SecretKeySpec secret_key = new SecretKeySpec(secret.getBytes(), sha256_HMAC.getAlgorithm());
            sha256_HMAC.init(secret_key);
            byte[] bytes = sha256_HMAC.doFinal(message.getBytes());
            return toHex(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            throw new HmacException(-1, "Fail to generate HMAC-SHA256 signature");
        }
    }
}
