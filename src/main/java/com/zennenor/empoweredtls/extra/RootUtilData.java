package com.zennenor.empoweredtls.extra;

/**
 * Cipher texts read by Utils through DataSecurity.decipher. The code keeps these strings hidden;
 * their values are not part of the sources and are left empty here.
 */
public class RootUtilData {
    public static String GET;
    public static String Key1;
    public static String GOLDFISH;
    public static String HARDWARE;
    public static String KERNEL;
    public static String PRODUCT;
    public static String SDK;
    public static String SYSTEM_PROPERTY;
    public static String[] KeyList2 = {};
    public static String[] KeyList3 = {};
}
