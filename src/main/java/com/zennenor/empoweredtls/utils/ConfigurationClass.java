package com.zennenor.empoweredtls.utils;

public class ConfigurationClass {
    public static boolean isLogPrintEnabled = false;
    public static int DASHBOARD_DESIGN_NUMBER = 1;
}
