package com.evberio.fitsw.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout (a message bubble) that shows it is being touched: while pressed it is drawn
 * at PRESSED_ALPHA.
 */
public class ClickableLinerLayout extends LinearLayout {

    /**
     * Alpha while pressed. Release restores 1.
     */
    static final float PRESSED_ALPHA = 0.6f;

    public ClickableLinerLayout(Context context) {
        super(context);
    }

    public ClickableLinerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableLinerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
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
