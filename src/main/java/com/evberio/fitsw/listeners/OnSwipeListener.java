/*
 * Turns a view's touch stream into four swipe hooks. Each touch event goes to a GestureDetector,
 * whose fling callback sorts the gesture into one of the four directions. It calls the matching
 * hook only when both distance and speed pass their thresholds. The hooks do nothing here and are
 * meant to be overridden.
 */
package com.evberio.fitsw.listeners;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class OnSwipeListener implements View.OnTouchListener {

    private GestureDetector gestureDetector;

    public OnSwipeListener(Context context) {
        // The detector tracks state across events, so one detector stays with one listener.
        gestureDetector = new GestureDetector(context, new GestureListner());
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns true only for events the detector consumed, such as a recognized swipe fling.
        return gestureDetector.onTouchEvent(motionEvent);
    }

    private class GestureListner extends GestureDetector.SimpleOnGestureListener {
        /**
         * Minimum travel in pixels along the dominant axis.
         */
        private static final int SWIPE_THRESHHOLD = 200;
        /**
         * Minimum fling speed in pixels per second along the dominant axis.
         */
        private static final int SWIPE_VELOCITY_THRESH = 300;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            Boolean result = false;
            float xdiff = e2.getX() - e1.getX();
            float ydiff = e2.getY() - e1.getY();

            // The larger absolute displacement picks the axis; equal distances fall to the
            // vertical branch.
            if(Math.abs(xdiff) > Math.abs(ydiff)) {
                // Example: a move from x 100 to 350 with a y change of 40 and a velocity of 500
                // gives a right swipe.
                if(Math.abs(xdiff) > SWIPE_THRESHHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESH) {
                    if(xdiff > 0) {
                        onSwipeRight();
                    } else {
                        onSwipeLeft();
                    }
                    result = true;
                }
            } else {
                if(Math.abs(ydiff) > SWIPE_THRESHHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESH) {
                    // Screen y grows downward, so a positive ydiff is a swipe toward the bottom.
                    if(ydiff > 0) {
                        onSwipeBottom();
                    } else {
                        onSwipeTop();
                    }
                    result = true;
                }
            }

            // False lets a short or slow fling go unhandled.
            return result;
        }
    }

    /**
     * Empty default hooks; a subclass overrides the directions it needs.
     */
    public void onSwipeRight() {

    }

    public void onSwipeLeft() {

    }

    public void onSwipeTop() {

    }

    public void onSwipeBottom() {

    }
}
