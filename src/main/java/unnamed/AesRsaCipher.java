/*
 * Generates a fresh symmetric key, wraps it with a caller-supplied public key and then encrypts
 * text with that key. generateWrappedKey must run before encrypt, because encrypt reads the stored
 * keyBytes.
 */
package unnamed;

public class AesRsaCipher implements Cipher2 {

    String encryptedKey;
    byte[] keyBytes;

    @Override
    public String getSymmetricAlgorithm() {
        return "AES";
    }

    @Override
    public String getAsymmetricAlgorithm() {
        return "RSA";
    }

    @Override
    public String encrypt(String data) {
        return CipherUtils.encrypt(keyBytes, data);
    }

    @Override
    public String generateWrappedKey(String pubKey) {
        try {
            keyBytes = CipherUtils.generateKey();
            encryptedKey = CipherUtils.wrapKey(pubKey, keyBytes);
            return encryptedKey;
        } catch (Exception e) {
            // Any failure while generating or wrapping the key is reported only as a null result.
            return null;
        }
    }
}
