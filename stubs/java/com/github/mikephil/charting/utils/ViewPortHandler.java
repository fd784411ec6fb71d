// Stand-in for MPAndroidChart 2.2.x com.github.mikephil.charting.utils.ViewPortHandler; the app only
// passes it through formatters, so it carries nothing.
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
}
