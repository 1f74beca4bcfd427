// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (not served); the callers only pass null.
package com.github.mikephil.charting.components;

public class Description {
}
