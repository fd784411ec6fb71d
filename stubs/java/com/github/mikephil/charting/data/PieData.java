// Stand-in for MPAndroidChart 2.2.x com.github.mikephil.charting.data.PieData (x labels + one set).
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieData extends ChartData<IPieDataSet> {

    public PieData(List<String> xVals, IPieDataSet dataSet) {
        super(xVals, listOf(dataSet));
    }
}
