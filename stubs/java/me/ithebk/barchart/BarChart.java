// Stand-in for me.ithebk.barchart.BarChart: a view holding the bars it is given. The app only ever
// gives it an empty list, and the models carry no values, so it draws nothing.
package me.ithebk.barchart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends View {

    private final List<BarChartModel> mBars = new ArrayList<>();

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addBar(List<BarChartModel> bars) {
        mBars.addAll(bars);
        invalidate();
    }
}
