package com.zennenor.empoweredtls.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import org.robolectric.shadows.ShadowLooper;

/** Test helper: lays out a screen's list. */
public final class Screens {

    /** Lets posted frames run and lays the list out; returns how many rows it shows. */
    public static int laidOut(RecyclerView list) {
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildCount();
    }
}
