// Stand-in for MPAndroidChart 2.2.x com.github.mikephil.charting.charts.BarChart: draws one bar per
// entry in the set's colours, grouped by x index, with value labels when enabled.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarChart extends BarLineChartBase<BarData> {

    private boolean mDrawBarShadow;
    private boolean mDrawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public void setDrawBarShadow(boolean enabled) {
        // This flag is only stored and no shadow is drawn, unlike the library's BarChart, which
        // paints a shadow bar behind each bar when this is enabled.
        mDrawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    @Override
    protected void drawSets(Canvas canvas, RectF area, float min, float max, int xCount) {
        float slot = area.width() / xCount;
        float base = yFor(area, min <= 0f && max >= 0f ? 0f : min, min, max);
        List<IBarDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            IBarDataSet set = sets.get(i);
            if (set == null) continue;
            float space = slot * set.getBarSpacePercent() / 100f;
            float width = (slot - space) / sets.size();
            List<BarEntry> entries = set.getYVals();
            for (int j = 0; j < entries.size(); j++) {
                BarEntry e = entries.get(j);
                float left = area.left + slot * e.getXIndex() + space / 2f + width * i;
                float top = yFor(area, e.getVal(), min, max);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor(j));
                canvas.drawRect(left, Math.min(top, base), left + width, Math.max(top, base), mPaint);
                if (shouldDrawValues(set)) {
                    float y = mDrawValueAboveBar ? Math.min(top, base) - dp(4f) : Math.min(top, base) + dp(12f);
                    drawValue(canvas, set, i, e, e.getVal(), left + width / 2f, y);
                }
            }
        }
    }
}
