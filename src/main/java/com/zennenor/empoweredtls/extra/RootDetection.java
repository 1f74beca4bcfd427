/*
 * Decides whether the device shows signs of root access or a modified environment by running many
 * independent checks, each returning true when it finds a sign. isDeviceRooted stores the caller's
 * Context in the shared static field and then calls the checks in a fixed order joined by ||, so
 * the first check that returns true ends the run and later checks are skipped. The checks read the
 * file system, installed packages, loadable classes and libraries, environment variables and
 * system properties, and some start shell processes such as ps, getprop, getenforce and which and
 * read their output. When StaticValues.showRootDetectionLogMessages is set, a hit is also shown as
 * a dialog through CommonFunctions using the stored Context, so that field must be set before any
 * check runs.
 */
package com.zennenor.empoweredtls.extra;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.MyApplication;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.scottyab.rootbeer.util.QLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Scanner;

/**
 * Every member is static, so the class is used without instances and all callers share the one
 * stored Context.
 */
public class RootDetection {
    private static final String TAG = "RootChecker";
    /**
     * The existence of any of these paths counts as a sign; File.exists accepts both files and
     * directories, so entries ending in a slash work as well. One entry appears twice, which only
     * repeats a lookup.
     */
    private static final String[] commonPaths = new String[]{"/system/usr/we-need-root/", "./frida-server",  "/data/local/tmp/frida-server","/data/local/bin/su", "/system/lib/libsubstrate.so", "/system/lib64/libsubstrate.so", "/data/adb/lsposed", "/data/adb/modules/lsposed", "/system/etc/init.d/99SuperSUDaemon", "/system/app/Superuser.apk", "/system/app/SuperSU.apk", "/system/app/MagiskManager.apk", "/dev/com.koushikdutta.superuser.daemon/", "/system/xbin/daemonsu", "/vendor/bin/su", "/sbin/.magisk", "/magisk", "/sbin/magisk", "/system/usr/we-need-root/su", "/data/adb/magisk_simple", "/system/xbin/su", "/data/su", "/system/bin/.ext/su", "/data/adb/ksu", "/system/bin/su", "/cache/.disable_magisk", "/cache/su", "/sbin/su", "/data/local/xbin/su", "/dev/su", "/init.magisk.rc", "/system/sbin/su", "/system/xbin/ku.sud", "/system/etc/init.d/magisk", "/system/app/Kinguser.apk", "/system/app/Superuser.apk", "/system/framework/XposedBridge.jar", "/data/app/lsposed", "/data/adb/lspd", "/data/adb/lspd/", "/data/adb/lspd.conf", "/data/adb/lspd/bin", "/data/adb/modules/lsposed/", "/system/lib/libxposed_art.so", "/system/lib64/libxposed_art.so", "/data/adb/modules/riru_lsposed", "/data/data/de.robv.android.xposed.installer", "/system/app/test.apk", "/system/sd/xbin/su", "/data/adb/magisk", "/su/bin/su", "/cache/magisk", "/data/magisk", "/cache/magisk.log", "/dev/.magisk.unblock", "/data/adb/magisk.db", "/system/bin/failsafe/su", "/data/adb/ksud", "/data/adb/magisk.img", "/data/local/su", "/system/xbin/busybox", "/system/usr/we-need-root/su-backup", "/system/bin/.ext/.su", "/system/xbin/magisk", "/system/xbin/mu"};

