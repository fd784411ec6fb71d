// Stand-in for MPAndroidChart 2.2.x com.github.mikephil.charting.charts.LineChart: draws each data
// set as a line through its entries, in the set's colour, with value labels when enabled.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawSets(Canvas canvas, RectF area, float min, float max, int xCount) {
        float slot = area.width() / xCount;
        List<ILineDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            ILineDataSet set = sets.get(i);
            if (set == null) continue;
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1.5f));
            mPaint.setColor(set.getColor(0));
            float lastX = 0f;
            float lastY = 0f;
            List<Entry> entries = set.getYVals();
            for (int j = 0; j < entries.size(); j++) {
                Entry e = entries.get(j);
                float x = area.left + slot * (e.getXIndex() + 0.5f);
                float y = yFor(area, e.getVal(), min, max);
                // Entries are joined by straight lines with no circle markers, while the library's
                // LineDataSet draws a circle at each entry by default.
                if (j > 0) canvas.drawLine(lastX, lastY, x, y, mPaint);
                else canvas.drawPoint(x, y, mPaint);
                lastX = x;
                lastY = y;
            }
            if (shouldDrawValues(set)) {
                for (Entry e : entries) {
                    drawValue(canvas, set, i, e, e.getVal(), area.left + slot * (e.getXIndex() + 0.5f),
                            yFor(area, e.getVal(), min, max) - dp(5f));
                }
            }
        }
    }
}
