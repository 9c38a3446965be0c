package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

/**
 * The AES and RSA steps of {@link AesRsaCipher}. Keys and results travel as Base64 text.
 */
public final class CipherUtils {

    private CipherUtils() {
    }

    /** Makes a new random AES key. */
    public static byte[] generateKey() throws Exception {
        KeyGenerator generator = KeyGenerator.getInstance("AES");
        generator.init(128);
        return generator.generateKey().getEncoded();
    }

    /**
     * Encrypts the key bytes with the RSA public key given as Base64 X.509 text, and returns the
     * result as Base64.
     */
    public static String wrapKey(String pubKey, byte[] key) throws Exception {
        byte[] encoded = Base64.decode(pubKey, Base64.NO_WRAP);
        PublicKey publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(encoded));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return Base64.encodeToString(cipher.doFinal(key), Base64.NO_WRAP);
    }

    /**
     * Encrypts the UTF-8 bytes of data with the AES key, and returns the result as Base64.
     *
     * @throws IllegalStateException if the key is missing or unusable
     */
    public static String encrypt(byte[] key, String data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            byte[] result = cipher.doFinal(data.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("AES encryption failed", e);
        }
    }
}
