// Stand-in for MPAndroidChart 2.2.x com.github.mikephil.charting.components.XAxis: the x-axis
// settings a chart keeps.
package com.github.mikephil.charting.components;

public class XAxis {

    /**
     * Only BOTTOM here; MPAndroidChart also offers top, both-sided and inside positions.
     */
    public enum XAxisPosition { BOTTOM }

    private XAxisPosition mPosition = XAxisPosition.BOTTOM;
    private boolean mAvoidFirstLastClipping;
    private boolean mDrawLabels = true;
    private boolean mDrawGridLines = true;
    private int mSpaceBetweenLabels = 4;

    public XAxisPosition getPosition() {
        return mPosition;
    }

    public void setPosition(XAxisPosition position) {
        mPosition = position;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        mAvoidFirstLastClipping = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setSpaceBetweenLabels(int characters) {
        mSpaceBetweenLabels = characters;
    }
}
