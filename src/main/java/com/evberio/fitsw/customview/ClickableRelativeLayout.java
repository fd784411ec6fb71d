package com.evberio.fitsw.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout (an image message's frame) that shows it is being touched: while pressed it is drawn
 * at PRESSED_ALPHA.
 */
public class ClickableRelativeLayout extends RelativeLayout {

    /**
     * Alpha while pressed. Release restores 1.
     */
    static final float PRESSED_ALPHA = 0.6f;

    public ClickableRelativeLayout(Context context) {
        super(context);
    }

    public ClickableRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Runs on every drawable state change, including release, and overrides any alpha set
        // elsewhere.
        setAlpha(isPressed() ? PRESSED_ALPHA : 1f);
    }
}
