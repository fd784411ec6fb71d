// Stand-in for MPAndroidChart 2.2.x com.github.mikephil.charting.charts.Chart: a View that keeps the
// data it is given and draws it plainly (no touch, zoom, highlight or animation).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

/**
 * Draws a centred no-data message when no data or no entries are set; otherwise it hands drawing
 * to the subclass's drawData and then draws the description in the bottom-right corner.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    private String mDescription = "";
    private float mDescriptionTextSize = 9f;
    private int mMaxVisibleCount = 100;
    private final Legend mLegend = new Legend();
    private final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    private final DecimalFormat mDefaultFormat = new DecimalFormat("#,##0.#");
    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null argument is stored here and clears the chart, unlike MPAndroidChart, which logs an
     * error and keeps the old data.
     */
    public void setData(T data) {
        mData = data;
        invalidate();
    }

    public T getData() {
        return mData;
    }

    /** Drops the data; the chart shows that it has none. */
    public void clear() {
        mData = null;
        invalidate();
    }

    public void setDescription(String description) {
        mDescription = description;
        invalidate();
    }

    public void setDescriptionTextSize(float size) {
        // The size is stored as given, unlike MPAndroidChart, which clamps it to between 6 and 16
        // dp.
        mDescriptionTextSize = size;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public int getMaxVisibleValueCount() {
        return mMaxVisibleCount;
    }

    /** Values are drawn only while the chart holds fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        mMaxVisibleCount = count;
    }

    /** The chart as it is drawn now, on white where it has no background. */
    public Bitmap getChartBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (getBackground() == null) canvas.drawColor(Color.WHITE);
        draw(canvas);
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null || mData.getYValCount() == 0) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextSize(dp(12f));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        drawData(canvas);
        if (mDescription != null && !mDescription.isEmpty()) {
            mTextPaint.setColor(Color.BLACK);
            mTextPaint.setTextSize(dp(mDescriptionTextSize));
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription, getWidth() - getPaddingRight() - dp(8f),
                    getHeight() - getPaddingBottom() - dp(4f), mTextPaint);
        }
    }

    /** Draws the data, which is set and holds at least one entry. */
    protected abstract void drawData(Canvas canvas);

    protected boolean shouldDrawValues(IDataSet<? extends Entry> set) {
        return set.isDrawValuesEnabled() && mData.getYValCount() < mMaxVisibleCount;
    }

    /** Draws one value label, centred at x with its baseline at y, through the set's formatter. */
    protected void drawValue(Canvas canvas, IDataSet<? extends Entry> set, int setIndex, Entry entry,
                             float value, float x, float y) {
        ValueFormatter formatter = set.getValueFormatter();
        String text = formatter != null
                ? formatter.getFormattedValue(value, entry, setIndex, mViewPortHandler)
                : mDefaultFormat.format(value);
        if (text == null) return;
        mTextPaint.setColor(mData.getValueTextColor());
        mTextPaint.setTextSize(dp(mData.getValueTextSize()));
        mTextPaint.setTypeface(mData.getValueTypeface());
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(text, x, y, mTextPaint);
        mTextPaint.setTypeface(null);
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
