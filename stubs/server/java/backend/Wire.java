/*
 * Part of the backend stand-in (see BackendServer): the app's request encryption, server side.
 * Requests to the biz host are DES under "my" + cmd + appid; to the common and AI-tool hosts
 * AES/CBC under a key and IV made from the command, the app key and the t parameter. Replies go
 * back under the same scheme. This is the protocol of unnamed/EncryptInterceptor, not a secret.
 */
package backend;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Wire {
    /** The app id and app key the app's AppConfig and EncryptInterceptor use. */
    static final String APP_ID = "YOUR_APP_ID";
    static final String APP_KEY = "YOUR_APP_KEY";

    enum Scheme { DES_MY, AES, PLAIN }

    private Wire() {
    }

    static String decrypt(Scheme scheme, String body, String cmd, String t) throws Exception {
        switch (scheme) {
            case DES_MY:
                return new String(des(Cipher.DECRYPT_MODE, cmd).doFinal(Base64.getMimeDecoder().decode(body)), StandardCharsets.UTF_8);
            case AES:
                return new String(aes(Cipher.DECRYPT_MODE, cmd, t).doFinal(Base64.getMimeDecoder().decode(body)), StandardCharsets.UTF_8);
            default:
                return body;
        }
    }

    static String encrypt(Scheme scheme, String text, String cmd, String t) throws Exception {
        switch (scheme) {
            case DES_MY:
                return Base64.getEncoder().encodeToString(des(Cipher.ENCRYPT_MODE, cmd).doFinal(text.getBytes(StandardCharsets.UTF_8)));
            case AES:
                return Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, cmd, t).doFinal(text.getBytes(StandardCharsets.UTF_8)));
            default:
                return text;
        }
    }

    private static Cipher des(int mode, String cmd) throws Exception {
        DESKeySpec spec = new DESKeySpec(("my" + cmd + APP_ID).getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("DES");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(spec));
        return cipher;
    }

    private static Cipher aes(int mode, String cmd, String t) throws Exception {
        String combined = cmd + APP_KEY + t;
        String key = combined.length() >= 32 ? combined.substring(0, 32) : String.format("%-32s", combined).replace(' ', '0');
        byte[] hash = MessageDigest.getInstance("SHA-256").digest((t + cmd + APP_KEY).getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : hash) {
            hex.append(String.format("%02x", b));
        }
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(hex.substring(0, 16).getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
