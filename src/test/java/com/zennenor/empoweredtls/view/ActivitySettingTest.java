package com.zennenor.empoweredtls.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zennenor.empoweredtls.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings: choosing a language keeps it and moves the check mark; restoring factory settings signs out. */
@RunWith(RobolectricTestRunner.class)
public class ActivitySettingTest {

    private static View row(ActivitySetting activity, int position) {
        return activity.mRecyclerLanguage.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void choosingHindiKeepsItAndMovesTheCheck() {
        ActivitySetting activity = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, row(activity, 0).findViewById(R.id.isSelected).getVisibility());

        row(activity, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("hi", activity.getSharedPreferences("myPreference", Context.MODE_PRIVATE).getString("APP_LANGUAGE", ""));
        assertEquals("hi", activity.getSharedPreferences("APP_LANGUAGE", Context.MODE_PRIVATE).getString("APP_LANGUAGE", ""));
        assertEquals(View.VISIBLE, row(activity, 1).findViewById(R.id.isSelected).getVisibility());
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.isSelected).getVisibility());
    }

    @Test
    public void restoreFactoryClearsTheSessionAndOpensLogin() {
        ActivitySetting activity = Robolectric.buildActivity(ActivitySetting.class).setup().get();
        activity.getSharedPreferences("myPreference", Context.MODE_PRIVATE).edit().putString("DATA_SELECTION", "wifi").commit();
        activity.restoreFactory.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.getSharedPreferences("myPreference", Context.MODE_PRIVATE).contains("DATA_SELECTION"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(true, activity.isFinishing());
    }
}
