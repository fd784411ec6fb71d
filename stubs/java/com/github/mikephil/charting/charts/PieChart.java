// Stand-in for MPAndroidChart 2.2.x com.github.mikephil.charting.charts.PieChart: draws one slice
// per entry of the data set in its colours, the hole and centre text, and the value and x label of
// each slice when enabled. Rotation, highlight and the transparent circle are kept as settings only.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieChart extends Chart<PieData> {

    private CharSequence mCenterText = "";
    private float mCenterTextSize = 12f;
    private boolean mDrawCenterText = true;
    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private int mTransparentCircleColor = Color.WHITE;
    private int mTransparentCircleAlpha = 100;
    private float mHoleRadius = 50f;
    private float mTransparentCircleRadius = 55f;
    private float mRotationAngle = 270f;
    private boolean mRotationEnabled = true;
    private boolean mHighlightPerTapEnabled = true;
    private boolean mUsePercentValues;
    private boolean mDrawSliceText = true;
    private float mDragDecelerationFrictionCoef = 0.9f;
    private final float[] mExtraOffsets = new float[4];

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
        invalidate();
    }

    public void setCenterTextSize(float size) {
        mCenterTextSize = size;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public float getHoleRadius() {
        return mHoleRadius;
    }

    /** In percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public float getTransparentCircleRadius() {
        return mTransparentCircleRadius;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    /** Where the first slice starts, in degrees clockwise from 3 o'clock. */
    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    public boolean isRotationEnabled() {
        return mRotationEnabled;
    }

    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return mHighlightPerTapEnabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    /** Values are shown (and passed to the formatter) as percent of the data set's total. */
    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    /** Whether each slice shows its x label. */
    public void setDrawSliceText(boolean enabled) {
        mDrawSliceText = enabled;
    }

    public void setDragDecelerationFrictionCoef(float coef) {
        mDragDecelerationFrictionCoef = coef;
    }

    /** Space around the pie, in dp: left, top, right, bottom. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraOffsets[0] = left;
        mExtraOffsets[1] = top;
        mExtraOffsets[2] = right;
        mExtraOffsets[3] = bottom;
    }

    public void setExtraLeftOffset(float offset) {
        mExtraOffsets[0] = offset;
    }

    public void setExtraRightOffset(float offset) {
        mExtraOffsets[2] = offset;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float left = getPaddingLeft() + dp(mExtraOffsets[0]);
        float top = getPaddingTop() + dp(mExtraOffsets[1]);
        float right = getWidth() - getPaddingRight() - dp(mExtraOffsets[2]);
        float bottom = getHeight() - getPaddingBottom() - dp(mExtraOffsets[3]);
        float cx = (left + right) / 2f;
        float cy = (top + bottom) / 2f;
        float radius = Math.min(right - left, bottom - top) / 2f;
        if (radius <= 0f) return;
        float holeRadius = mDrawHole ? radius * mHoleRadius / 100f : 0f;
        RectF outer = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        RectF inner = new RectF(cx - holeRadius, cy - holeRadius, cx + holeRadius, cy + holeRadius);

        IPieDataSet set = mData.getDataSets().get(0);
        List<Entry> entries = set == null ? null : set.getYVals();
        float total = 0f;
        if (entries != null) {
            for (Entry e : entries) total += Math.abs(e.getVal());
        }
        if (total > 0f) {
            List<String> xVals = mData.getXVals();
            float angle = mRotationAngle;
            mPaint.setStyle(Paint.Style.FILL);
            for (int j = 0; j < entries.size(); j++) {
                float sweep = Math.abs(entries.get(j).getVal()) / total * 360f;
                mPaint.setColor(set.getColor(j));
                Path slice = new Path();
                if (sweep >= 359.99f) {
                    // a whole circle: arcTo takes the sweep mod 360
                    slice.addCircle(cx, cy, radius, Path.Direction.CW);
                    if (holeRadius > 0f) slice.addCircle(cx, cy, holeRadius, Path.Direction.CCW);
                } else {
                    slice.arcTo(outer, angle, sweep);
                    if (holeRadius > 0f) slice.arcTo(inner, angle + sweep, -sweep);
                    else slice.lineTo(cx, cy);
                    slice.close();
                }
                canvas.drawPath(slice, mPaint);
                angle += sweep;
            }
            // Only the hole is painted. The transparent circle's colour, alpha and radius are
            // never drawn here, whereas the library's PieChart draws a translucent ring of them
            // around the hole.
            if (holeRadius > 0f && Color.alpha(mHoleColor) > 0) {
                mPaint.setColor(mHoleColor);
                canvas.drawCircle(cx, cy, holeRadius, mPaint);
            }
            angle = mRotationAngle;
            float labelRadius = holeRadius > 0f ? (radius + holeRadius) / 2f : radius * 0.6f;
            for (int j = 0; j < entries.size(); j++) {
                Entry e = entries.get(j);
                float sweep = Math.abs(e.getVal()) / total * 360f;
                double middle = Math.toRadians(angle + sweep / 2f);
                float x = cx + (float) Math.cos(middle) * labelRadius;
                float y = cy + (float) Math.sin(middle) * labelRadius;
                if (shouldDrawValues(set)) {
                    float value = mUsePercentValues ? e.getVal() / total * 100f : e.getVal();
                    drawValue(canvas, set, 0, e, value, x, y);
                }
                int xIndex = e.getXIndex();
                if (mDrawSliceText && xIndex >= 0 && xIndex < xVals.size() && xVals.get(xIndex) != null) {
                    mTextPaint.setColor(mData.getValueTextColor());
                    mTextPaint.setTextSize(dp(mData.getValueTextSize()));
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(String.valueOf(xVals.get(xIndex)), x, y + dp(mData.getValueTextSize() + 2f), mTextPaint);
                }
                angle += sweep;
            }
        }
        if (mDrawCenterText && mCenterText.length() > 0) {
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextSize(dp(mCenterTextSize));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            // The text is drawn as one line via toString, so spans and line breaks are lost and
            // long text is not wrapped. The library's PieChart lays out the centre text inside a
            // box within the hole.
            canvas.drawText(mCenterText.toString(), cx, cy + dp(mCenterTextSize) / 3f, mTextPaint);
        }
    }
}
