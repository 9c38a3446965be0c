/*
 * Computes MD5 digests and renders them as 32-character lowercase hexadecimal strings, from a
 * file's contents or from a string's bytes. md5OfFile streams the file and formats the digest with
 * the shared HEX_DIGITS table through toHex, md5OfText formats with its own local copy of that
 * table, and md5Padded formats through BigInteger and left-pads with zeros. The file and text
 * variants swallow every exception and return null, while md5Padded lets anything but a missing
 * algorithm propagate.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {

    private static final char HEX_DIGITS[] = {'0', '1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    /**
     * 计算文件的的md5sum
     *
     * @param fileName 文件名
     * @return 文件md5值的16进制字符串表示
     */
    public static final String md5OfFile(String fileName) {
        byte bufFileContent[] = new byte[1024];
        try {
            InputStream fin = new FileInputStream(fileName);
            try {

            MessageDigest md5 = MessageDigest.getInstance("MD5");
            int numRead = 0;
            // Reads up to 1024 bytes per pass and hashes only the numRead bytes actually filled;
            // the loop ends when read returns -1 at end of file.
            while ((numRead = fin.read(bufFileContent)) > 0)
                md5.update(bufFileContent, 0, numRead);
            fin.close();

            // 16计算结果转换为字符串
            return toHex(md5.digest());
            } finally {
                fin.close();
            }
        } catch (Exception ex) {
        }
        // Reached when opening, reading or hashing fails, including a missing file; callers get
        // null rather than an exception.
        return null;
    }

    /**
     * 计算字符串的的md5sum
     *
     * @param str 字符串
     * @return 字符串md5值的16进制字符串表示
     */
    public static final String md5OfText(String str) {
        char md5String[] = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                'a', 'b', 'c', 'd', 'e', 'f'};
        try {
            // Encodes with the platform default charset; a null str throws here and ends in the
            // null return below.
            byte[] strByte = str.getBytes();
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
            md.update(strByte);
            // MD5 的计算结果是一个 128 位的长整数，
            // 用字节表示就是 16 个字节
            byte[] tmp = md.digest();
            // 每个字节用 16 进制表示的话，使用两个字符，
            // 所以表示成 16 进制需要 32 个字符
            char[] strT = new char[16 * 2];
            int k = 0;
            // 从第一个字节开始，对 MD5 的每一个字节
            // 转换成 16 进制字符的转换
            for (int i = 0; i < 16; i++) {
                byte byte0 = tmp[i];
                // The byte is promoted to int before the shift, so the mask keeps only the high
                // nibble; for 0xA7 (-89) the int 0xFFFFFFA7 shifts to 0x0FFFFFFA and masks to 0xA,
                // giving 'a', and the next line gives '7'.
                strT[k++] = md5String[byte0 >>> 4 & 0xf];
                // 取字节中低 4 位的数字转换
                strT[k++] = md5String[byte0 & 0xf];
            }
            return new String(strT);
        } catch (Exception e) {
        }
        return null;
    }

    public static String md5Padded(String str) {

        byte[] digest = null;
        try {
            digest = MessageDigest.getInstance("md5").digest(str.getBytes());
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("没有md5这个算法！");
        }

        // Signum 1 makes the digest read as a positive number, and toString(16) drops leading
        // zeros; a digest starting with byte 0x0f yields 31 characters, so the padding below is 1.
        String md5 = new BigInteger(1, digest).toString(16);
        // 16表示将数据转化为16进制的数值

        // BigInteger会把0省略掉，需补全至32位
        int padding = 32 - md5.length();
        for (int i = 0; i < padding; i++) {
            md5 = "0" + md5;
        }

        return md5;
    }


    /**
     * 转换byte[]为16进制字符串
     *
     * @param b 要转换的字节
     * @return 指定字节的16进制字符串表示
     */
    private static final String toHex(byte[] b) {
        StringBuilder resultSb = new StringBuilder(b.length * 2);
        for (int i = 0; i < b.length; i++) {
            resultSb.append(HEX_DIGITS[(b[i] >>> 4) & 0x0f]);// 转换高4位
            resultSb.append(HEX_DIGITS[b[i] & 0x0f]);// 转换低4位
        }
        return resultSb.toString();
    }

    public static void main(String[] args) {
        String plainText = "123456";// 需要加密的明文
        System.out.println("原文：" + plainText);
        System.out.println("加密成密文：" + md5OfText(plainText));
    }
}
