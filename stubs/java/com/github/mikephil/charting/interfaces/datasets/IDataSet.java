// Stand-in for MPAndroidChart 2.2.x com.github.mikephil.charting.interfaces.datasets.IDataSet:
// what a chart reads from a data set to draw it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.List;

public interface IDataSet<T extends Entry> {

    List<T> getYVals();

    String getLabel();

    /** The colour for the entry at this position; colours repeat when there are fewer of them. */
    int getColor(int index);

    boolean isDrawValuesEnabled();

    void setDrawValues(boolean enabled);

    ValueFormatter getValueFormatter();

    void setValueFormatter(ValueFormatter formatter);
}
