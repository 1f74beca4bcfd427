// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend (not served): the settings PieChart draws its legend with.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class Legend {
    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    public enum LegendPosition { LEFT_OF_CHART, RIGHT_OF_CHART, BELOW_CHART_LEFT, BELOW_CHART_CENTER }

    boolean enabled = true;
    LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    LegendPosition position = LegendPosition.BELOW_CHART_LEFT;
    final List<LegendEntry> custom = new ArrayList<>();
    float textSize = 10f, formSize = 8f, formToTextSpace = 5f, xEntrySpace = 6f, yEntrySpace = 0f, xOffset = 5f, yOffset = 3f;
    float maxSizePercent = 0.95f;
    boolean drawInside, wordWrap;

    public void setEnabled(boolean enabled) { this.enabled = enabled; }
    public boolean isEnabled() { return enabled; }
    public void setOrientation(LegendOrientation o) { this.orientation = o; }
    public LegendOrientation getOrientation() { return orientation; }
    public void setPosition(LegendPosition p) { this.position = p; }
    public LegendPosition getPosition() { return position; }
    public void setCustom(List<LegendEntry> entries) { custom.clear(); custom.addAll(entries); }
    public List<LegendEntry> getEntries() { return custom; }
    public void setTextSize(float size) { this.textSize = size; }
    public float getTextSize() { return textSize; }
    public void setFormSize(float size) { this.formSize = size; }
    public float getFormSize() { return formSize; }
    public void setFormToTextSpace(float space) { this.formToTextSpace = space; }
    public float getFormToTextSpace() { return formToTextSpace; }
    public void setXEntrySpace(float space) { this.xEntrySpace = space; }
    public void setYEntrySpace(float space) { this.yEntrySpace = space; }
    public float getYEntrySpace() { return yEntrySpace; }
    public void setXOffset(float off) { this.xOffset = off; }
    public float getXOffset() { return xOffset; }
    public void setYOffset(float off) { this.yOffset = off; }
    public float getYOffset() { return yOffset; }
    public void setMaxSizePercent(float p) { this.maxSizePercent = p; }
    public void setDrawInside(boolean b) { this.drawInside = b; }
    public void setWordWrapEnabled(boolean b) { this.wordWrap = b; }
}
