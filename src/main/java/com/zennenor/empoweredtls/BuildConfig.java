package com.zennenor.empoweredtls;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.example.portalapp";
    public static final String AZURE = "https://portal.example";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String DEV_URL = "https://dev.portal.example";
    public static final String FLAVOR = "brand";
    public static final String PREPROD = "https://preprod.portal.example";
    public static final String SERVER_URL = "https://portal.example";
    public static final String SHA1_SIGN = "73:A2:07:DC:1C:DB:9E:CA:BA:35:7F:91:1E:C6:75:DA:45:6F:D7:61";
    public static final String SHA256_SIGN = "85:C5:E7:1C:7E:CF:B8:6E:9A:7B:BD:C9:E1:04:59:D4:D0:50:BB:31:B2:4D:46:FA:84:A5:33:28:A0:78:D6:F9";
    public static final String TEST_URL = "https://qa.portal.example";
    public static final String UAT = "https://uat.portal.example";
    public static final int VERSION_CODE = 1123;
    public static final String VERSION_NAME = "12.3";
    public static final String encryptedPackageName = "yXEObp3pO1srk9J18vqcXQ4yzAfop+lHOVL0hx3gOf/PxuxS9tSIvFbI5+msQP9Z";
}
