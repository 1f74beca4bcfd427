// Stand-in for MPAndroidChart's com.github.mikephil.charting.utils.ViewPortHandler (not served); passed to value formatters only.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
