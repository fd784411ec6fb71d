// Stand-in for daimajia's SwipeLayout (not served): a FrameLayout whose last child (the surface) lies
// over its first child (the bottom view). Dragging the surface sideways, towards the side away
// from the bottom view, reveals the bottom view; let go past half its width and it stays open,
// otherwise it closes again.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

public class SwipeLayout extends FrameLayout {
    private final int touchSlop;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean dragging;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private View surface() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    private View bottom() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    /** How far the surface moves to uncover the bottom view: negative when that lies at the right. */
    private float openOffset() {
        View bottom = bottom();
        if (bottom == null) {
            return 0;
        }
        // The bottom view's side is inferred from where it was laid out, while the library's
        // SwipeLayout takes it from its drag-edge setting.
        boolean atRight = bottom.getLeft() + bottom.getWidth() / 2 > getWidth() / 2;
        return atRight ? -bottom.getWidth() : bottom.getWidth();
    }

    private void moveSurface(float translation) {
        View surface = surface();
        if (surface == null) {
            return;
        }
        float open = openOffset();
        float clamped = open < 0 ? Math.max(open, Math.min(0, translation)) : Math.min(open, Math.max(0, translation));
        surface.setTranslationX(clamped);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View surface = surface();
        if (surface == null) {
            return super.onInterceptTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                startTranslation = surface.getTranslationX();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View surface = surface();
        if (surface == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                startTranslation = surface.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveSurface(startTranslation + ev.getX() - downX);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                float open = openOffset();
                // Release speed is ignored and the view opens only past half the bottom width. The
                // library's SwipeLayout also weighs fling velocity and uses separate thresholds
                // for opening and closing.
                boolean stayOpen = open != 0 && surface.getTranslationX() / open > 0.5f;
                surface.animate().translationX(stayOpen ? open : 0).start();
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
