package com.zennenor.empoweredtls.utils;

/** Filled by WelcomeActivity from the native library; the values are not part of the sources. */
public class NativeData {
    public static String ALGORITHM;
    public static String ENC_DEC_METHOD;
    public static String DECODE_KEY;
    public static String HEX;
    public static String key;
    public static String databaseName;
    public static String tableNames;
    public static String APP_SIGNATURE;
    public static String SHA_APP_SIGNATURE;
}
