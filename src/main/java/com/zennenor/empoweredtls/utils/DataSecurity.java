package com.zennenor.empoweredtls.utils;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encryption of request fields and decryption of reply fields: AES/CBC/PKCS5Padding, Base64.
 * Key and IV are the two halves of SHA-256 of KEY_SEED (a key of this build's own, shared with
 * the stand-in server). The values the native library gives NativeData are neither read nor
 * recreated, so the strings the code keeps hidden (RootUtilData) are not decoded here.
 */
public class DataSecurity {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String KEY_SEED = "empoweredtls-stand-in";

    private static Cipher cipher(int mode, String seed) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(seed.getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(Arrays.copyOfRange(hash, 0, 16), "AES"),
                new IvParameterSpec(Arrays.copyOfRange(hash, 16, 32)));
        return cipher;
    }

    public static String EncryptServerBody(String value) throws Exception {
        byte[] data = cipher(Cipher.ENCRYPT_MODE, KEY_SEED).doFinal(value.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(data);
    }

    public static String DecryptServerResponce(String value) throws Exception {
        byte[] data = cipher(Cipher.DECRYPT_MODE, KEY_SEED).doFinal(Base64.getMimeDecoder().decode(value.trim()));
        return new String(data, StandardCharsets.UTF_8);
    }

    /** Encrypted id for a URL path segment. */
    public static String AESDeleteEncryption(String value) throws Exception {
        return URLEncoder.encode(EncryptServerBody(value), "UTF-8");
    }

    /**
     * Decrypts data that was encrypted with this scheme under KEY_SEED + key; null when there is
     * nothing to decrypt or it was not made that way (RootUtilData holds no values here).
     */
    public static String decipher(String key, String data) {
        if (data == null || data.isEmpty()) {
            return null;
        }
        try {
            byte[] plain = cipher(Cipher.DECRYPT_MODE, KEY_SEED + key).doFinal(Base64.getMimeDecoder().decode(data));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
