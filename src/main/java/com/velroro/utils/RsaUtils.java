/*
 * Encrypts a string with one of two embedded RSA public keys and returns the ciphertext as Base64.
 * Both methods run the same steps: decode the Base64 X.509 key, build a PublicKey, set up a PKCS#1
 * cipher, encrypt the string's bytes and encode the result. Any exception is printed and an empty
 * string is returned. Since real ciphertext is never empty, an empty result means encryption
 * failed.
 */
package com.velroro.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaUtils {
    /**
     * Each key is the Base64 form of an X.509-encoded public key, the format X509EncodedKeySpec
     * expects.
     */
    private static String PUBLICKEY_CASH = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAKbRAwDJjHSMK69ZA5xTYeY/YmcvjrudQMCuEsB684E32DhyTRatVctEqQvRAV/M69qENkfQHsdufbEx7VmjfecCAwEAAQ==";
    private static String PUBLICKEY_OF_USER = "MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAJ6m/RthE0f6Py6NhTaHprl59AgcD+eAJkHt1BoV85uxj4lLTEwuEgyG8+qobendssnoKcQ2KwVxgY6j/ApYrVUCAwEAAQ==";


    /**
     * With PKCS#1 v1.5 padding the input must fit in one block, the key's byte length minus 11.
     * Longer input makes doFinal throw, which yields "".
     */
    private final static String TRANSFORMATION = "RSA/None/PKCS1Padding";

    //    用现金公钥加密
    public static String encryptStr(String encryptStr) {
        try {
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(
                    Base64.decode(PUBLICKEY_CASH, Base64.DEFAULT));
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey pubKey = keyFactory.generatePublic(keySpec);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);
            // getBytes uses the platform default charset, so the bytes encrypted depend on that
            // setting.
            byte[] data = cipher.doFinal(encryptStr.getBytes());


            // Base64.DEFAULT breaks long output into lines and ends it with a newline, so the
            // returned string contains line breaks.
            return  Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    //    用用户公钥加密
    public static String encryptStrOfUser(String encryptStr) {
        try {
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(
                    Base64.decode(PUBLICKEY_OF_USER, Base64.DEFAULT));
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey pubKey = keyFactory.generatePublic(keySpec);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);
            // Same steps as encryptStr, only with PUBLICKEY_OF_USER as the key.
            byte[] data = cipher.doFinal(encryptStr.getBytes());


            return  Base64.encodeToString(data, Base64.DEFAULT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }
}
