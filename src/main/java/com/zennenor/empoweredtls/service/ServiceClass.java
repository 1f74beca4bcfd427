package com.zennenor.empoweredtls.service;

import com.google.gson.GsonBuilder;
import com.zennenor.empoweredtls.BuildConfig;
import com.zennenor.empoweredtls.utils.StaticValues;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit clients and content URLs, all from one root: the BuildConfig URL of SERVER_ADDRESS,
 * or the Java system property "empoweredtls.server" when it is set (e.g. a local stand-in).
 */
public class ServiceClass {

    public static final String SERVER_PROPERTY = "empoweredtls.server";

    public static String SERVER_ADDRESS = StaticValues.DEFAULT_SERVER_ADDRESS;
    public static String BASE_URL = root().substring(0, root().length() - 1);
    public static String FINAL_BASE_URL = BASE_URL;
    public static String CONTENT_TRIM_BASE_URL = "/content/";
    public static String CONTENT_TRIM_BASE_URL_Temp = "/content/";
    public static String S3_CONTENT_URL = root() + "content/";
    public static String CONTENT_BASE_URL = root() + "content/";
    public static String CONTENT_ORG_BASE_URL = root() + "content/";
    public static String CONTENT_BASE_URL_WITHOUT_BLOB = root() + "content/";
    public static String HLS_VIDEO_URL = root() + "content/hls/";

    public static String root() {
        String url = System.getProperty(SERVER_PROPERTY, serverUrl());
        return url.endsWith("/") ? url : url + "/";
    }

    private static String serverUrl() {
        if (StaticValues.TESTING.equals(SERVER_ADDRESS)) {
            return BuildConfig.TEST_URL;
        } else if (StaticValues.DEVELOPMENT.equals(SERVER_ADDRESS)) {
            return BuildConfig.DEV_URL;
        } else if (StaticValues.UAT.equals(SERVER_ADDRESS)) {
            return BuildConfig.UAT;
        } else if (StaticValues.PREPROD.equals(SERVER_ADDRESS)) {
            return BuildConfig.PREPROD;
        }
        return BuildConfig.SERVER_URL;
    }

    private static Retrofit client() {
        return new Retrofit.Builder()
                .baseUrl(root())
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setLenient().create()))
                .callbackExecutor(command -> new android.os.Handler(android.os.Looper.getMainLooper()).post(command)) // as on a device, also where Retrofit does not detect Android
                .build();
    }

    public static Retrofit userBaseUrlRetrofitClient() {
        return client();
    }

    public static Retrofit courseBaseUrlRetrofitClient() {
        return client();
    }

    public static Retrofit gadgetBaseUrlRetrofitClient() {
        return client();
    }

    public static Retrofit gadgetBaseUrlRetrofitClientWithoutBlob() {
        return client();
    }

    public static Retrofit identityBaseUrlRetrofitClient() {
        return client();
    }

    public static Retrofit configurationBaseUrlRetrofitClient() {
        return client();
    }

    public static Retrofit mastersBaseUrlRetrofitClient() {
        return client();
    }

    public static Retrofit notificationUrlRetrofitClient() {
        return client();
    }

    public static Retrofit suzlonBaseUrlRetrofitClient() {
        return client();
    }

    public static String getPublicUrl() {
        return root() + "content/public/";
    }

    public static String getPublicUrlSecond() {
        return root() + "content/";
    }
}
