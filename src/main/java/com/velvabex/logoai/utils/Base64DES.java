package com.velvabex.logoai.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import unnamed.DesCipher;
import unnamed.Logger3;

/**
 * DES with Base64 text: the format of the bundled data files and of the chat requests.
 */
public class Base64DES {

    /**
     * Base64-decodes data and decrypts it with DES (ECB, PKCS5 padding) under key; the key's first
     * eight bytes are used. Returns the UTF-8 text, or null when data is null or does not decrypt
     * under key.
     */
    public static String decrypt(String data, String key) {
        if (data == null || key == null) {
            return null;
        }
        try {
            SecretKey secretKey = SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8)));
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] plain = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            Logger3.error("Base64DES.decrypt: " + e.getMessage());
            return null;
        }
    }

    /**
     * Encrypts a request body for command cmd the way the server's DES endpoints expect it: the
     * same command key as the other DES requests (DesCipher.encryptWithMyKey), Base64 without
     * line breaks.
     */
    public static String encrypt2(String data, String cmd) {
        return DesCipher.encryptWithMyKey(data, cmd);
    }
}
