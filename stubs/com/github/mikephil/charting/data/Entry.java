// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.Entry (not served): a value with an optional label.
package com.github.mikephil.charting.data;

public class Entry {
    private final float y;

    public Entry(float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }
}
