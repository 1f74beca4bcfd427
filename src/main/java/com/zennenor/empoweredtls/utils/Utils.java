/*
 * Static helpers that wipe app-local data and recover stored strings. The clear methods work on
 * the CourseContent folder under the app's files directory, creating it first if it is absent.
 * They then delete its subfolders, its top-level entries, or only its zip files. Others drop two
 * named databases, the myPreference preferences and the cache. The remaining getters each run one
 * RootUtilData constant through DataSecurity.decipher with the shared StaticValues.dataKey.
 */
package com.zennenor.empoweredtls.utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import com.zennenor.empoweredtls.extra.RootUtilData;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;

public class Utils {
    /**
     * Recursively deletes every subdirectory of CourseContent and leaves top-level plain files in
     * place. Creating the folder first means a fresh install lists an existing, empty directory
     * instead of a missing one.
     */
    public static void ClearAllFolders(final Context context) {
        final ContextWrapper cwrap = new ContextWrapper(context);
        final File dir = new File(cwrap.getFilesDir(), "CourseContent");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        final File[] files = dir.listFiles();
        for (int i = 0; i < files.length; i++) {
            if (!files[i].isFile()) {
                deleteDirectory(files[i]);
            }
        }
    }

    /**
     * Calls delete on each top-level entry and logs Yes or no for it. File.delete removes only
     * files and empty directories, so a subfolder that still has content survives; ClearAllFolders
     * handles those.
     */
    public static void ClearAllRemainingFiles(final Context context) {
        final ContextWrapper cwrap = new ContextWrapper(context);
        final File dir = new File(cwrap.getFilesDir(), "CourseContent");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        final File[] files = dir.listFiles();
        for (File file : files) {
            if (file.exists()) {
                final boolean deleteStatus = file.delete();
                LogPrint.e("delete", deleteStatus ? "Yes" : "no");
            }
        }
    }
    /**
     * Deletes top-level entries whose path ends in a zip extension, ignoring case. Example:
     * ".../CourseContent/lesson1.ZIP" splits on dots with "ZIP" last, so it matches. A dotless
     * name leaves a last piece that still holds the slashed path, so it never matches.
     */
    public static void ClearAllZipFiles(final Context context) {
        boolean deleteStatus;
        final ContextWrapper cwrap = new ContextWrapper(context);
        final File dir = new File(cwrap.getFilesDir(), "CourseContent");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        final File[] files = dir.listFiles();
        for (int i = 0; i < files.length; i++) {
            final String[] list = files[i].getPath().split("\\.");
            if (list[list.length - 1].equalsIgnoreCase("zip")) {
                deleteStatus = files[i].delete();
                LogPrint.e("delete", deleteStatus ? "Yes" : "no");
            }
        }
    }

    /**
     * Any exception from either deletion is swallowed, so callers carry on regardless.
     */
    public static void ClearDatabase(final Context context) {
        try {
            context.deleteDatabase("EmpoweredTLS");
            context.deleteDatabase("LXP_DB");
        } catch (Exception e) {
        }
    }

    /**
     * apply writes to disk asynchronously, while later reads in this process already see the
     * cleared values.
     */
    public static void ClearPref(final Context context) {
        final SharedPreferences preferences = context.getSharedPreferences("myPreference",
                Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * Copies in 1024-byte chunks until read() returns -1. Neither stream is closed here, so the
     * caller owns both. Errors are rethrown unchecked, so a failed copy is not reported as complete.
     */
    public static void CopyStream(final InputStream is, final OutputStream output) {
        try {
            final byte[] buffer = new byte[1024];
            int len;
            while ((len = is.read(buffer, 0, buffer.length)) != -1) {
                output.write(buffer, 0, len);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Removes the cache directory, itself included, and then has FileCache clear its own store. An
     * exception in the first step is swallowed and skips the FileCache clear.
     */
    public static void deleteCache(final Context context) {
        try {
            final File dir = context.getCacheDir();
            deleteDirectory(dir);
            final FileCache fileCache = new FileCache(context);
            fileCache.clear();
        } catch (Exception e) {
        }
    }

    /**
     * Deletes depth-first, because File.delete fails on a directory that still has children. The
     * result is that of deleting dir itself, so it is false when dir did not exist or a child
     * survived. When listFiles returns null, for example for a plain file, it returns true without
     * deleting anything.
     */
    public static boolean deleteDirectory(final File dir) {
        if (dir.exists()) {
            final File[] files = dir.listFiles();
            if (files == null) {
                return true;
            }
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteDirectory(files[i]);
                } else {
                    files[i].delete();
                }
            }
        }
        return dir.delete();
    }

    /**
     * Each getter from here on deciphers again on every call; nothing is cached.
     */
    public static String get() {
        return DataSecurity.decipher(StaticValues.dataKey, RootUtilData.GET);
    }

    public static String getData1() {
        return DataSecurity.decipher(StaticValues.dataKey, RootUtilData.Key1);
    }

    /**
     * The result is parallel to KeyList2: index i holds the deciphered KeyList2[i], so an empty
     * list gives an empty array.
     */
    public static String[] getData2() {
        final String[] data = new String[RootUtilData.KeyList2.length];
        for (int i = 0; i < RootUtilData.KeyList2.length; i++) {
            data[i] = DataSecurity.decipher(StaticValues.dataKey, RootUtilData.KeyList2[i]);
        }
        return data;
    }

    /**
     * Same index-for-index mapping as getData2, over KeyList3.
     */
    public static String[] getData3() {
        final String[] data = new String[RootUtilData.KeyList3.length];
        for (int i = 0; i < RootUtilData.KeyList3.length; i++) {
            data[i] = DataSecurity.decipher(StaticValues.dataKey, RootUtilData.KeyList3[i]);
        }
        return data;
    }

    public static String goldFish() {
        return DataSecurity.decipher(StaticValues.dataKey, RootUtilData.GOLDFISH);
    }

    public static String hardware() {
        return DataSecurity.decipher(StaticValues.dataKey, RootUtilData.HARDWARE);
    }

    public static String kernal() {
        return DataSecurity.decipher(StaticValues.dataKey, RootUtilData.KERNEL);
    }

    public static String product() {
        return DataSecurity.decipher(StaticValues.dataKey, RootUtilData.PRODUCT);
    }

    public static String sdk() {
        return DataSecurity.decipher(StaticValues.dataKey, RootUtilData.SDK);
    }

    public static String systemProperty() {
        return DataSecurity.decipher(StaticValues.dataKey, RootUtilData.SYSTEM_PROPERTY);
    }

}
