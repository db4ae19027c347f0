/*
 * Encrypts and decrypts task parameters with Triple DES and carries the ciphertext as single-line
 * Base64 text. Both directions get a freshly built Cipher from cipher(mode) on every call, so no
 * cipher object is shared between calls or threads. Failures, such as bad Base64, a wrong key or
 * bad padding, propagate as exceptions to the caller.
 */
package com.sg.dalsaro.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESedeKeySpec;

/**
 * 任务接口参数的3DES加解密（DESede/ECB/PKCS5Padding，Base64文本），密钥与任务服务端一致
 */
public class ZHAppDES3Utils {

    private static final String SECRET_KEY = "YOUR_TASK_3DES_KEY_24BYT";

    public static String Encrypt3DES(String plainText) throws Exception {
        // plainText must not be null; its UTF-8 bytes are encrypted.
        byte[] encrypted = cipher(Cipher.ENCRYPT_MODE).doFinal(plainText.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    public static String Decrypt3DES(String cipherText) throws Exception {
        byte[] decrypted = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(cipherText, Base64.NO_WRAP));
        return new String(decrypted, StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode) throws Exception {
        // DESedeKeySpec uses the first 24 bytes of the key's UTF-8 encoding and throws if there
        // are fewer.
        DESedeKeySpec spec = new DESedeKeySpec(SECRET_KEY.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        cipher.init(mode, SecretKeyFactory.getInstance("DESede").generateSecret(spec));
        return cipher;
    }
}
