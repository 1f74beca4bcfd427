// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.PieChart (not served): a view that draws its
// entries as pie slices with a centre hole, the formatted values and, when enabled, a legend of the custom entries.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends View {
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private PieData data;
    private int holeColor = 0xFFFFFFFF;
    private boolean drawEntryLabels = true, drawCenterText = true;
    private float extraTop, extraBottom, extraLeft;
    private float phase = 1f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDescription(Description description) {
    }

    public Legend getLegend() {
        return legend;
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public boolean isEmpty() {
        return data == null || data.getDataSet() == null || data.getDataSet().getEntries().isEmpty();
    }

    public void animateY(int durationMillis) {
        ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
        a.setDuration(durationMillis);
        a.addUpdateListener(v -> {
            phase = (float) v.getAnimatedValue();
            invalidate();
        });
        a.start();
    }

    public void setDrawEntryLabels(boolean b) {
        this.drawEntryLabels = b;
    }

    public void setDrawSliceText(boolean b) {
        setDrawEntryLabels(b);
    }

    public void setDrawCenterText(boolean b) {
        this.drawCenterText = b;
    }

    public void setExtraTopOffset(float v) {
        extraTop = v;
    }

    public void setExtraBottomOffset(float v) {
        extraBottom = v;
    }

    public void setExtraLeftOffset(float v) {
        extraLeft = v;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) return;
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float total = 0;
        for (PieEntry e : entries) total += Math.max(0f, e.getValue());
        if (total <= 0) return;
        List<LegendEntry> legendEntries = legend.getEntries();
        boolean legendLeft = legend.isEnabled() && !legendEntries.isEmpty()
                && legend.getPosition() == Legend.LegendPosition.LEFT_OF_CHART;
        float left = getPaddingLeft() + dp(extraLeft) + (legendLeft ? getWidth() * 0.3f : 0);
        float top = getPaddingTop() + dp(extraTop);
        float w = getWidth() - getPaddingRight() - left, h = getHeight() - getPaddingBottom() - dp(extraBottom) - top;
        float size = Math.min(w, h);
        if (size <= 0) return;
        RectF oval = new RectF(left + (w - size) / 2, top + (h - size) / 2, left + (w + size) / 2, top + (h + size) / 2);
        float start = 270f;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < entries.size(); i++) {
            float sweep = Math.max(0f, entries.get(i).getValue()) / total * 360f * phase;
            paint.setColor(set.getColor(i));
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
        paint.setColor(holeColor);
        canvas.drawCircle(oval.centerX(), oval.centerY(), size * 0.25f, paint);
        paint.setColor(data.getValueTextColor());
        paint.setTextSize(dp(data.getValueTextSize()));
        paint.setTextAlign(Paint.Align.CENTER);
        start = 270f;
        for (int i = 0; i < entries.size(); i++) {
            PieEntry e = entries.get(i);
            float sweep = Math.max(0f, e.getValue()) / total * 360f * phase;
            double mid = Math.toRadians(start + sweep / 2);
            float r = size * 0.37f;
            String text = set.getValueFormatter() != null
                    ? set.getValueFormatter().getFormattedValue(e.getValue(), e, 0, null) : String.valueOf(e.getValue());
            if (drawEntryLabels && e.getLabel() != null) text = e.getLabel() + " " + text;
            if (sweep > 0) canvas.drawText(text, oval.centerX() + (float) (r * Math.cos(mid)),
                    oval.centerY() + (float) (r * Math.sin(mid)), paint);
            start += sweep;
        }
        if (legend.isEnabled() && !legendEntries.isEmpty()) drawLegend(canvas, legendEntries, legendLeft);
    }

    private void drawLegend(Canvas canvas, List<LegendEntry> entries, boolean leftSide) {
        float form = dp(legend.getFormSize()), gap = dp(legend.getFormToTextSpace());
        paint.setTextSize(dp(legend.getTextSize()));
        paint.setTextAlign(Paint.Align.LEFT);
        float line = Math.max(form, paint.getTextSize()) + dp(legend.getYEntrySpace()) + dp(4);
        float x = dp(legend.getXOffset());
        float y = leftSide ? dp(legend.getYOffset()) + getPaddingTop() : getHeight() - line * entries.size() - dp(legend.getYOffset());
        for (LegendEntry e : entries) {
            paint.setColor(e.formColor);
            canvas.drawRect(x, y, x + form, y + form, paint);
            paint.setColor(0xFF000000);
            if (e.label != null) canvas.drawText(e.label, x + form + gap, y + form, paint);
            y += line;
        }
    }
}
