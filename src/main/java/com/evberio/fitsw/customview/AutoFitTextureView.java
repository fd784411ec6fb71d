/*
 * Keeps a camera preview in the frame's proportions. setAspectRatio stores the ratio and requests
 * a new layout, and onMeasure fits the largest box of that ratio inside the offered size. Until a
 * ratio is set, or when either part is zero, the view takes the whole offered size.
 */
package com.evberio.fitsw.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * A TextureView (camera preview) that keeps the width:height ratio given by setAspectRatio,
 * fitting inside the space it is offered.
 */
public class AutoFitTextureView extends TextureView {

    private int ratioWidth = 0;
    private int ratioHeight = 0;

    public AutoFitTextureView(Context context) {
        super(context);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAspectRatio(int width, int height) {
        // Negative sizes throw; a zero in either part turns the ratio off.
        if (width < 0 || height < 0) throw new IllegalArgumentException("Size cannot be negative.");
        ratioWidth = width;
        ratioHeight = height;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (ratioWidth == 0 || ratioHeight == 0) {
            setMeasuredDimension(width, height);
        } else if (width < height * ratioWidth / ratioHeight) {
            setMeasuredDimension(width, width * ratioHeight / ratioWidth);
        } else {
            // Otherwise the height is kept and the width narrowed to match the ratio.
            setMeasuredDimension(height * ratioWidth / ratioHeight, height);
        }
    }
}
