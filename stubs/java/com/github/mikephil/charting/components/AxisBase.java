// Stand-in for MPAndroidChart (not on Maven Central): an axis: its range (from the data unless set),
// labels, grid lines and their text.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    protected boolean drawGridLines = true;
    protected int labelCount = 6;
    protected boolean customMaximum;
    protected boolean customMinimum;
    protected float maximum;
    protected float minimum;
    protected float granularity = 1f;
    protected boolean granularityEnabled;
    protected ValueFormatter valueFormatter;

    public void setDrawGridLines(boolean draw) {
        drawGridLines = draw;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setLabelCount(int count) {
        labelCount = count;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setAxisMaximum(float max) {
        customMaximum = true;
        maximum = max;
    }

    public void setAxisMinimum(float min) {
        customMinimum = true;
        minimum = min;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The range shown: the set bounds, or the data's where a bound is not set. */
    public float maximumOr(float dataMax) {
        return customMaximum ? maximum : dataMax;
    }

    public float minimumOr(float dataMin) {
        return customMinimum ? minimum : dataMin;
    }

    public String format(float value) {
        return valueFormatter == null ? String.valueOf((int) value) : valueFormatter.getFormattedValue(value);
    }
}
