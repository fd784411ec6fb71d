// Stand-in for me.ithebk.barchart.BarChartModel: one bar of a BarChart. The app builds none with
// values, so the model carries none.
package me.ithebk.barchart;

public class BarChartModel {
}
