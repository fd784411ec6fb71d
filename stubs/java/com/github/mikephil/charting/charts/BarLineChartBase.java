// Stand-in for MPAndroidChart 2.2.x com.github.mikephil.charting.charts.BarLineChartBase: the
// axes and frame of line and bar charts. Values are scaled to the plot area between the smallest
// value (or the left axis minimum, when one is set) and the largest; x runs over the x labels.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mDrawGridBackground = true;
    private boolean mDrawBorders;
    private boolean mPinchZoom;
    private int mBorderColor = Color.BLACK;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    @Override
    protected void drawData(Canvas canvas) {
        // A fixed 15 dp margin is used and no axis labels or grid lines are drawn. The library
        // sizes the offsets from its axis labels and draws them.
        float inset = dp(15f);
        RectF area = new RectF(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(area, mPaint);
        }
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        int xCount = mData.getXValCount();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set == null) continue;
            for (Entry e : set.getYVals()) {
                min = Math.min(min, e.getVal());
                max = Math.max(max, e.getVal());
                xCount = Math.max(xCount, e.getXIndex() + 1);
            }
        }
        // Only a custom left-axis minimum is applied, so bars and lines reach the very edges of
        // the area. The library also honours a custom maximum, the right axis and each axis's top
        // and bottom space.
        if (mAxisLeft.isAxisMinCustom()) min = mAxisLeft.getAxisMinValue();
        if (max <= min) max = min + 1f;
        drawSets(canvas, area, min, max, xCount);
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1f));
            mPaint.setColor(mBorderColor);
            canvas.drawRect(area, mPaint);
        }
    }

    /** Draws the data sets into area, where min is at the bottom, max at the top, and xCount slots across. */
    protected abstract void drawSets(Canvas canvas, RectF area, float min, float max, int xCount);

    protected static float yFor(RectF area, float value, float min, float max) {
        return area.bottom - (value - min) / (max - min) * area.height();
    }
}
