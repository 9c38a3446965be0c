/*
 * Encrypts and decrypts text with AES in CBC mode with PKCS5 padding, and carries the ciphertext
 * as Base64. The key usually comes from generateKey, which joins three strings and cuts or pads
 * the result to 32 characters. The IV comes from generateIV, which hashes userId, signature and
 * appId with SHA-256 and keeps 16 hex characters. encrypt9 and decrypt9 derive the key and IV in
 * the same way, so a round trip works only when both sides pass the same key, signature, appId and
 * userId. Both methods return an empty string on any exception.
 */
package com.velvabex.logoai.utils;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加密工具类
 */
public class AESUtils {
    private static final String TAG = "AESUtils";

    private static final boolean isEncrypt = true;
    private static final String AES_NAME = "AES";
    private static final String CHARSET_NAME = "UTF-8";

    //加密方式
    public static final String ALGORITHM9 = "AES/CBC/PKCS5Padding";

    /**
     * Each byte becomes two lowercase hex digits. A negative byte prints as its low 8 bits, so -1
     * becomes ff.
     */
    private static String bytesToHex(byte[] bytes) {
        StringBuilder result = new StringBuilder();
        for (byte b : bytes) {
            result.append(String.format("%02x", b));
        }
        return result.toString();
    }

    /**
     * 解密{@code decrypt9}
     *
     * @param key         密钥
     * @param jsonStr     密文（Base64）
     * @param signature   用于生成IV
     * @param appId       用于生成IV
     * @param userId      用于生成IV
     * @return 明文，失败时返回空字符串
     */

    public static String decrypt9(String key, String jsonStr, String signature, String appId, String userId) {
        // An empty result can mean either a failure or an empty plaintext, because every exception
        // below, such as a bad padding, a wrong key length or malformed Base64, returns an empty
        // string.
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM9);
            // The key string's UTF-8 bytes are the AES key, so they must total 16, 24 or 32 bytes.
            // A 32-character ASCII key from generateKey gives 32 bytes; a non-ASCII character
            // changes the byte count and makes init fail.
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(CHARSET_NAME), AES_NAME);
            String iv = generateIV(signature, appId, userId);
            Log.d(TAG, "IV: " + iv);
            // The IV is 16 hex characters, which encode to exactly 16 bytes, the block size CBC
            // requires.
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(iv.getBytes(CHARSET_NAME)));

            // NO_WRAP matches encrypt9, whose output has no line breaks.
            byte[] decodedBytes = Base64.decode(jsonStr, Base64.NO_WRAP);
            byte[] decryptedBytes = cipher.doFinal(decodedBytes);

            return new String(decryptedBytes, CHARSET_NAME);
        } catch (Exception e) {
            Log.e(TAG, "解密失败: " + e.getMessage(), e);
            return "";
        }
    }

    /**
     * 加密{@code encrypt9}
     *
     * @param key         密钥
     * @param jsonStr     明文
     * @param signature   用于生成IV
     * @param appId       用于生成IV
     * @param userId      用于生成IV
     * @return 密文（Base64），失败时返回空字符串
     */
    public static String encrypt9(String key, String jsonStr, String signature, String appId, String userId) {
        try {
            Cipher cipher = Cipher.getInstance(ALGORITHM9);
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(CHARSET_NAME), AES_NAME);
            String iv = generateIV(signature, appId, userId);
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(iv.getBytes(CHARSET_NAME)));
            // The plaintext is encoded as UTF-8 bytes, which matches the UTF-8 decoding in
            // decrypt9.
            byte[] encryptedBytes = cipher.doFinal(jsonStr.getBytes(CHARSET_NAME));
            return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e(TAG, "加密失败: " + e.getMessage(), e);
            return "";
        }
    }

    /**
     * The inputs are joined as userId, signature, appId, which is not the parameter order, so
     * swapping arguments changes the IV. SHA-256 yields 32 bytes, or 64 hex characters, and only
     * the first 16 are kept. A null argument is joined as the text "null".
     */
    public static String generateIV(String signature, String appId, String userId) {
        try {
            // 合并字符串
            String combined = userId + signature + appId;
            // 生成SHA-256哈希值
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hashBytes = digest.digest(combined.getBytes(StandardCharsets.UTF_8));
            // 转换为十六进制字符串
            String hexHash = bytesToHex(hashBytes);
            // 返回前16位
            return hexHash.substring(0, 16);
        } catch (Exception e) {
            throw new RuntimeException("Failed to generate IV", e);
        }
    }

    /**
     * Joins l, m and n, keeps the first 32 characters if the result is longer, and otherwise
     * left-justifies it and fills the rest with '0'. For example, "10001" + "YOUR_APP_ID" +
     * "1747358062" is 26 characters, so six zeros are appended. The replace also turns any space
     * already in the joined text into '0'.
     */
    public static String generateKey(String l, String m, String n) {
        // 拼接三个字符串
        String combined = l + m + n;
        // 确保字符串长度达到32位
        if (combined.length() >= 32) {
            // 截取前32位
            return combined.substring(0, 32);
        } else {
            // 不足32位则在右侧补0至32位
            return String.format("%-32s", combined).replace(' ', '0');
        }
    }

    /**
     * Prints a derived key and an encrypted sample request. n is passed as both signature and
     * userId, so the IV hashes n + n + m.
     */
    public static void main(String[] args) {
        String l = "10001";
        String m = "YOUR_APP_ID";
        String n = "1747358062";
        String key = generateKey(l, m, n);
        System.out.println("解密key:" + key);
        // 要加密的字符串
        String data = "{\"cmd\":\"SendAuthCode\",\"param\":{\"signname\":\"示例科技\",\"telephone\":\"10000000000\"},\"base\":{\"df\":\"baidu\",\"sign\":\"YOUR_SIGN\",\"osid\":\"android\",\"ua\":\"google|sdk_gphone64_arm64|sdk_gphone64_arm64|15|1080*2280\",\"userid\":\"\",\"deviceid\":\"YOUR_DEVICE_ID\",\"version\":\"1.0.0\",\"sid\":\"\",\"ap\":\"wifi\",\"token\":\"\",\"sha1\":\"YOUR_SHA1\",\"apiVersion\":\"5\",\"appid\":\"YOUR_APP_ID\",\"lg\":\"zh_hans\"}}";
        // 加密并打印结果
        String encryptedData = encrypt9(key, data, n, m, n);
        System.out.println("加密:" + encryptedData);


    }

}
