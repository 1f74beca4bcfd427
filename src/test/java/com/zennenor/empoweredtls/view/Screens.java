package com.zennenor.empoweredtls.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zennenor.empoweredtls.R;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Test helper for screens with their own Toolbar: the manifest gives them the app theme (with action bar). */
public final class Screens {

    /** Starts the activity with a no-action-bar theme, as its setSupportActionBar(toolbar) needs. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        controller.get().setTheme(R.style.AppThemeBlue);
        return controller.setup().get();
    }

    /** Lets posted frames run and lays the list out; returns how many rows it shows. */
    public static int laidOut(RecyclerView list) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildCount();
    }
}
