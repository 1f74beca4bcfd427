package com.zennenor.empoweredtls.utils;

import android.os.SystemClock;
import android.view.View;

/** Calls onDoubleClick when two clicks come within DOUBLE_CLICK_TIME_MS. */
public abstract class DoubleClickListener implements View.OnClickListener {

    private static final long DOUBLE_CLICK_TIME_MS = 300;
    private long lastClickTime = 0;

    @Override
    public void onClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < DOUBLE_CLICK_TIME_MS) {
            lastClickTime = 0;
            onDoubleClick(view);
        } else {
            lastClickTime = now;
        }
    }

    public abstract void onDoubleClick(View view);
}