    /**
     * Used in two ways: checkRootManagementApps asks PackageManager about each name in turn, while
     * checkPatchableApps tests each installed package against this list. One name appears twice,
     * so checkRootManagementApps can report that package twice.
     */
    private static final String[] rootManagementApps = {
            //ROOT Management Apps
            "com.dimonvideo.luckypatcher",
            "com.chelpus.lackypatch",
            "com.chelpus.luckypatcher",
            "ru.qQxnLnBd.UdzzaLcEz",
            "com.gmail.heagoo.apkeditor.pro",
            "com.dp.logcatapp",
            "madkite.freedom",
            "cc.madkite.freedom",
            "com.android.vending.billing.InAppBillingService.COIN",
            "com.android.vending.billing.InAppBillingService.LUCK",
            "com.devadvance.rootcloak",
            "com.devadvance.rootcloakplus",
            "de.robv.android.xposed.installer",
            "com.xposedmodules.app",
            "com.koushikdutta.rommanager",
            "com.koushikdutta.rommanager.license",
            "com.ramdroid.appquarantine",
            "com.ramdroid.appquarantinepro",
            "com.saurik.substrate",
            "com.zachspong.temprootremovejb",
            "com.amphoras.hidemyroot",
            "com.amphoras.hidemyrootadfree",
            "com.formyhm.hiderootPremium",
            "com.formyhm.hideroot",
            "mobi.acpm.sslunpinning",
            "com.android.SSLTrustKiller",
            "com.blackmartalpha",
            "org.blackmart.market",
            "com.allinone.free",
            "com.repodroid.app",
            "one.enix.smsforward",

            //Binary Packages
            "com.noshufou.android.su",
            "com.noshufou.android.su.elite",
            "eu.chainfire.supersu",
            "com.koushikdutta.superuser",
            "com.thirdparty.superuser",
            "com.yellowes.su",

            //Magisk Root Packages
            "com.topjohnwu.magisk",

            //Other SU Files
            "com.kingroot.kinguser",
            "com.kingo.root",
            "com.smedialink.oneclickroot",
            "com.zhiqupk.root.global",
            "com.alephzain.framaroot",


            // common library
            "org.tukaani.xz",

            "me.weishu.kernelsu",
            "com.android.vending.billing.InAppBillingService.LUCK",

            "io.github.vvb2060.keyattestation",
            "org.lsposed.lspatch",
            "org.lsposed.hiddenapibypass",

            //APK Editor
            "brut.apktool.Main",
            "com.gmail.heagoo.apkeditor",

            "com.applisto.appcloner",
            "com.devadvance.dexeditor"
    };
    /**
     * Names read by checkSystemProperties through System.getProperty, not through
     * getSystemProperty.
     */
    private static final String[] SYSTEM_PROPERTIES = new String[]{
            "ro.secure",
            "ro.debuggable",
            "ro.build",
            "ro.build.tags",
            "ro.build.type",
            "ro.build.selinux",
            "ro.kernel.qemu",
            "ro.kernel.qemu.tracing",
            "ro.build.fingerprint",
            "ro.product.device",
            "ro.product.model",
            "ro.product.manufacturer",
            "ro.hardware",
            "ro.bootmode"
    };
    /**
     * Set by isDeviceRooted and read by the package checks and the dialogs; the package checks
     * call getPackageManager on it, so it has to be set before they run.
     */
    public static Context context;
    /**
     * Stops at the first existing path, so only that one is reported even when several exist.
     */
    private static boolean checkCommonPaths() {
        for (String path : commonPaths) {
            if (new File(path).exists()) {
                if(StaticValues.showRootDetectionLogMessages)
                    CommonFunctions.showDialog("Anti Root Detect - check file: " + path, context,true);
                return true;
            }
        }
        return false;
    }
    /**
     * Build.TAGS is the tag string of the running build; a substring test is used, so both
     * test-keys and a combined value such as dev-keys,test-keys match.
     */
    public static boolean checkCustomOS() {
        boolean tmpBool = false;
        // Ensure that the system is not a custom ROM dev build
        String tmpStr = Build.TAGS;
        if (tmpStr != null && tmpStr.contains("test-keys")) {
            if(StaticValues.showRootDetectionLogMessages)
                CommonFunctions.showDialog("test-keys : " + tmpStr, context,true);
            tmpBool = true;
        }
        return tmpBool;
    }
    /**
     * An unset variable does not count; only a set value other than /system or /data does.
     * ANDROID_ROOT is checked first, so when both differ only it is reported.
     */
    private static boolean checkEnvironmentVariables() {
        String androidRoot = System.getenv("ANDROID_ROOT");
        String androidData = System.getenv("ANDROID_DATA");
        if (androidRoot != null && !androidRoot.equals("/system")) {
            System.out.println("Environment variable tampering: ANDROID_ROOT");
            if(StaticValues.showRootDetectionLogMessages)
                CommonFunctions.showDialog("Environment variable tampering: ANDROID_ROOT", context,true);
            return true;
        }
        if (androidData != null && !androidData.equals("/data")) {
            System.out.println("Environment variable tampering: ANDROID_DATA");
            if(StaticValues.showRootDetectionLogMessages)
                CommonFunctions.showDialog("Environment variable tampering: ANDROID_DATA", context,true);
            return true;
        }
        return false;
    }

