/*
 * Runs three root checks whose comparison values come from Utils: a substring test on Build.TAGS,
 * a list of paths that must not exist, and a command whose output counts as a sign. isDeviceRooted
 * stores the Context in the shared static field first, because the checks use it to show dialogs
 * when StaticValues.showRootDetectionLogMessages is set, and then calls the checks in order,
 * stopping at the first true.
 */
package com.zennenor.empoweredtls.extra;

import android.content.Context;
import android.os.Build;

import com.zennenor.empoweredtls.utils.CommonFunctions;
import com.zennenor.empoweredtls.utils.StaticValues;
import com.zennenor.empoweredtls.utils.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public class RootUtil {

    public static Context mContext;
    String[] paths;

    /**
     * True whenever the command starts, whatever its exit status; only a failure to launch gives
     * false.
     */
    private static boolean canExecuteCommand(String command) {
        boolean executedSuccesfully;
        try {
            Runtime.getRuntime().exec(command);
            executedSuccesfully = true;
        } catch (Exception e) {
            executedSuccesfully = false;
        }

        return executedSuccesfully;
    }

    private static boolean checkRootMethod1() {
        String buildTags = Build.TAGS;

        // The hidden value is absent in this build (nothing decodes it): only this comparison is
        // skipped, and the other checks decide.
        if(Utils.getData1() == null)
            return false;
        if(buildTags.contains(Utils.getData1()))
            if(StaticValues.showRootDetectionLogMessages)
                CommonFunctions.showDialog("RootUtil RootMethod 1 : " + Utils.getData1(), mContext,true);

        return buildTags != null && buildTags.contains(Utils.getData1());
    }

    private static boolean checkRootMethod2() {
        String[] paths = Utils.getData2();

        // Stops at the first path that exists, so only that one is reported.
        for (String path : paths) {
            if (new File(path).exists()){
                if(StaticValues.showRootDetectionLogMessages)
                    CommonFunctions.showDialog("RootUtil RootMethod 2 : " + path+" file existed", mContext,true);
                return true;
            }
        }
        return false;
    }

    private static boolean checkRootMethod3() {
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(Utils.getData3());
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            // Any line of output counts as a hit; the finally destroys the process on every path,
            // including when readLine throws.
            if (in.readLine() != null){
                if(StaticValues.showRootDetectionLogMessages)
                    CommonFunctions.showDialog("RootUtil RootMethod 3 : " + Utils.getData3() + " process found", mContext,true);
                return true;
            }
            return false;
        } catch (Throwable t) {
            return false;
        } finally {
            if (process != null) process.destroy();
        }
    }

    public static boolean isDeviceRooted(Context context) {
        mContext = context;
        return checkRootMethod1() || checkRootMethod2() || checkRootMethod3();
    }

}
