// Stand-in for MPAndroidChart 2.2.x com.github.mikephil.charting.components.Legend: the legend
// settings a chart keeps (this stand-in does not draw a legend).
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class Legend {

    public enum LegendPosition { BELOW_CHART_LEFT, ABOVE_CHART_RIGHT }

    public enum LegendForm { SQUARE }

    public enum LegendDirection { LEFT_TO_RIGHT }

    private boolean mEnabled = true;
    private LegendPosition mPosition = LegendPosition.BELOW_CHART_LEFT;
    private LegendForm mForm = LegendForm.SQUARE;
    private LegendDirection mDirection = LegendDirection.LEFT_TO_RIGHT;
    private float mFormSize = 8f;
    private float mTextSize = 10f;
    private int mTextColor = Color.BLACK;
    private float mXEntrySpace = 6f;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public LegendPosition getPosition() {
        return mPosition;
    }

    public void setPosition(LegendPosition position) {
        mPosition = position;
    }

    public void setForm(LegendForm form) {
        mForm = form;
    }

    public LegendDirection getDirection() {
        return mDirection;
    }

    public void setDirection(LegendDirection direction) {
        mDirection = direction;
    }

    public float getFormSize() {
        return mFormSize;
    }

    /**
     * Kept in dp here; MPAndroidChart converts the form size to pixels.
     */
    public void setFormSize(float size) {
        mFormSize = size;
    }

    public float getTextSize() {
        return mTextSize;
    }

    /**
     * Kept exactly as given, unlike MPAndroidChart, which limits the text size to 6–24 and
     * converts it from dp to pixels.
     */
    public void setTextSize(float size) {
        mTextSize = size;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public void setXEntrySpace(float space) {
        mXEntrySpace = space;
    }
}
