// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.LegendEntry (not served).
package com.github.mikephil.charting.components;

public class LegendEntry {
    public String label;
    public int formColor;
}
