/*
 * Runs root checks when the device finishes booting or reboots, and wipes the app's stored data if
 * any check reports root. RootUtil runs first, then the three RootBeer checks, stopping at the
 * first true; on a hit, Utils clears the cache, folders, zip files, remaining files, preferences
 * and database in that order.
 */
package com.zennenor.empoweredtls.extra;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zennenor.empoweredtls.utils.Utils;
import com.scottyab.rootbeer.RootBeer;

public class SwitchedOnReceiver extends BroadcastReceiver {

    Context context;

    @Override
    public void onReceive(Context context, Intent intent) {
        RootBeer rootBeer = new RootBeer(context);
        if (intent.getAction().equalsIgnoreCase(Intent.ACTION_BOOT_COMPLETED) || intent.getAction().equalsIgnoreCase(Intent.ACTION_REBOOT)) {
            if ((RootUtil.isDeviceRooted(context) || rootBeer.isRooted()) || rootBeer.isRootedWithBusyBoxCheck() || (rootBeer.detectRootCloakingApps())) {
                Utils.deleteCache(context);
                Utils.ClearAllFolders(context);
                Utils.ClearAllZipFiles(context);
                Utils.ClearAllRemainingFiles(context);
                Utils.ClearPref(context);
                Utils.ClearDatabase(context);
            }
        }
    }
}
