package com.evberio.fitsw.utils;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.evberio.fitsw.interfaces.FragmentWithBackPressed;

/**
 * Watches the touches on a view for a left-to-right fling and then sends the screen back, as the
 * back button would. The touches still reach the view, so it keeps scrolling.
 */
public class OnSwipeTouchListener implements View.OnTouchListener {

    private static final int SWIPE_DISTANCE = 100;
    private static final int SWIPE_VELOCITY = 100;

    private final GestureDetector gestureDetector;
    private final FragmentWithBackPressed target;

    public OnSwipeTouchListener(Context context, FragmentWithBackPressed target) {
        this.target = target;
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Either event may be null, for example when the detector never saw the down.
                if (e1 == null || e2 == null) return false;
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                // Only a right fling counts: more horizontal than vertical, over 100 px to the
                // right, and faster than 100 px/s. For example, dx 150, dy 40 and velocity 800 go
                // back, while a leftward or mostly vertical fling does not.
                if (Math.abs(dx) > Math.abs(dy) && dx > SWIPE_DISTANCE && Math.abs(velocityX) > SWIPE_VELOCITY) {
                    onSwipeRight();
                    return true;
                }
                return false;
            }
        });
    }

    /** A swipe to the right goes back. */
    public void onSwipeRight() {
        target.onBackPressed();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        // False leaves the event to the view, so the detector only watches.
        return false;
    }
}
