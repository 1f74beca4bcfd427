package com.zennenor.empoweredtls.extra;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

/** At boot the receiver runs the root checks; a device a later check finds rooted (test keys) is wiped. */
@RunWith(RobolectricTestRunner.class)
public class SwitchedOnReceiverTest {
    @Test
    public void bootOnATestKeysDeviceWipesTheAppData() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowBuild.setTags("test-keys");
        app.getSharedPreferences("myPreference", Context.MODE_PRIVATE).edit().putString("userID", "u1").commit();

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        ShadowLooper.idleMainLooper();

        assertFalse(app.getSharedPreferences("myPreference", Context.MODE_PRIVATE).contains("userID"));
        assertTrue(app.getSharedPreferences("myPreference", Context.MODE_PRIVATE).getAll().isEmpty());
    }
}
