// Stand-in for MPAndroidChart 2.2.x com.github.mikephil.charting.interfaces.datasets.IBarDataSet.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {

    /** Share of each bar's slot left empty, in percent. */
    float getBarSpacePercent();
}
