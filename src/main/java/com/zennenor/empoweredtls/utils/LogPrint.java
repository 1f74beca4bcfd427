/*
 * Static logging calls keyed by a tag and message, plus handlers for exceptions, all reading
 * ConfigurationClass.isLogPrintEnabled. As written, each body only stores the flag or the
 * exception's message in a local and returns, so no call writes output or changes state.
 */
package com.zennenor.empoweredtls.utils;

public class LogPrint {

    public static void d(String TAG, String str) {
        boolean isLogPrintEnabled = ConfigurationClass.isLogPrintEnabled;
    }

    public static void v(String TAG, String str) {
        boolean isLogPrintEnabled = ConfigurationClass.isLogPrintEnabled;
    }

    public static void i(String TAG, String str) {
        boolean isLogPrintEnabled = ConfigurationClass.isLogPrintEnabled;
    }

    public static void w(String TAG, String str) {
        boolean isLogPrintEnabled = ConfigurationClass.isLogPrintEnabled;
    }

    public static void e(String TAG, String str) {
        boolean isLogPrintEnabled = ConfigurationClass.isLogPrintEnabled;
    }

    public static void exceptionError(Exception e) {
        if (ConfigurationClass.isLogPrintEnabled) {
            // While the flag is true, a null exception argument throws NullPointerException here.
            String err1 = e.getMessage();
        }
    }

    public static void errorStack(Exception e) {
    }

    public static void memoryExceptionError(OutOfMemoryError e) {
        if (ConfigurationClass.isLogPrintEnabled) {
            String err1 = e.getMessage();
        }
    }

    public static void throwExceptionError(Throwable e) {
        if (ConfigurationClass.isLogPrintEnabled) {
            String err1 = e.getMessage();
        }
    }
}
