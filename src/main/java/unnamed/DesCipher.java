/*
 * Groups DES string encryption and decryption over Base64 text, a hand-written Base64 encoder and
 * decoder, and helpers that Base64-encode files. Each encrypt/decrypt pair builds its key from a
 * string: the Sha1 pair joins appId with characters picked from the configured SHA-1 string at
 * positions given by appId's digits, while the My and Sqx pairs join a fixed prefix, appId and the
 * app id from TrackerManager's base config. Encryption output is NO_WRAP Base64, decryption input
 * is decoded with DEFAULT flags, and any exception in these methods yields null.
 */
package unnamed;

import android.util.Base64;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesCipher {

    /**
     * Base64 alphabet indexed by 6-bit values 0..63; decodeBase64Char is its inverse.
     */
    private static final char[] BASE64_ALPHABET = ("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz" + "0123456789+/").toCharArray();

    /**
     * DESKeySpec uses only the first 8 bytes of the key and throws for fewer, which makes this
     * method return null. With the same appId and configuration, decryptWithSha1Key reverses the
     * result.
     */
    public static String encryptWithSha1Key(String body, String appId) {
        try {
            String key = appId + buildSha1Key(appId);
            // Only the key's length is logged, and only in debug configuration.
            if (TrackerManager.getInstance().getBaseConfig().isDebug()){
                Log.d("MySdk", "keyStr length = " + key.length());
            }
            IvParameterSpec zeroIv = new IvParameterSpec("12345678".getBytes());
            DESKeySpec spec = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(spec);
            // Only the algorithm name is given, so the provider's default mode and padding apply;
            // every decrypt method here uses the same name.
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] src = cipher.doFinal(body.getBytes());
            byte[] encode = Base64.encode(src, Base64.NO_WRAP);
            return new String(encode);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reverses encodeFileToBase64File: readFileText joins the lines without their breaks, which
     * URL_SAFE encoding can insert, and the text is decoded with the same URL_SAFE alphabet. If
     * reading fails at the start, an empty string is decoded and an empty output file is written.
     */
    public static void decodeFileToFile(String inFile, String outFile) {
        String content = readFileText(inFile);
        byte[] b = Base64.decode(content, Base64.URL_SAFE);
        try {
            FileOutputStream fos = new FileOutputStream(outFile);
            fos.write(b);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps one Base64 character to its 6-bit value, e.g. 'c' gives 2 + 26 = 28 and '7' gives 7 +
     * 52 = 59. '=' maps to 0 so a padded group still sums; any other character throws
     * RuntimeException.
     */
    private static int decodeBase64Char(char ch) {
        if (ch >= 'A' && ch <= 'Z') {
            return ch - 'A';
        }

        if (ch >= 'a' && ch <= 'z') {
            return ch - 'a' + 26;
        }

        if (ch >= '0' && ch <= '9') {
            return ch - '0' + 52;
        }

        switch (ch) {
            case '+':
                return 62;
            case '/':
                return 63;
            case '=':
                return 0;
            default:
                throw new RuntimeException("unexpected code: " + ch);
        }
    }

    /**
     * Key is built as in encryptWithMyKey, so only text that method made with equal inputs
     * decrypts; any exception in decoding or decryption returns null.
     */
    public static String decryptWithMyKey(String body, String appId) {
        try {
            String key = "my" + appId + TrackerManager.getInstance().getBaseConfig().getAppid();
            DESKeySpec spec = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(spec);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            // DEFAULT flags also accept the NO_WRAP output of the encrypt methods.
            byte[] decode = Base64.decode(body, Base64.DEFAULT);
            byte[] src = cipher.doFinal(decode);
            return new String(src);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same as decryptWithMyKey with the other prefix; reverses encryptWithSqxKey.
     */
    public static String decryptWithSqxKey(String body, String appId) {
        try {
            String key = "sqx" + appId + TrackerManager.getInstance().getBaseConfig().getAppid();
            DESKeySpec spec = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(spec);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decode = Base64.decode(body, Base64.DEFAULT);
            byte[] src = cipher.doFinal(decode);
            return new String(src);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Each character of appId is read as a digit and used as an index into the configured SHA-1
     * string, so appId "305" picks the characters at positions 3, 0 and 5. A non-digit or an index
     * past the string's end makes charAt throw, rethrown wrapped in RuntimeException, which the
     * encrypt/decrypt callers turn into null.
     */
    public static String buildSha1Key(String appId) {
        StringBuilder content = new StringBuilder();
        int[] ints = digitIndices(appId);
        try {
            String sha1 = TrackerManager.getInstance().getBaseConfig().getSha1();
            for (int k = 0; k < ints.length; k++) {
                content.append(sha1.charAt(ints[k]));
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return content.toString();
    }

    /**
     * Runs the hand-written decoder into a growing buffer; an IOException becomes a
     * RuntimeException with no cause, and a close failure is only printed.
     */
    public static byte[] decodeBase64(String s) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            decodeBase64ToStream(s, bos);
        } catch (IOException e) {
            throw new RuntimeException();
        }
        byte[] decodedBytes = bos.toByteArray();
        try {
            bos.close();
        } catch (IOException ex) {
            System.err.println("Error while decoding BASE64: " + ex.toString());
        }
        return decodedBytes;
    }

    /**
     * Builds the same key as decryptWithMyKey; returns NO_WRAP Base64 of the ciphertext, or null
     * on any exception.
     */
    public static String encryptWithMyKey(String plainText, String appId) {
        try {
            String key = "my" + appId + TrackerManager.getInstance().getBaseConfig().getAppid();
            IvParameterSpec zeroIv = new IvParameterSpec("12345678".getBytes());
            DESKeySpec spec = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(spec);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] src = cipher.doFinal(plainText.getBytes());
            byte[] encode = Base64.encode(src, Base64.NO_WRAP);
            return new String(encode);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Packs each 3 bytes into 24 bits and emits four 6-bit alphabet characters, then handles a 1-
     * or 2-byte tail with '=' padding. For 4 bytes, maxCount is 1, one group runs at i = 0, and i
     * becomes 3 = length - 1, so the last byte gives two characters and "==". For 5 bytes i ends
     * at 3 = length - 2, giving three characters and "=". An empty array gives "", and exactly 45
     * bytes end in a space.
     */
    public static String encodeBase64(byte[] binaryData) {
        // Capacity is only an estimate; the buffer grows as needed.
        StringBuffer buffer = new StringBuffer(binaryData.length * 3 / 2);

        int i = 0;
        int lineCount = 0;
        int maxCount = binaryData.length - 3;

        while (i <= maxCount) {
            int byte1 = binaryData[i] & 0xFF;
            int byte2 = binaryData[i+1] & 0xFF;
            int byte3 = binaryData[i+2] & 0xFF;
            int bits24 = (byte1 << 16) | (byte2 << 8) | byte3;

            int char1 = bits24 >> 18 & 0x3f;
            int char2 = bits24 >> 12 & 0x3f;
            int char3 = bits24 >> 6 & 0x3f;
            int char4 = bits24 & 0x3f;

            buffer.append(BASE64_ALPHABET[char1]);
            buffer.append(BASE64_ALPHABET[char2]);
            buffer.append(BASE64_ALPHABET[char3]);
            buffer.append(BASE64_ALPHABET[char4]);

            // A space separates every 15 groups of four characters.
            if (lineCount >= 14) {
                buffer.append(" ");
                lineCount = 0;
            } else {
                lineCount++;
            }
            i += 3;
        }

        // Two bytes remain: their 16 bits fill three characters, the third padded with zero bits.
        if (i == (binaryData.length - 2)) {
            int byte1 = binaryData[i] & 0xFF;
            int byte2 = binaryData[i+1] & 0xFF;

            int bits18 = (byte1 << 16) | (byte2 << 8);

            int char1 = bits18 >> 18 & 0x3f;
            int char2 = bits18 >> 12 & 0x3f;
            int char3 = bits18 >> 6 & 0x3f;

            buffer.append(BASE64_ALPHABET[char1]);
            buffer.append(BASE64_ALPHABET[char2]);
            buffer.append(BASE64_ALPHABET[char3]);
            buffer.append("=");
        } else
        if (i == (binaryData.length - 1)) {
            // One byte remains: its 8 bits fill two characters.
            int byte1 = binaryData[i] & 0xFF;

            int bits10 = (byte1 << 16);

            int char1 = bits10 >> 18 & 0x3f;
            int char2 = bits10 >> 12 & 0x3f;

            buffer.append(BASE64_ALPHABET[char1]);
            buffer.append(BASE64_ALPHABET[char2]);
            buffer.append("==");
        }
        return buffer.toString();
    }

    /**
     * Before each group, skips characters at or below ' ' (spaces, line breaks and control
     * characters), then decodes four characters into up to three bytes. After skipping, the text
     * must come in whole groups of four, or charAt throws StringIndexOutOfBoundsException;
     * whitespace inside a group is not skipped and makes decodeBase64Char throw.
     */
    private static void decodeBase64ToStream(String s, OutputStream out)
            throws IOException {
        int length = s.length();
        int index = 0;

        while (true) {
            while (index < length && s.charAt(index) <= ' ') {
                index++;
            }

            if (index == length) {
                return;
            }

            // Each group of four characters yields up to three bytes; '=' padding ends the data.
            int bits24 = (decodeBase64Char(s.charAt(index)) << 18)
                    + (decodeBase64Char(s.charAt(index + 1)) << 12)
                    + (decodeBase64Char(s.charAt(index + 2)) << 6)
                    + decodeBase64Char(s.charAt(index + 3));

            out.write((bits24 >> 16) & 0xff);
            // '=' in the third position means the group held one byte; in the fourth, two bytes.
            if (s.charAt(index + 2) == '=') {
                return;
            }
            out.write((bits24 >> 8) & 0xff);
            if (s.charAt(index + 3) == '=') {
                return;
            }
            out.write(bits24 & 0xff);

            index += 4;
        }
    }

    /**
     * Uses the same key derivation as encryptWithSha1Key and reverses it; returns null on any
     * exception.
     */
    public static String decryptWithSha1Key(String body, String appId) {
        try {
            String key = appId + buildSha1Key(appId);
            if (TrackerManager.getInstance().getBaseConfig().isDebug()){
                Log.d("MySdk", "keyStr length = " + key.length());
            }
            DESKeySpec spec = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(spec);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] decode = Base64.decode(body, Base64.DEFAULT);
            byte[] src = cipher.doFinal(decode);
            return new String(src);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads the file as UTF-8 and joins its lines with terminators removed. On an exception the
     * stack trace is printed and whatever was read so far is returned, possibly empty.
     */
    private static String readFileText(String strFilePath) {
        StringBuffer sb = new StringBuffer();
        try {
            FileInputStream is = new FileInputStream(strFilePath);
            InputStreamReader isr = new InputStreamReader(is, "UTF-8");
            BufferedReader br = new BufferedReader(isr);
            String mimeTypeLine = null;
            while ((mimeTypeLine = br.readLine()) != null) {
                sb.append(mimeTypeLine);
            }
            br.close();
            isr.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Same as encryptWithMyKey with the other prefix; decryptWithSqxKey reverses it.
     */
    public static String encryptWithSqxKey(String plainText, String appId) {
        try {
            String key = "sqx" + appId + TrackerManager.getInstance().getBaseConfig().getAppid();
            IvParameterSpec zeroIv = new IvParameterSpec("12345678".getBytes());
            DESKeySpec spec = new DESKeySpec(key.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(spec);
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);
            byte[] src = cipher.doFinal(plainText.getBytes());
            byte[] encode = Base64.encode(src, Base64.NO_WRAP);
            return new String(encode);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Subtracts '0' from each character, so "42" gives [4, 2]; other characters give values
     * outside 0..9, e.g. 'A' gives 17, with no check here.
     */
    public static int[] digitIndices(String cacheId) {
        int[] ints = new int[cacheId.length()];
        for (int i = 0; i < cacheId.length(); i++) {
            char c = cacheId.charAt(i);
            ints[i] = c - '0';
        }
        return ints;
    }

    /**
     * Reads the whole file into one array sized by its length, encodes it with Android's URL_SAFE
     * Base64 and overwrites outFile. Returns the encoded text, or "" if an exception came before
     * encoding; exceptions are printed, not thrown.
     */
    public static String encodeFileToBase64File(String inFile, String outFile) {
        String encodedString = "";
        File file = new File(inFile);
        try {
            FileInputStream fis = new FileInputStream(file);
            byte[] bytes = new byte[(int) file.length()];
            fis.read(bytes);
            fis.close();
            encodedString = Base64.encodeToString(bytes, Base64.URL_SAFE);
            File myFile = new File(outFile);
            if (!myFile.exists()) {
                myFile.createNewFile();
            }
            // false opens the file to overwrite rather than append.
            FileOutputStream fos = new FileOutputStream(outFile,
                    false);
            fos.write(encodedString.getBytes());
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encodedString;
    }

}
