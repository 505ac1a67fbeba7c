/*
 * Encrypts and decrypts UTF-8 text with DES in CBC mode and carries the ciphertext as single-line
 * Base64. Both directions get their cipher from cipher(), so text encrypted with a key decrypts
 * only with the same key. Any exception is printed and turned into an empty string.
 */
package com.fenlavel.cardc.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * DES 加解密(CBC/PKCS5Padding): 密钥和向量都取 key 的前 8 个字节, 密文用 Base64
 */
public class DesEncryptorUtil {

    /** 加密 */
    public static String getDesData(String data, String key) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the Base64 output on one line with no line breaks; decrypt expects the
            // same form.
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** 解密 */
    public static String decrypt(String data, String key) {
        try {
            byte[] out = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(data, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        // The key must give at least 8 UTF-8 bytes. DESKeySpec and the IV both read bytes 0 to 7,
        // and any bytes after that are ignored. A shorter key throws, and the public methods turn
        // that into "".
        byte[] keyBytes = key.getBytes(StandardCharsets.UTF_8);
        DESKeySpec keySpec = new DESKeySpec(keyBytes);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DES").generateSecret(keySpec),
                new IvParameterSpec(keyBytes, 0, 8));
        return cipher;
    }
}
