/*
 * Encrypts data with SM2 under an uncompressed public key on the sm2p256v1 curve, using the
 * BouncyCastle SM2Engine, and then reorders the ciphertext. Each failed input check raises an
 * Sm2Exception with its own error code. Every throwable leaves encrypt unchanged through
 * sneakyThrow, so none has to be declared. A new engine and SecureRandom are created on each call,
 * so calls share no mutable state.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.jce.ECNamedCurveTable;
import org.bouncycastle.jce.spec.ECParameterSpec;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

public final class Sm2Encryptor {

    static {//允许BigInt最大值
        // Runs once when the class loads, so the property is already set before any encrypt call.
        System.setProperty("org.bouncycastle.asn1.allow_unsafe_integer", "true");
    }
    
    private static final byte[] defaultUserId = "1234567812345678".getBytes();

    public static Sm2Encryptor getInstance() {
        return new Sm2Encryptor();
    }

    public static byte[] encrypt(byte[] pubKey, byte[] plainText) {
        try {
            if (pubKey == null) {
                throw new Sm2Exception(ErrorCode.E10400);
            }
            if (plainText == null) {
                throw new Sm2Exception(ErrorCode.E10400);
            }
            if (plainText.length == 0) {
                throw new Sm2Exception(ErrorCode.E10415);
            }
            // 0x41 is 65 bytes: one prefix byte followed by a 32-byte X coordinate and a 32-byte Y
            // coordinate.
            if (pubKey.length != 0x41) {
                throw new Sm2Exception(ErrorCode.E10417);
            }
            // 0x04 is the uncompressed point prefix, so compressed keys are rejected here.
            if (pubKey[0] != 0x04) {
                throw new Sm2Exception(ErrorCode.E10403);
            }

            ECPublicKeyParameters publicKey;
            try {
                byte[] xBytes = new byte[32], yBytes = new byte[32];
                System.arraycopy(pubKey, 1, xBytes, 0, 32);
                System.arraycopy(pubKey, 1 + 32, yBytes, 0, 32);
                // Signum 1 reads the bytes as an unsigned big-endian magnitude, so a first byte of
                // 0x80 or above still gives a positive coordinate.
                BigInteger x = new BigInteger(1, xBytes);
                BigInteger y = new BigInteger(1, yBytes);
                // Any failure while building the point or the domain parameters is reported as
                // E10416 by the catch below.
                ECPoint ecPoint = ECNamedCurveTable.getParameterSpec("sm2p256v1").getCurve().createPoint(x, y);
                ECDomainParameters ecDomainParameters = null;
                String name = "sm2p256v1";
                ECParameterSpec ecParameterSpec = ECNamedCurveTable.getParameterSpec(name);
                ECCurve curve = ecParameterSpec.getCurve();
                ECPoint G = ecParameterSpec.getG();
                BigInteger n = ecParameterSpec.getN();
                BigInteger h = ecParameterSpec.getH();
                byte[] seed = ecParameterSpec.getSeed();
                ecDomainParameters = new ECDomainParameters(curve, G, n, h, seed);
                publicKey = new ECPublicKeyParameters(ecPoint, ecDomainParameters);
            } catch (Exception e) {
                throw new Sm2Exception(ErrorCode.E10416);
            }
            
            SM2Engine sm2Engine = new SM2Engine();
            
            SecureRandom random = new SecureRandom();
            ParametersWithRandom parametersWithRandom = new ParametersWithRandom(publicKey, random);
            sm2Engine.init(true, parametersWithRandom);
            
            try {
                byte[] commonBuffer = sm2Engine.processBlock(plainText, 0, plainText.length);
                // 0x61 is 97 bytes, the 65-byte point C1 plus the 32-byte digest C3, so shorter
                // output cannot hold both parts.
                if (commonBuffer == null || commonBuffer.length < 0x61) {
                    throw new Sm2Exception(ErrorCode.E10406);
                }
                // Reorders the engine's C1‖C2‖C3 output into C1‖C3‖C2. For a 10-byte plaintext the
                // output is 65+10+32 = 107 bytes: bytes 0–64 stay in place, the last 32 bytes
                // (75–106) move to 65–96, and the middle 10 bytes (65–74) move to 97–106.
                byte[] encryptBuffer = new byte[commonBuffer.length];
                System.arraycopy(commonBuffer, 0, encryptBuffer, 0, 65);
                System.arraycopy(commonBuffer,
                        commonBuffer.length - 32,
                        encryptBuffer, 65, 32);
                // commonBuffer.length - 97 is the length of C2, which equals the plaintext length.
                System.arraycopy(commonBuffer,
                        65, encryptBuffer, 65 + 32, commonBuffer.length - 97);
                return encryptBuffer;
            } catch (InvalidCipherTextException e) {
                throw new Sm2Exception(ErrorCode.E10200, e);
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // 不声明受检异常而原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to T is erased at run time, so t is thrown unchanged. The RuntimeException
        // return type exists only so that callers can write "throw sneakyThrow(t)".
        throw (T) t;
    }
}
