// Stand-in for SweetAlertDialog's ProgressHelper (com.ontbee legacyforks is not served): the colour
// of the dialog's spinning progress bar.
package com.ontbee.legacyforks.cn.pedant.SweetAlert;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.ProgressBar;

public class ProgressHelper {
    private ProgressBar progressBar;
    private int barColor = Color.parseColor("#A5DC86");

    ProgressHelper() {
    }

    void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
        applyColor();
    }

    public int getBarColor() {
        return barColor;
    }

    public void setBarColor(int barColor) {
        this.barColor = barColor;
        applyColor();
    }

    private void applyColor() {
        if (progressBar != null) {
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(barColor));
        }
    }
}
