package unnamed;

/**
 * A hybrid cipher: data is encrypted with a symmetric key, and that key is sent wrapped with the
 * receiver's public key.
 */
public interface Cipher2 {

    /** The name of the symmetric algorithm that encrypts the data. */
    String getSymmetricAlgorithm();

    /** The name of the asymmetric algorithm that wraps the symmetric key. */
    String getAsymmetricAlgorithm();

    /** Encrypts data with the current symmetric key. */
    String encrypt(String data);

    /** Makes a new symmetric key and returns it wrapped with the public key pubKey. */
    String generateWrappedKey(String pubKey);
}
