// Stand-in for MPAndroidChart 2.2.x com.github.mikephil.charting.utils.ColorTemplate: colour
// palettes for data sets (this stand-in's own picks).
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    public static final int[] JOYFUL_COLORS = {
            Color.rgb(230, 80, 110), Color.rgb(250, 150, 50), Color.rgb(250, 210, 60),
            Color.rgb(100, 190, 90), Color.rgb(60, 170, 220)
    };

    public static final int[] COLORFUL_COLORS = {
            Color.rgb(190, 30, 50), Color.rgb(255, 110, 0), Color.rgb(240, 200, 0),
            Color.rgb(40, 140, 60), Color.rgb(30, 90, 170)
    };

    public static final int[] PASTEL_COLORS = {
            Color.rgb(70, 100, 140), Color.rgb(140, 170, 110), Color.rgb(190, 150, 120),
            Color.rgb(180, 120, 160), Color.rgb(120, 170, 190)
    };

    /** Android's holo blue, #33B5E5. */
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
