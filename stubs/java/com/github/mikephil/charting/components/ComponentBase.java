// Stand-in for MPAndroidChart (not on Maven Central): what legends and axes share.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
    protected boolean enabled = true;
    protected int textColor = 0xFF000000;
    protected float textSize = 10f;
    protected float xOffset = 5f;
    protected float yOffset = 5f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    /** In dp, as the chart draws it. */
    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setYOffset(float offset) {
        yOffset = offset;
    }
}