    /**
     * Runs a fixed binary path with no arguments and treats exit status 0 as present; when the
     * file is missing, exec throws and the catch returns false.
     */
    private static boolean checkForBusyBox() {
        try {
            Process powerProcess = Runtime.getRuntime().exec(new String[]{"/system/xbin/busybox"});
            // waitFor blocks until the process ends, which exitValue needs, since exitValue throws
            // while the process is still running.
            powerProcess.waitFor();
            if (powerProcess.exitValue() != 0) {
                return false;
            }
            if(StaticValues.showRootDetectionLogMessages)
                CommonFunctions.showDialog("Anti Root Detect - Shell: busybox", context,true);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Compares getprop output with known build and emulator values. Unlike most checks, it shows a
     * toast and a dialog for every hit whatever the log flag, and it keeps scanning after a hit,
     * so each match is reported.
     */
    public static boolean checkForDangerousProps() {
        String[] lines;
        boolean result = false;
        final Map<String, String> dangerousProps = new HashMap<>();

        dangerousProps.put("ro.debuggable", "1");
        dangerousProps.put("ro.secure", "0");
        dangerousProps.put("ro.build", "eng");
        dangerousProps.put("ro.build.tags","test-keys");
        dangerousProps.put("ro.build.type","userdebug");
        dangerousProps.put("ro.build.selinux","1");
        dangerousProps.put("ro.kernel.qemu","1");
        dangerousProps.put("ro.kernel.qemu.tracing","1");
        dangerousProps.put("ro.build.fingerprint","generic/build-id");
        dangerousProps.put("ro.product.device","generic");
        dangerousProps.put("ro.product.model","Android SDK built for x86");
        dangerousProps.put("ro.product.manufacturer","unknown");
        dangerousProps.put("ro.hardware","goldfish");


        // propsReader returns null when getprop cannot start or prints nothing; that case counts
        // as no evidence.
        if ((lines = propsReader()) == null) {
            return false;
        }

        for (String line : lines) {
            for (String key : dangerousProps.keySet()) {
                // Matching is by substring, so the key ro.build matches every line whose name
                // contains it, such as ro.build.type. For the line [ro.debuggable]: [1], the key
                // is found and the bad value becomes [1], which the line contains, so result turns
                // true; the brackets keep [1] from matching a value such as [10].
                if (line.contains(key)) {
                    String badValue = '[' + dangerousProps.get(key) + ']';
                    if (line.contains(badValue)) {
                        result = true;
                        QLog.v(key + " = " + badValue + " detected!");
                        Toast.makeText(MyApplication.getAppContextAnywhere(),key + " = " + badValue + " detected!",Toast.LENGTH_SHORT).show();
                        CommonFunctions.showDialog(key + " = " + badValue + " detected!", context,true);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Tests five fixed paths, all of which also appear in commonPaths, and shows no dialog.
     */
    public static boolean checkForRootBinaries() {
        String[] binaries = {"/system/bin/su",
                "/system/xbin/su", "/system/app/Superuser.apk",
                "/sbin/su",
                "/system/bin/.ext/.su"
        };

        // Any of these files being present marks the device as rooted
        for (String path : binaries) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The app attempts to access the su binary.
     * @return a boolean, returning true if the app was able to access the su binary.
     */
    private static boolean checkForSuBinary() {
        try {
            // which prints the location and exits with 0 when su is found on its PATH; a non-zero
            // exit means it was not found. When the which binary itself is absent, exec throws and
            // false is returned.
            Process powerProcess = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            powerProcess.waitFor();
            if (powerProcess.exitValue() != 0) {
                return false;
            }
            if(StaticValues.showRootDetectionLogMessages)
                CommonFunctions.showDialog("Anti Root Detect - Shell: which su", context,true);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Checks a static list of known patchable applications.
     * @return a boolean, returning true if at least one application in the app history is contained within the patchable application list.
     */
    private static boolean checkPatchableApps() {
        // Lists installed applications through the stored Context and keeps going after a match,
        // so every listed package present is reported when logging is on.
        List<ApplicationInfo> installedApps = context.getPackageManager().getInstalledApplications(128);

        // Converting the String Array into a List, for comparison purposes.
        List<String> rootAppArrayList = Arrays.asList(rootManagementApps);

        boolean rootAppFound = false;
        for (ApplicationInfo app : installedApps) {
            // Extracts the full package name (com.example.com) from one of the installed apps.
            String packageName = app.packageName;
            // Checks to see if this package name is within the blacklist of root apps.
            if (rootAppArrayList.contains(packageName)) {
                rootAppFound = true;
                if(StaticValues.showRootDetectionLogMessages)
                    CommonFunctions.showDialog("Found app with package name: " + packageName, context,true);
            }
        }
        return rootAppFound;
    }

    /**
     * The app searches for several strings across the system's PATH, appended with the su binary.
     * @return a boolean, returning true if the app found the strings in said PATH variables on the system.
     */
    public static boolean checkRoot() {
        // Each PATH entry, split on ':', is joined with su; for PATH /sbin:/system/bin it tests
        // /sbin/su and then /system/bin/su, stopping at the first that exists.
        String ENV_PATH = "PATH";
        for (String pathDir : System.getenv(ENV_PATH).split(":")) {
            if (new File(pathDir, "su").exists()) {
                if(StaticValues.showRootDetectionLogMessages)
                    CommonFunctions.showDialog(pathDir + " : su : child", context,true);
                return true;
            }
        }
        return false;
    }

    /**
     * Checks to see if there are any root management apps installed on the device.
     * @return a boolean, returning true if root management apps are installed on the system.
     */
    private static boolean checkRootManagementApps() {
        // getPackageInfo returns for an installed package and throws NameNotFoundException
        // otherwise. The toast is shown for every hit whatever the log flag, and all names are
        // checked before the method returns.
        PackageManager pm = context.getPackageManager();
        boolean rootManagementAppFound = false;
        for (String appPackageName : rootManagementApps) {
            try {
                pm.getPackageInfo(appPackageName, 0);
                QLog.e(appPackageName + " ROOT management app detected!");
                Toast.makeText(context,appPackageName + " ROOT management app detected!",Toast.LENGTH_LONG).show();
                if(StaticValues.showRootDetectionLogMessages)
                    CommonFunctions.showDialog(appPackageName + " ROOT management app detected!", context,true);
                rootManagementAppFound = true;
            } catch (PackageManager.NameNotFoundException e) {
                // Exception thrown, package is not installed into the system.
            }
        }
        return rootManagementAppFound;
    }

    public static boolean checkRootProperties() {
        boolean tmpBool = false;
        // The two arrays are parallel, so index i pairs a property with its suspicious value:
        // ro.build.tags with test-keys, ro.secure with 0 and ro.debuggable with 1. The test is
        // exact equality, unlike the substring test in checkCustomOS.
        String[] propsToCheck = new String[]{"ro.build.tags", "ro.secure", "ro.debuggable"};
        String[] suspiciousValues = new String[]{"test-keys", "0", "1"};
        // A suspicious value for any of these properties marks the device as rooted
        for (int i = 0; i < propsToCheck.length; i++) {
            // getSystemProperty gives an empty string when reflection fails, and that never equals
            // any of the non-empty suspicious values.
            String prop = getSystemProperty(propsToCheck[i]);
            if (prop.equals(suspiciousValues[i])) {
                tmpBool = true;
                break;
            }
        }
        return tmpBool;
    }

    /**
     * The app searches for a list of system properties, if one is set then this classifies as evidence that the device may be rooted.
     *
     * @return a boolean, returning true if the app found at least one system property related to root set. Returning false if none found.
     */
    private static boolean checkSystemProperties() {
        // Reads the names through System.getProperty, the Java runtime's property table; any name
        // with a non-null value counts, whatever the value is.
        try {
            for (String property : SYSTEM_PROPERTIES) {
                String value = System.getProperty(property);
                if (value != null) {
                    System.out.println("System property " + property + " value: " + value);
                    if(StaticValues.showRootDetectionLogMessages)
                        CommonFunctions.showDialog("System property " + property + " value: " + value, context,true);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Any of these names that System.loadLibrary loads successfully counts as detection;
     * UnsatisfiedLinkError means it could not be found or loaded, and the next name is tried.
     */
    public static boolean detectFrida() {
        String[] fridaLibraries = new String[]{
                "frida-gadget",
                "libfrida-gadget.dylib",
                "frida-agent-64",
                "frida-agent-32"
        };
        for (String lib : fridaLibraries) {
            try {
                System.loadLibrary(lib);
                return true;
            } catch (UnsatisfiedLinkError e) {
                // not found
            }
        }
        return false;
    }

    /**
     * Utility method to obtain the value of certain system properties. Mainly used for obtaining the properties related to root detection.
     * This is done via reflection.
     *
     * @param propName - Name of the system property to obtain the values from.
     * @return - a string, the value corresponding to the system property.
     */
    private static String getSystemProperty(String propName) {
        // Calls the static get(String) of android.os.SystemProperties by reflection, passing null
        // as the receiver because a static method needs none; any failure to find or call it
        // yields an empty string.
        String line;
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method method = c.getMethod("get", String.class);
            line = (String) method.invoke(null, propName);
        } catch (Exception ex) {
            line = "";
        }
        return line;
    }

    /**
     * The Context is stored first because later checks depend on it. The || chain short-circuits,
     * so the checks run in the listed order and stop at the first true result.
     */
    public static boolean isDeviceRooted(Context mContext) {
        context = mContext;
        return checkCommonPaths() || detectFrida() || checkRootManagementApps() || isSELinuxPermissive() || isLSPosedHookActive() || checkPatchableApps() || checkSystemProperties() || checkRoot() || isXposedActive() || isReverseAppsRunning() || isRootBinariesRunning() || isRooted() || checkForRootBinaries() || checkRootProperties() || checkForSuBinary() || checkForBusyBox() || checkEnvironmentVariables() || checkCustomOS();
    }

    /**
     * True when the named class can be loaded from this app's class loader; the presence of the
     * class is the sign in itself.
     */
    private static boolean isLSPosedHookActive() {
        try {
            Class.forName("org.lsposed.lspd.LSPHook");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed;
     * GET_ACTIVITIES only adds data that this method does not use.
     */
    private static boolean isPackageInstalled(String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Starts ps once per tool name and scans its whole output each time, so with seven names the
     * process list may be read up to seven times. Each line is lowercased and tested by substring,
     * so a listed name matches in any letter case.
     */
    private static boolean isReverseAppsRunning() {

        try {
            String[] reverseAppNames = {
                    "frida", "radare2", "iaito", "ghidra",  // Reverse engineering tools
                    "cydia", "substrate", "cycript"  // Cracking Tools
            };

            for (String appName : reverseAppNames) {
                Process process = Runtime.getRuntime().exec("ps");
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                try {
                    String line;

                    while ((line = reader.readLine()) != null) {
                        if (line.toLowerCase().contains(appName)) {
                            if(StaticValues.showRootDetectionLogMessages)
                                CommonFunctions.showDialog("Reverse app : " + appName + " Detected \n Line : ", context,true);
                            return true;
                        }
                    }
                } finally {
                    // The finally closes the reader and destroys ps even when a match returns
                    // early from inside the loop.
                    reader.close();
                    process.destroy();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Passes each full path to which; any line of output counts as found, whatever it says. An
     * exception, such as which being absent, is printed and the next path is tried.
     */
    private static boolean isRootBinariesRunning() {
        String[] rootBinaries = {"/system/xbin/su", "/system/bin/su",};

        for (String binary : rootBinaries) {
            try {
                Process process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", binary});
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                try {
                    String result = reader.readLine();
                    if (result != null) {
                        return true;
                    }
                } finally {
                    reader.close();
                    process.destroy();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return false;
    }

    /**
     * Checks a fixed list of package names through isPackageInstalled and returns at the first one
     * that is installed.
     */
    public static boolean isRooted() {
        String[] packagesToCheck = {"com.topjohnwu.magisk", "eu.chainfire.supersu", "com.saurik.substrate", "de.robv.android.xposed.installer",
                "com.zachspong.temprootremovejb", "com.amphoras.hidemyroot", "com.amphoras.hidemyrootadfree", "com.formyhm.hiderootPremium"
        };

        // Any of these packages being installed marks the device as rooted
        for (String packageName : packagesToCheck) {
            if (isPackageInstalled(packageName)) {
                return true;
            }
        }

        return false;
    }

    /**
     * getenforce prints the SELinux mode on one line; only Permissive, in any letter case, counts.
     * When there is no output, readLine returns null, which does not match.
     */
    private static boolean isSELinuxPermissive() {
        try {
            Process process = Runtime.getRuntime().exec("getenforce");
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String result = reader.readLine();
            reader.close();
            return "Permissive".equalsIgnoreCase(result);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isXposedActive() {
        try {
            Class.forName("de.robv.android.xposed.XposedBridge");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * Runs getprop and returns its output split into lines, or null when the process cannot start,
     * its stream is null or it prints nothing.
     */
    private static String[] propsReader() {
        try {
            Process process = Runtime.getRuntime().exec("getprop");
            try {
                InputStream inputstream = process.getInputStream();
                if (inputstream == null) {
                    return null;
                }
                Scanner scanner = new Scanner(inputstream);
                try {
                    // The \\A delimiter matches only at the start of input, so next() returns the
                    // whole stream as one token; with empty output there is no token, and the
                    // NoSuchElementException is caught below.
                    return scanner.useDelimiter("\\A").next().split("\n");
                } finally {
                    scanner.close();
                }
            } finally {
                // Destroys getprop once reading ends, whether reading succeeded or failed.
                process.destroy();
            }
        } catch (IOException | NoSuchElementException e) {
            QLog.e(e);
            return null;
        }
    }

}
